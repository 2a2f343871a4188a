/*
 * Creates ServiceListenerRepository objects around a data source: get() obtains a
 * ServiceListenerDataSource from the stored provider and wraps it in a new repository, so whether
 * repositories share one source depends on that provider's binding.
 */
package com.tornedor.access.sdk.data.servicelistener;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceListenerRepository_Factory implements Factory<ServiceListenerRepository> {
  private final Provider<ServiceListenerDataSource> dataSourceProvider;

  public ServiceListenerRepository_Factory(Provider<ServiceListenerDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ServiceListenerRepository get() {
    // Resolved per call, not at construction time.
    return newInstance(dataSourceProvider.get());
  }

  public static ServiceListenerRepository_Factory create(Provider<ServiceListenerDataSource> dataSourceProvider) {
    return new ServiceListenerRepository_Factory(dataSourceProvider);
  }

  public static ServiceListenerRepository newInstance(ServiceListenerDataSource dataSource) {
    return new ServiceListenerRepository(dataSource);
  }
}
