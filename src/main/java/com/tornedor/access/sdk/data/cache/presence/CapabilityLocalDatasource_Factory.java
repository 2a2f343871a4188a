/*
 * Builds CapabilityLocalDatasource objects for Dagger. get() pulls a CapabilityEntityDao from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.tornedor.access.sdk.data.cache.presence;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CapabilityLocalDatasource_Factory implements Factory<CapabilityLocalDatasource> {
  private final Provider<CapabilityEntityDao> capabilityDaoProvider;

  public CapabilityLocalDatasource_Factory(Provider<CapabilityEntityDao> capabilityDaoProvider) {
    this.capabilityDaoProvider = capabilityDaoProvider;
  }

  @Override
  public CapabilityLocalDatasource get() {
    // Each call builds a new data source around the DAO the provider yields now. The factory keeps
    // no instance between calls.
    return newInstance(capabilityDaoProvider.get());
  }

  public static CapabilityLocalDatasource_Factory create(
      Provider<CapabilityEntityDao> capabilityDaoProvider) {
    return new CapabilityLocalDatasource_Factory(capabilityDaoProvider);
  }

  public static CapabilityLocalDatasource newInstance(CapabilityEntityDao capabilityDao) {
    return new CapabilityLocalDatasource(capabilityDao);
  }
}
