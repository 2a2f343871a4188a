/*
 * Supplies DispatcherProvider objects for Dagger; the factory itself is a lazily created singleton
 * held in InstanceHolder, while get builds a new DispatcherProvider on every call.
 */
package com.tornedor.access.util;

import dagger.internal.Factory;

public final class DispatcherProvider_Factory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return newInstance();
  }

  public static DispatcherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider newInstance() {
    return new DispatcherProvider();
  }

  private static final class InstanceHolder {
    private static final DispatcherProvider_Factory INSTANCE = new DispatcherProvider_Factory();
  }
}
