/*
 * Base for BaseStatusActivity that injects its dependencies once androidx reports a Context
 * available during creation. The constructor registers a listener, the listener calls inject, and
 * inject hands this activity to the component's BaseStatusActivity injector.
 */
package com.tornedor.access.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseStatusActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_BaseStatusActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes every call after the first a no-op; it is set before the injector runs, so a
    // later call skips injection even if this one threw.
    if (!injected) {
      injected = true;
      ((BaseStatusActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_BaseStatusActivity>unsafeCast(this)).generatedComponent()).injectBaseStatusActivity(UnsafeCasts.<BaseStatusActivity>unsafeCast(this));
    }
  }
}
