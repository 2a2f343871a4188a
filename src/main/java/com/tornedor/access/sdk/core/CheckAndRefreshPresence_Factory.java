/*
 * Creates CheckAndRefreshPresence objects for Dagger from a PresenceRepository, a CryptoProvider
 * and a CoroutineScope. get() resolves the three providers in that order and forwards the values
 * to newInstance, which calls the constructor. create() wraps the providers in a new factory.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CheckAndRefreshPresence_Factory implements Factory<CheckAndRefreshPresence> {
  private final Provider<PresenceRepository> presenceRepositoryProvider;

  /**
   * This field holds a Provider wrapping the CryptoProvider. Calling get() on it yields the
   * CryptoProvider that is passed to the constructor.
   */
  private final Provider<CryptoProvider> cryptoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CheckAndRefreshPresence_Factory(Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<CryptoProvider> cryptoProvider, Provider<CoroutineScope> scopeProvider) {
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.cryptoProvider = cryptoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CheckAndRefreshPresence get() {
    // The scope provider is queried last, so the new object receives whatever CoroutineScope that
    // binding supplies when get() runs.
    return newInstance(presenceRepositoryProvider.get(), cryptoProvider.get(), scopeProvider.get());
  }

  public static CheckAndRefreshPresence_Factory create(
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<CryptoProvider> cryptoProvider, Provider<CoroutineScope> scopeProvider) {
    return new CheckAndRefreshPresence_Factory(presenceRepositoryProvider, cryptoProvider, scopeProvider);
  }

  public static CheckAndRefreshPresence newInstance(PresenceRepository presenceRepository,
      CryptoProvider cryptoProvider, CoroutineScope scope) {
    return new CheckAndRefreshPresence(presenceRepository, cryptoProvider, scope);
  }
}
