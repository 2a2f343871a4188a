/*
 * Assembles ApiFactory for Dagger from four providers: an OAuth token store, a service listener
 * repository, a stop-service use case and cache preferences. get() resolves all four in
 * declaration order and passes them straight to newInstance, which calls the ApiFactory
 * constructor. The factory holds only the providers, so every get() yields a new ApiFactory.
 */
package com.tornedor.access.sdk.api;

import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase;
import com.tornedor.access.sdk.data.OAuthTokenStore;
import com.tornedor.access.sdk.data.cache.CachePreferences;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<OAuthTokenStore> oAuthTokenStoreProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  private final Provider<StopServiceUseCase> stopServiceUseCaseProvider;

  private final Provider<CachePreferences> cachePreferencesProvider;

  public ApiFactory_Factory(Provider<OAuthTokenStore> oAuthTokenStoreProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<StopServiceUseCase> stopServiceUseCaseProvider,
      Provider<CachePreferences> cachePreferencesProvider) {
    this.oAuthTokenStoreProvider = oAuthTokenStoreProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.stopServiceUseCaseProvider = stopServiceUseCaseProvider;
    this.cachePreferencesProvider = cachePreferencesProvider;
  }

  @Override
  public ApiFactory get() {
    // The four get() calls run left to right. If any provider throws, the later providers are not
    // queried and no ApiFactory is built.
    return newInstance(oAuthTokenStoreProvider.get(), serviceListenerRepositoryProvider.get(), stopServiceUseCaseProvider.get(), cachePreferencesProvider.get());
  }

  public static ApiFactory_Factory create(Provider<OAuthTokenStore> oAuthTokenStoreProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<StopServiceUseCase> stopServiceUseCaseProvider,
      Provider<CachePreferences> cachePreferencesProvider) {
    return new ApiFactory_Factory(oAuthTokenStoreProvider, serviceListenerRepositoryProvider, stopServiceUseCaseProvider, cachePreferencesProvider);
  }

  /**
   * Parameter order matches the ApiFactory constructor, and get() relies on it when it forwards
   * the provider values by position.
   */
  public static ApiFactory newInstance(OAuthTokenStore oAuthTokenStore,
      ServiceListenerRepository serviceListenerRepository, StopServiceUseCase stopServiceUseCase,
      CachePreferences cachePreferences) {
    return new ApiFactory(oAuthTokenStore, serviceListenerRepository, stopServiceUseCase, cachePreferences);
  }
}
