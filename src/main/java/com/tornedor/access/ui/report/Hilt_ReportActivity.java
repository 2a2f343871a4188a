/*
 * Base class for ReportActivity that performs Hilt member injection once, when the activity's
 * context becomes available. It casts itself to a component holder and calls the ReportActivity
 * injector on the resulting component.
 */
package com.tornedor.access.ui.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseStatusActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReportActivity extends BaseStatusActivity {
  private boolean injected = false;

  Hilt_ReportActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor registers this listener, so it is in place before the context is delivered.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes inject run its body only once, even if a subclass or a later callback calls
    // it again.
    if (!injected) {
      injected = true;
      ((ReportActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReportActivity(UnsafeCasts.<ReportActivity>unsafeCast(this));
    }
  }
}
