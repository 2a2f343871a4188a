/*
 * Supplies AppUpgradeRemoteDataSource instances to Dagger. Each get() asks the Api provider for a
 * client and passes it to the constructor through newInstance.
 */
package com.tornedor.access.datasource;

import com.tornedor.access.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpgradeRemoteDataSource_Factory implements Factory<AppUpgradeRemoteDataSource> {
  private final Provider<Api> apiProvider;

  public AppUpgradeRemoteDataSource_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppUpgradeRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static AppUpgradeRemoteDataSource_Factory create(Provider<Api> apiProvider) {
    return new AppUpgradeRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Static, so code that already holds an Api can build the data source without any provider.
   */
  public static AppUpgradeRemoteDataSource newInstance(Api api) {
    return new AppUpgradeRemoteDataSource(api);
  }
}
