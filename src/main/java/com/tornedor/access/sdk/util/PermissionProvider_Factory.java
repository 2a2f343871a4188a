/*
 * Supplies PermissionProvider objects through the Dagger Factory interface. Each get() asks the
 * stored Context provider for a value at that moment and passes it to newInstance, so nothing is
 * cached between calls.
 */
package com.tornedor.access.sdk.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionProvider_Factory implements Factory<PermissionProvider> {
  private final Provider<Context> contextProvider;

  public PermissionProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionProvider get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionProvider_Factory create(Provider<Context> contextProvider) {
    return new PermissionProvider_Factory(contextProvider);
  }

  public static PermissionProvider newInstance(Context context) {
    return new PermissionProvider(context);
  }
}
