/*
 * Builds InternalPresenceLocalDataSource objects for Dagger. get() obtains an
 * SDKInternalPresenceDao from the stored provider and forwards it to newInstance, which calls the
 * constructor directly.
 */
package com.tornedor.access.sdk.data.cache.presence;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalPresenceLocalDataSource_Factory implements Factory<InternalPresenceLocalDataSource> {
  private final Provider<SDKInternalPresenceDao> presenceDaoProvider;

  public InternalPresenceLocalDataSource_Factory(
      Provider<SDKInternalPresenceDao> presenceDaoProvider) {
    this.presenceDaoProvider = presenceDaoProvider;
  }

  @Override
  public InternalPresenceLocalDataSource get() {
    // Each call creates a new data source around the DAO the provider supplies at that moment. No
    // instance is kept in this factory.
    return newInstance(presenceDaoProvider.get());
  }

  public static InternalPresenceLocalDataSource_Factory create(
      Provider<SDKInternalPresenceDao> presenceDaoProvider) {
    return new InternalPresenceLocalDataSource_Factory(presenceDaoProvider);
  }

  // Builds an instance directly from an existing DAO without going through a provider.
  public static InternalPresenceLocalDataSource newInstance(SDKInternalPresenceDao presenceDao) {
    return new InternalPresenceLocalDataSource(presenceDao);
  }
}
