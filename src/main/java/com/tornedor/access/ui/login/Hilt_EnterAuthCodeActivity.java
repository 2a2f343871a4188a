/*
 * Base for EnterAuthCodeActivity that waits for a Context before injecting. Its constructor adds a
 * context-available listener whose callback runs inject, and inject passes this activity to the
 * component cast as the EnterAuthCodeActivity injector.
 */
package com.tornedor.access.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EnterAuthCodeActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EnterAuthCodeActivity() {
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
    // Makes injection happen at most once; because the flag is set first, a call after a failed
    // injection does nothing.
    if (!injected) {
      injected = true;
      ((EnterAuthCodeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_EnterAuthCodeActivity>unsafeCast(this)).generatedComponent()).injectEnterAuthCodeActivity(UnsafeCasts.<EnterAuthCodeActivity>unsafeCast(this));
    }
  }
}
