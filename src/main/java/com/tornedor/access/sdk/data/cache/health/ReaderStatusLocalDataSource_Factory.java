/*
 * Builds ReaderStatusLocalDataSource objects for Dagger. get() asks the stored provider for a
 * ReaderStatusDao and passes it to newInstance, which calls the constructor directly.
 */
package com.tornedor.access.sdk.data.cache.health;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderStatusLocalDataSource_Factory implements Factory<ReaderStatusLocalDataSource> {
  private final Provider<ReaderStatusDao> readerStatusDaoProvider;

  public ReaderStatusLocalDataSource_Factory(Provider<ReaderStatusDao> readerStatusDaoProvider) {
    this.readerStatusDaoProvider = readerStatusDaoProvider;
  }

  @Override
  public ReaderStatusLocalDataSource get() {
    // Each call takes whatever DAO the provider returns at that moment and builds a new data
    // source. Nothing is cached in this factory.
    return newInstance(readerStatusDaoProvider.get());
  }

  public static ReaderStatusLocalDataSource_Factory create(
      Provider<ReaderStatusDao> readerStatusDaoProvider) {
    return new ReaderStatusLocalDataSource_Factory(readerStatusDaoProvider);
  }

  public static ReaderStatusLocalDataSource newInstance(ReaderStatusDao readerStatusDao) {
    return new ReaderStatusLocalDataSource(readerStatusDao);
  }
}
