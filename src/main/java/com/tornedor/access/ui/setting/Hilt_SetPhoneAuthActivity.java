/*
 * Injects dependencies into a SetPhoneAuthActivity: a listener registered in the constructor calls
 * inject() when a context becomes available, and inject() passes the activity to its component's
 * SetPhoneAuthActivity injector.
 */
package com.tornedor.access.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseStatusActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SetPhoneAuthActivity extends BaseStatusActivity {
  private boolean injected = false;

  Hilt_SetPhoneAuthActivity() {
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
    // Only the first call injects, and the explicit cast throws ClassCastException unless this
    // object is a GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((SetPhoneAuthActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSetPhoneAuthActivity(UnsafeCasts.<SetPhoneAuthActivity>unsafeCast(this));
    }
  }
}
