/*
 * Injects CheckLocationPermissionActivity's dependencies once, as soon as the activity has a
 * context. The constructor registers a listener that calls inject(). inject() asks this object's
 * component for the CheckLocationPermissionActivity injector and passes itself in.
 */
package com.tornedor.access.ui.onboardingpermission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckLocationPermissionActivity extends BaseActivity {
  /**
   * Keeps injection to at most once per instance, whether inject() is reached through the context
   * listener or called directly by BaseActivity.
   */
  private boolean injected = false;

  Hilt_CheckLocationPermissionActivity() {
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
      // The flag is set before injecting, so a failed injection is not attempted again. Both casts
      // throw ClassCastException unless this object holds a component that implements
      // CheckLocationPermissionActivity_GeneratedInjector and is itself a
      // CheckLocationPermissionActivity.
      injected = true;
      ((CheckLocationPermissionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectCheckLocationPermissionActivity((CheckLocationPermissionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
