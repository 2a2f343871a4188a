/*
 * Supplies dependency-free ServiceListenerDataSource objects, a new one per get().
 */
package com.tornedor.access.sdk.data.servicelistener;

import dagger.internal.Factory;

public final class ServiceListenerDataSource_Factory implements Factory<ServiceListenerDataSource> {
  @Override
  public ServiceListenerDataSource get() {
    return newInstance();
  }

  public static ServiceListenerDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceListenerDataSource newInstance() {
    return new ServiceListenerDataSource();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create() call, under thread-safe
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final ServiceListenerDataSource_Factory INSTANCE = new ServiceListenerDataSource_Factory();
  }
}
