/*
 * Creates PermissionProvider objects for Dagger, reading a Context from the stored provider on
 * each get and passing it to newInstance, which calls the constructor directly.
 */
package com.tornedor.access.util;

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

  /**
   * Each create call returns a new factory wrapping the given provider; no shared instance is
   * kept.
   */
  public static PermissionProvider_Factory create(Provider<Context> contextProvider) {
    return new PermissionProvider_Factory(contextProvider);
  }

  public static PermissionProvider newInstance(Context context) {
    return new PermissionProvider(context);
  }
}
