/*
 * Assembles ReaderStatusRepository objects for Dagger from four providers: a local reader status
 * data source, a HealthResultParser, a HealthNetwork and a reader command data source. The
 * providers are stored when the factory is created and are read only inside get, one value each
 * per call, in the order the repository constructor expects. newInstance then calls that
 * constructor, so every get yields a separate repository. Repositories share state only if the
 * providers return shared objects.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.core.HealthResultParser;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDataSource;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusLocalDataSource;
import com.tornedor.access.sdk.data.network.health.HealthNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderStatusRepository_Factory implements Factory<ReaderStatusRepository> {
  private final Provider<ReaderStatusLocalDataSource> readerStatusLocalDataSourceProvider;

  private final Provider<HealthResultParser> healthResultParserProvider;

  private final Provider<HealthNetwork> healthNetworkProvider;

  private final Provider<ReaderCommandDataSource> readerCommandDataSourceProvider;

  public ReaderStatusRepository_Factory(
      Provider<ReaderStatusLocalDataSource> readerStatusLocalDataSourceProvider,
      Provider<HealthResultParser> healthResultParserProvider,
      Provider<HealthNetwork> healthNetworkProvider,
      Provider<ReaderCommandDataSource> readerCommandDataSourceProvider) {
    this.readerStatusLocalDataSourceProvider = readerStatusLocalDataSourceProvider;
    this.healthResultParserProvider = healthResultParserProvider;
    this.healthNetworkProvider = healthNetworkProvider;
    this.readerCommandDataSourceProvider = readerCommandDataSourceProvider;
  }

  @Override
  public ReaderStatusRepository get() {
    // If one provider throws, the later providers are not called and no repository is built.
    return newInstance(readerStatusLocalDataSourceProvider.get(), healthResultParserProvider.get(), healthNetworkProvider.get(), readerCommandDataSourceProvider.get());
  }

  public static ReaderStatusRepository_Factory create(
      Provider<ReaderStatusLocalDataSource> readerStatusLocalDataSourceProvider,
      Provider<HealthResultParser> healthResultParserProvider,
      Provider<HealthNetwork> healthNetworkProvider,
      Provider<ReaderCommandDataSource> readerCommandDataSourceProvider) {
    return new ReaderStatusRepository_Factory(readerStatusLocalDataSourceProvider, healthResultParserProvider, healthNetworkProvider, readerCommandDataSourceProvider);
  }

  // Takes the four dependencies in the same order as the fields: local status source, parser,
  // network, command source. Callers outside Dagger can use it to build the repository from any
  // objects of these types.
  public static ReaderStatusRepository newInstance(
      ReaderStatusLocalDataSource readerStatusLocalDataSource,
      HealthResultParser healthResultParser, HealthNetwork healthNetwork,
      ReaderCommandDataSource readerCommandDataSource) {
    return new ReaderStatusRepository(readerStatusLocalDataSource, healthResultParser, healthNetwork, readerCommandDataSource);
  }
}
