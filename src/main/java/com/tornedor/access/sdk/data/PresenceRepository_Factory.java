/*
 * Assembles PresenceRepository objects for Dagger from four providers: the internal presence local
 * data source, the presence network layer, and local data sources for grants and capabilities.
 * Callers make the factory through create or the constructor, and both only store the providers.
 * The dependencies are fetched later, once per get call, and passed to newInstance, which invokes
 * the repository constructor. Each get therefore returns a new repository, and a failure in any
 * provider propagates out of get without any repository being returned.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.cache.presence.CapabilityLocalDatasource;
import com.tornedor.access.sdk.data.cache.presence.GrantLocalDatasource;
import com.tornedor.access.sdk.data.cache.presence.InternalPresenceLocalDataSource;
import com.tornedor.access.sdk.data.network.presence.PresenceNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenceRepository_Factory implements Factory<PresenceRepository> {
  private final Provider<InternalPresenceLocalDataSource> presenceLocalDataSourceProvider;

  private final Provider<PresenceNetwork> presenceNetworkProvider;

  private final Provider<GrantLocalDatasource> grantLocalDatasourceProvider;

  private final Provider<CapabilityLocalDatasource> capabilityLocalDatasourceProvider;

  public PresenceRepository_Factory(
      Provider<InternalPresenceLocalDataSource> presenceLocalDataSourceProvider,
      Provider<PresenceNetwork> presenceNetworkProvider,
      Provider<GrantLocalDatasource> grantLocalDatasourceProvider,
      Provider<CapabilityLocalDatasource> capabilityLocalDatasourceProvider) {
    this.presenceLocalDataSourceProvider = presenceLocalDataSourceProvider;
    this.presenceNetworkProvider = presenceNetworkProvider;
    this.grantLocalDatasourceProvider = grantLocalDatasourceProvider;
    this.capabilityLocalDatasourceProvider = capabilityLocalDatasourceProvider;
  }

  @Override
  public PresenceRepository get() {
    // Providers are read in the order local presence, network, grant, capability, matching the
    // newInstance parameters one to one. Adding a dependency means changing the fields, both
    // constructor-style parameter lists and this call together.
    return newInstance(presenceLocalDataSourceProvider.get(), presenceNetworkProvider.get(), grantLocalDatasourceProvider.get(), capabilityLocalDatasourceProvider.get());
  }

  public static PresenceRepository_Factory create(
      Provider<InternalPresenceLocalDataSource> presenceLocalDataSourceProvider,
      Provider<PresenceNetwork> presenceNetworkProvider,
      Provider<GrantLocalDatasource> grantLocalDatasourceProvider,
      Provider<CapabilityLocalDatasource> capabilityLocalDatasourceProvider) {
    return new PresenceRepository_Factory(presenceLocalDataSourceProvider, presenceNetworkProvider, grantLocalDatasourceProvider, capabilityLocalDatasourceProvider);
  }

  public static PresenceRepository newInstance(
      InternalPresenceLocalDataSource presenceLocalDataSource, PresenceNetwork presenceNetwork,
      GrantLocalDatasource grantLocalDatasource,
      CapabilityLocalDatasource capabilityLocalDatasource) {
    return new PresenceRepository(presenceLocalDataSource, presenceNetwork, grantLocalDatasource, capabilityLocalDatasource);
  }
}
