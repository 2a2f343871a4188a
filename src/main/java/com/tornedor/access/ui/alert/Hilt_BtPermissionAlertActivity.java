package com.tornedor.access.ui.alert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BtPermissionAlertActivity that injects its members when a context becomes available.
 */
public abstract class Hilt_BtPermissionAlertActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_BtPermissionAlertActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added during construction, so the listener exists before any context is attached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls, whether from the listener or direct, do nothing after the first.
    if (!injected) {
      // Set before the component call, so an exception during injection is not retried.
      injected = true;
      ((BtPermissionAlertActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBtPermissionAlertActivity(UnsafeCasts.<BtPermissionAlertActivity>unsafeCast(this));
    }
  }
}
