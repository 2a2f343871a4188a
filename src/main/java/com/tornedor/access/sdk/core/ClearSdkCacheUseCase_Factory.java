/*
 * Creates ClearSdkCacheUseCase objects for Dagger from the presence, self-presence, session and
 * command repositories plus a CoroutineScope. Each get() asks the five providers for values in
 * that order and passes them to newInstance, which calls the constructor. No instance is cached.
 * create() is the static way to wrap the five providers in a new factory.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.CommandRepository;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.SelfPresenceRepository;
import com.tornedor.access.sdk.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ClearSdkCacheUseCase_Factory implements Factory<ClearSdkCacheUseCase> {
  private final Provider<PresenceRepository> presenceRepositoryProvider;

  /**
   * Unlike the CleanPresenceAndSessionUseCase factory, this one takes the self-presence repository
   * and takes no reader status repository and no PrefetchUseCase.
   */
  private final Provider<SelfPresenceRepository> selfPresenceRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CommandRepository> commandRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ClearSdkCacheUseCase_Factory(Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<SelfPresenceRepository> selfPresenceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.selfPresenceRepositoryProvider = selfPresenceRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ClearSdkCacheUseCase get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider stops the later
    // ones from being queried.
    return newInstance(presenceRepositoryProvider.get(), selfPresenceRepositoryProvider.get(), sessionRepositoryProvider.get(), commandRepositoryProvider.get(), scopeProvider.get());
  }

  public static ClearSdkCacheUseCase_Factory create(
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<SelfPresenceRepository> selfPresenceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new ClearSdkCacheUseCase_Factory(presenceRepositoryProvider, selfPresenceRepositoryProvider, sessionRepositoryProvider, commandRepositoryProvider, scopeProvider);
  }

  /**
   * Parameter order mirrors the fields and the ClearSdkCacheUseCase constructor, because get()
   * forwards the values by position.
   */
  public static ClearSdkCacheUseCase newInstance(PresenceRepository presenceRepository,
      SelfPresenceRepository selfPresenceRepository, SessionRepository sessionRepository,
      CommandRepository commandRepository, CoroutineScope scope) {
    return new ClearSdkCacheUseCase(presenceRepository, selfPresenceRepository, sessionRepository, commandRepository, scope);
  }
}
