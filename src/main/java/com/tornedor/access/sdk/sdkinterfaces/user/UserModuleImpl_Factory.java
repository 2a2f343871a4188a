/*
 * Assembles UserModuleImpl from seven collaborators: the user repository, an SDK coroutine scope,
 * a dispatcher provider, the prefetch, cache-clearing and service-stop use cases, and a crypto
 * provider. The factory stores only providers. get() resolves each one and passes the values to
 * newInstance, which calls the constructor with them in the same order. Each get() therefore
 * returns a new UserModuleImpl, and any sharing of its dependencies is decided by how their
 * providers are bound.
 */
package com.tornedor.access.sdk.sdkinterfaces.user;

import com.tornedor.access.sdk.core.ClearSdkCacheUseCase;
import com.tornedor.access.sdk.core.PrefetchUseCase;
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase;
import com.tornedor.access.sdk.data.UserRepository;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserModuleImpl_Factory implements Factory<UserModuleImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The scope that reaches UserModuleImpl as sdkScope comes from whichever CoroutineScope binding
   * the graph wires to this provider.
   */
  private final Provider<CoroutineScope> sdkScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<PrefetchUseCase> prefetchUseCaseProvider;

  private final Provider<ClearSdkCacheUseCase> clearSdkCacheUseCaseProvider;

  private final Provider<StopServiceUseCase> stopServiceUseCaseProvider;

  private final Provider<CryptoProvider> cryptoProviderProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public UserModuleImpl_Factory(Provider<UserRepository> userRepositoryProvider, Provider<CoroutineScope> sdkScopeProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<PrefetchUseCase> prefetchUseCaseProvider, Provider<ClearSdkCacheUseCase> clearSdkCacheUseCaseProvider, Provider<StopServiceUseCase> stopServiceUseCaseProvider, Provider<CryptoProvider> cryptoProviderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sdkScopeProvider = sdkScopeProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.prefetchUseCaseProvider = prefetchUseCaseProvider;
    this.clearSdkCacheUseCaseProvider = clearSdkCacheUseCaseProvider;
    this.stopServiceUseCaseProvider = stopServiceUseCaseProvider;
    this.cryptoProviderProvider = cryptoProviderProvider;
  }

  @Override
  public UserModuleImpl get() {
    // Providers are asked left to right, from the user repository to the crypto provider; if one
    // throws, the rest are skipped and no UserModuleImpl is built.
    return newInstance(userRepositoryProvider.get(), sdkScopeProvider.get(), dispatcherProviderProvider.get(), prefetchUseCaseProvider.get(), clearSdkCacheUseCaseProvider.get(), stopServiceUseCaseProvider.get(), cryptoProviderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static UserModuleImpl_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<CoroutineScope> sdkScopeProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<PrefetchUseCase> prefetchUseCaseProvider, Provider<ClearSdkCacheUseCase> clearSdkCacheUseCaseProvider, Provider<StopServiceUseCase> stopServiceUseCaseProvider, Provider<CryptoProvider> cryptoProviderProvider) {
    return new UserModuleImpl_Factory(userRepositoryProvider, sdkScopeProvider, dispatcherProviderProvider, prefetchUseCaseProvider, clearSdkCacheUseCaseProvider, stopServiceUseCaseProvider, cryptoProviderProvider);
  }

  /**
   * Takes ready values instead of providers, so no dependency is resolved or checked here.
   */
  public static UserModuleImpl newInstance(UserRepository userRepository, CoroutineScope sdkScope, DispatcherProvider dispatcherProvider, PrefetchUseCase prefetchUseCase, ClearSdkCacheUseCase clearSdkCacheUseCase, StopServiceUseCase stopServiceUseCase, CryptoProvider cryptoProvider) {
    return new UserModuleImpl(userRepository, sdkScope, dispatcherProvider, prefetchUseCase, clearSdkCacheUseCase, stopServiceUseCase, cryptoProvider);
  }
}
