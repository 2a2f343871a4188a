/*
 * Builds CleanPresenceAndSessionUseCase for Dagger from six inputs: the presence, reader status,
 * session and command repositories, a PrefetchUseCase and a CoroutineScope. The factory stores
 * only the six providers. get() resolves each one, and newInstance passes the values to the
 * constructor in the same order. create() and the public constructor do the same job: both produce
 * a new factory over the given providers.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.CommandRepository;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.ReaderStatusRepository;
import com.tornedor.access.sdk.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CleanPresenceAndSessionUseCase_Factory implements Factory<CleanPresenceAndSessionUseCase> {
  private final Provider<PresenceRepository> presenceRepositoryProvider;

  private final Provider<ReaderStatusRepository> readerStatusRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CommandRepository> commandRepositoryProvider;

  /**
   * PrefetchUseCase belongs to this same package, so it is referenced without an import, unlike
   * the repository types from the data package.
   */
  private final Provider<PrefetchUseCase> prefetchUseCaseProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CleanPresenceAndSessionUseCase_Factory(
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<ReaderStatusRepository> readerStatusRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<PrefetchUseCase> prefetchUseCaseProvider, Provider<CoroutineScope> scopeProvider) {
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.readerStatusRepositoryProvider = readerStatusRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.prefetchUseCaseProvider = prefetchUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CleanPresenceAndSessionUseCase get() {
    // Providers are queried left to right, presence repository first and scope last. If one
    // throws, the ones after it are not called and no use case is created.
    return newInstance(presenceRepositoryProvider.get(), readerStatusRepositoryProvider.get(), sessionRepositoryProvider.get(), commandRepositoryProvider.get(), prefetchUseCaseProvider.get(), scopeProvider.get());
  }

  public static CleanPresenceAndSessionUseCase_Factory create(
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<ReaderStatusRepository> readerStatusRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<PrefetchUseCase> prefetchUseCaseProvider, Provider<CoroutineScope> scopeProvider) {
    return new CleanPresenceAndSessionUseCase_Factory(presenceRepositoryProvider, readerStatusRepositoryProvider, sessionRepositoryProvider, commandRepositoryProvider, prefetchUseCaseProvider, scopeProvider);
  }

  public static CleanPresenceAndSessionUseCase newInstance(
      PresenceRepository presenceRepository, ReaderStatusRepository readerStatusRepository,
      SessionRepository sessionRepository, CommandRepository commandRepository,
      PrefetchUseCase prefetchUseCase, CoroutineScope scope) {
    // Each argument goes to the constructor unchanged, because this factory adds no defaults or
    // checks of its own.
    return new CleanPresenceAndSessionUseCase(presenceRepository, readerStatusRepository, sessionRepository, commandRepository, prefetchUseCase, scope);
  }
}
