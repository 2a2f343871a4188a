/*
 * Builds LogRepository objects for Dagger from a LogEntityDao provider and a ReportNetwork
 * provider. Both are stored unresolved and fetched only inside get(). get() passes the DAO first
 * and the network second to newInstance, creating a new repository on each call.
 */
package com.tornedor.access.sdk.util.log;

import com.tornedor.access.sdk.data.network.report.ReportNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogRepository_Factory implements Factory<LogRepository> {
  private final Provider<LogEntityDao> dataSourceProvider;

  private final Provider<ReportNetwork> reportNetworkProvider;

  public LogRepository_Factory(Provider<LogEntityDao> dataSourceProvider,
      Provider<ReportNetwork> reportNetworkProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.reportNetworkProvider = reportNetworkProvider;
  }

  @Override
  public LogRepository get() {
    return newInstance(dataSourceProvider.get(), reportNetworkProvider.get());
  }

  public static LogRepository_Factory create(Provider<LogEntityDao> dataSourceProvider,
      Provider<ReportNetwork> reportNetworkProvider) {
    return new LogRepository_Factory(dataSourceProvider, reportNetworkProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static LogRepository newInstance(LogEntityDao dataSource, ReportNetwork reportNetwork) {
    return new LogRepository(dataSource, reportNetwork);
  }
}
