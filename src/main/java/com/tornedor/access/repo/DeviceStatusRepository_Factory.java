/*
 * Builds DeviceStatusRepository, which has no dependencies. create() returns one shared factory
 * kept in a lazy holder class, and each get() constructs a new repository.
 */
package com.tornedor.access.repo;

import dagger.internal.Factory;

public final class DeviceStatusRepository_Factory implements Factory<DeviceStatusRepository> {
  @Override
  public DeviceStatusRepository get() {
    return newInstance();
  }

  public static DeviceStatusRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceStatusRepository newInstance() {
    return new DeviceStatusRepository();
  }

  private static final class InstanceHolder {
    private static final DeviceStatusRepository_Factory INSTANCE = new DeviceStatusRepository_Factory();
  }
}
