/*
 * Supplies ReaderCommandDataSource objects for Dagger. On each call, get asks the held
 * ReaderCommandDao provider for a DAO and passes it to newInstance, which wraps it in a new
 * ReaderCommandDataSource. create and the constructor only store the provider.
 */
package com.tornedor.access.sdk.data.cache.health;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderCommandDataSource_Factory implements Factory<ReaderCommandDataSource> {
  private final Provider<ReaderCommandDao> readerCommandDaoProvider;

  public ReaderCommandDataSource_Factory(Provider<ReaderCommandDao> readerCommandDaoProvider) {
    this.readerCommandDaoProvider = readerCommandDaoProvider;
  }

  @Override
  public ReaderCommandDataSource get() {
    // The DAO is fetched at call time, not when the factory is built.
    return newInstance(readerCommandDaoProvider.get());
  }

  public static ReaderCommandDataSource_Factory create(
      Provider<ReaderCommandDao> readerCommandDaoProvider) {
    return new ReaderCommandDataSource_Factory(readerCommandDaoProvider);
  }

  public static ReaderCommandDataSource newInstance(ReaderCommandDao readerCommandDao) {
    return new ReaderCommandDataSource(readerCommandDao);
  }
}
