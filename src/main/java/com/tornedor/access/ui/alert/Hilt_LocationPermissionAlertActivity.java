package com.tornedor.access.ui.alert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LocationPermissionAlertActivity that performs member injection once a context is
 * available.
 */
public abstract class Hilt_LocationPermissionAlertActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LocationPermissionAlertActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Hooked up in the constructor so injection is in place before a context can arrive.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Makes injection run at most once, however many times inject() is reached.
    if (!injected) {
      // Flagged first. The cast needs this object to be a GeneratedComponentManagerHolder, and a
      // failure here is not retried.
      injected = true;
      ((LocationPermissionAlertActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLocationPermissionAlertActivity(UnsafeCasts.<LocationPermissionAlertActivity>unsafeCast(this));
    }
  }
}
