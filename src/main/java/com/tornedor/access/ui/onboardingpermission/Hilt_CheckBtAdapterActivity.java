/*
 * Injects CheckBtAdapterActivity's dependencies once, as soon as the activity has a context. The
 * constructor registers a listener that calls inject(). inject() asks this object's component for
 * the CheckBtAdapterActivity injector and passes itself in.
 */
package com.tornedor.access.ui.onboardingpermission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckBtAdapterActivity extends BaseActivity {
  /**
   * Keeps injection to at most once per instance, whether inject() is reached through the listener
   * or called directly by BaseActivity.
   */
  private boolean injected = false;

  Hilt_CheckBtAdapterActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failure is not retried. Both casts throw
      // ClassCastException unless this object holds a component that implements
      // CheckBtAdapterActivity_GeneratedInjector and is itself a CheckBtAdapterActivity.
      injected = true;
      ((CheckBtAdapterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectCheckBtAdapterActivity((CheckBtAdapterActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
