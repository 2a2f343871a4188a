/*
 * Supplies CheckAndRefreshSelfPresenceUseCase instances to Dagger from a SelfPresenceRepository
 * and a CoroutineScope. get() resolves both providers, repository first, and hands the values to
 * newInstance. Each call to create() wraps the two providers in a new factory.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.SelfPresenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CheckAndRefreshSelfPresenceUseCase_Factory implements Factory<CheckAndRefreshSelfPresenceUseCase> {
  private final Provider<SelfPresenceRepository> selfPresenceRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CheckAndRefreshSelfPresenceUseCase_Factory(
      Provider<SelfPresenceRepository> selfPresenceRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.selfPresenceRepositoryProvider = selfPresenceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CheckAndRefreshSelfPresenceUseCase get() {
    // No instance is kept, so each get() builds a new use case. Whether the repository or scope is
    // shared across instances depends on their bindings.
    return newInstance(selfPresenceRepositoryProvider.get(), scopeProvider.get());
  }

  public static CheckAndRefreshSelfPresenceUseCase_Factory create(
      Provider<SelfPresenceRepository> selfPresenceRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CheckAndRefreshSelfPresenceUseCase_Factory(selfPresenceRepositoryProvider, scopeProvider);
  }

  public static CheckAndRefreshSelfPresenceUseCase newInstance(
      SelfPresenceRepository selfPresenceRepository, CoroutineScope scope) {
    return new CheckAndRefreshSelfPresenceUseCase(selfPresenceRepository, scope);
  }
}
