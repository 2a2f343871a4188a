package com.tornedor.access.ui.alert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BtAlertActivity that injects its members once a context is available.
 */
public abstract class Hilt_BtAlertActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_BtAlertActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection is already wired up before any context arrives.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Guard keeps injection to at most once, whether it comes from the listener or from a direct
    // call.
    if (!injected) {
      // The flag is set before injecting, so a failed injection is not retried.
      injected = true;
      ((BtAlertActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBtAlertActivity(UnsafeCasts.<BtAlertActivity>unsafeCast(this));
    }
  }
}
