/*
 * Builds PrefetchUseCase from four providers, covering presence, crypto, user and internal config.
 * Nothing is resolved when the factory is made. get calls the providers in constructor order and
 * passes the results to newInstance, which calls the constructor, so each get makes a new use
 * case. The constructor and create are two equivalent ways to obtain the factory.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.UserRepository;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefetchUseCase_Factory implements Factory<PrefetchUseCase> {
  private final Provider<PresenceRepository> presenceRepositoryProvider;

  private final Provider<CryptoProvider> cryptoProviderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InternalConfigProvider> internalConfigProviderProvider;

  public PrefetchUseCase_Factory(Provider<PresenceRepository> presenceRepositoryProvider, Provider<CryptoProvider> cryptoProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<InternalConfigProvider> internalConfigProviderProvider) {
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.cryptoProviderProvider = cryptoProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.internalConfigProviderProvider = internalConfigProviderProvider;
  }

  @Override
  public PrefetchUseCase get() {
    // If a provider throws, the remaining providers are not called and no use case is built.
    return newInstance(presenceRepositoryProvider.get(), cryptoProviderProvider.get(), userRepositoryProvider.get(), internalConfigProviderProvider.get());
  }

  public static PrefetchUseCase_Factory create(Provider<PresenceRepository> presenceRepositoryProvider, Provider<CryptoProvider> cryptoProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<InternalConfigProvider> internalConfigProviderProvider) {
    return new PrefetchUseCase_Factory(presenceRepositoryProvider, cryptoProviderProvider, userRepositoryProvider, internalConfigProviderProvider);
  }

  /**
   * The parameter order matches the PrefetchUseCase constructor. Because the four types differ, a
   * swapped argument would not compile.
   */
  public static PrefetchUseCase newInstance(PresenceRepository presenceRepository, CryptoProvider cryptoProvider, UserRepository userRepository, InternalConfigProvider internalConfigProvider) {
    return new PrefetchUseCase(presenceRepository, cryptoProvider, userRepository, internalConfigProvider);
  }
}
