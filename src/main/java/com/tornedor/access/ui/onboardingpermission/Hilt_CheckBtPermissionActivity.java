/*
 * Injects CheckBtPermissionActivity's dependencies once, as soon as the activity has a context.
 * The constructor registers a listener that calls inject(). inject() asks this object's component
 * for the CheckBtPermissionActivity injector and passes itself in.
 */
package com.tornedor.access.ui.onboardingpermission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckBtPermissionActivity extends BaseActivity {
  /**
   * Keeps injection to at most once per instance, whether inject() runs from the listener or from
   * a direct call in BaseActivity.
   */
  private boolean injected = false;

  Hilt_CheckBtPermissionActivity() {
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
      // CheckBtPermissionActivity_GeneratedInjector and is a CheckBtPermissionActivity.
      injected = true;
      ((CheckBtPermissionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectCheckBtPermissionActivity((CheckBtPermissionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
