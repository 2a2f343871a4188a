/*
 * Builds GrantLocalDatasource objects for Dagger by taking a GrantEntityDao from the stored
 * provider in get() and passing it to newInstance.
 */
package com.tornedor.access.sdk.data.cache.presence;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GrantLocalDatasource_Factory implements Factory<GrantLocalDatasource> {
  private final Provider<GrantEntityDao> grantDaoProvider;

  public GrantLocalDatasource_Factory(Provider<GrantEntityDao> grantDaoProvider) {
    this.grantDaoProvider = grantDaoProvider;
  }

  @Override
  public GrantLocalDatasource get() {
    // A fresh data source is made on every call. Whether the DAO is shared depends on what the
    // provider returns.
    return newInstance(grantDaoProvider.get());
  }

  public static GrantLocalDatasource_Factory create(Provider<GrantEntityDao> grantDaoProvider) {
    return new GrantLocalDatasource_Factory(grantDaoProvider);
  }

  public static GrantLocalDatasource newInstance(GrantEntityDao grantDao) {
    return new GrantLocalDatasource(grantDao);
  }
}
