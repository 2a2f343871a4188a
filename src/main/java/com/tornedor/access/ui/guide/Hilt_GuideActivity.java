/*
 * Base for GuideActivity that defers injection until a Context is available. The constructor
 * registers a context-available listener, and the listener calls inject, which casts the component
 * to the GuideActivity injector and passes this activity in.
 */
package com.tornedor.access.ui.guide;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GuideActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_GuideActivity() {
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
    // Guards against a second injection; the flag flips before the injector call, so a failed
    // first attempt is not retried.
    if (!injected) {
      injected = true;
      ((GuideActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_GuideActivity>unsafeCast(this)).generatedComponent()).injectGuideActivity(UnsafeCasts.<GuideActivity>unsafeCast(this));
    }
  }
}
