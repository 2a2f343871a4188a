/*
 * Supplies ScanConfigProvider instances through one shared factory. create() returns the holder's
 * single factory, built lazily when InstanceHolder is first loaded, and each get() calls
 * newInstance, which constructs a new provider with no arguments.
 */
package com.tornedor.access.sdk.core.service;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScanConfigProvider_Factory implements Factory<ScanConfigProvider> {
  @Override
  public ScanConfigProvider get() {
    return newInstance();
  }

  public static ScanConfigProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanConfigProvider newInstance() {
    return new ScanConfigProvider();
  }

  private static final class InstanceHolder {
    private static final ScanConfigProvider_Factory INSTANCE = new ScanConfigProvider_Factory();
  }
}
