package com.tornedor.access.ui.alert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NoNetworkAlertActivity that injects its members as soon as a context is available.
 */
public abstract class Hilt_NoNetworkAlertActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NoNetworkAlertActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered at construction so the listener is in place before any context is attached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Only the first call injects; repeat calls from the listener or from subclasses are ignored.
    if (!injected) {
      // Set before injecting, so an exception thrown during injection leaves it true.
      injected = true;
      ((NoNetworkAlertActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNoNetworkAlertActivity(UnsafeCasts.<NoNetworkAlertActivity>unsafeCast(this));
    }
  }
}
