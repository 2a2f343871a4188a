/*
 * Injects HomeActivity's dependencies once, as soon as the activity has a context. The constructor
 * registers a listener, and that listener calls inject(). inject() asks this object's component
 * for the HomeActivity injector and passes itself in.
 */
package com.tornedor.access.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tornedor.access.ui.base.BaseStatusActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeActivity extends BaseStatusActivity {
  /**
   * Keeps injection to at most once per instance, even if the listener fires again or the base
   * class calls inject() directly.
   */
  private boolean injected = false;

  Hilt_HomeActivity() {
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
      // The flag is set before the injector runs, so an exception during injection is not retried.
      // Both casts need this object to hold a component that implements
      // HomeActivity_GeneratedInjector and to be a HomeActivity; otherwise they throw
      // ClassCastException.
      injected = true;
      ((HomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
