/*
 * Supplies SelfPresenceRepository objects to Dagger from two providers, one for the self-presence
 * local data source and one for the self-presence network layer. The factory holds only these
 * providers. Each get call asks both for a value, local source first, and passes them to
 * newInstance, which creates a new repository every time.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceLocalDataSource;
import com.tornedor.access.sdk.data.network.selfpresence.SelfPresenceNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfPresenceRepository_Factory implements Factory<SelfPresenceRepository> {
  private final Provider<SelfPresenceLocalDataSource> selfPresenceLocalDataSourceProvider;

  private final Provider<SelfPresenceNetwork> selfPresenceNetworkProvider;

  public SelfPresenceRepository_Factory(
      Provider<SelfPresenceLocalDataSource> selfPresenceLocalDataSourceProvider,
      Provider<SelfPresenceNetwork> selfPresenceNetworkProvider) {
    this.selfPresenceLocalDataSourceProvider = selfPresenceLocalDataSourceProvider;
    this.selfPresenceNetworkProvider = selfPresenceNetworkProvider;
  }

  @Override
  public SelfPresenceRepository get() {
    // The providers are read here rather than in the constructor, so building the factory does not
    // call either provider.
    return newInstance(selfPresenceLocalDataSourceProvider.get(), selfPresenceNetworkProvider.get());
  }

  public static SelfPresenceRepository_Factory create(
      Provider<SelfPresenceLocalDataSource> selfPresenceLocalDataSourceProvider,
      Provider<SelfPresenceNetwork> selfPresenceNetworkProvider) {
    return new SelfPresenceRepository_Factory(selfPresenceLocalDataSourceProvider, selfPresenceNetworkProvider);
  }

  public static SelfPresenceRepository newInstance(
      SelfPresenceLocalDataSource selfPresenceLocalDataSource,
      SelfPresenceNetwork selfPresenceNetwork) {
    return new SelfPresenceRepository(selfPresenceLocalDataSource, selfPresenceNetwork);
  }
}
