/*
 * Builds SdkTimedJobRunner from five providers: three use cases, a log repository and a coroutine
 * scope. get resolves all of them at call time, in constructor order, and newInstance passes them
 * to the constructor. Each get therefore makes a new runner around whatever objects the providers
 * hand out.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.util.log.LogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SdkTimedJobRunner_Factory implements Factory<SdkTimedJobRunner> {
  /**
   * The use cases arrive as providers too, so the runner gets whichever instance each provider
   * returns when get runs.
   */
  private final Provider<PrefetchUseCase> prefetchUseCaseProvider;

  private final Provider<CheckAndRefreshSelfPresenceUseCase> checkAndRefreshSelfPresenceUseCaseProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PostLocalReceiptsUseCase> postLocalReceiptsUseCaseProvider;

  public SdkTimedJobRunner_Factory(Provider<PrefetchUseCase> prefetchUseCaseProvider, Provider<CheckAndRefreshSelfPresenceUseCase> checkAndRefreshSelfPresenceUseCaseProvider, Provider<LogRepository> logRepositoryProvider, Provider<CoroutineScope> scopeProvider, Provider<PostLocalReceiptsUseCase> postLocalReceiptsUseCaseProvider) {
    this.prefetchUseCaseProvider = prefetchUseCaseProvider;
    this.checkAndRefreshSelfPresenceUseCaseProvider = checkAndRefreshSelfPresenceUseCaseProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.postLocalReceiptsUseCaseProvider = postLocalReceiptsUseCaseProvider;
  }

  @Override
  public SdkTimedJobRunner get() {
    // All five providers are called left to right before the constructor runs. One that throws
    // stops the build.
    return newInstance(prefetchUseCaseProvider.get(), checkAndRefreshSelfPresenceUseCaseProvider.get(), logRepositoryProvider.get(), scopeProvider.get(), postLocalReceiptsUseCaseProvider.get());
  }

  public static SdkTimedJobRunner_Factory create(Provider<PrefetchUseCase> prefetchUseCaseProvider, Provider<CheckAndRefreshSelfPresenceUseCase> checkAndRefreshSelfPresenceUseCaseProvider, Provider<LogRepository> logRepositoryProvider, Provider<CoroutineScope> scopeProvider, Provider<PostLocalReceiptsUseCase> postLocalReceiptsUseCaseProvider) {
    return new SdkTimedJobRunner_Factory(prefetchUseCaseProvider, checkAndRefreshSelfPresenceUseCaseProvider, logRepositoryProvider, scopeProvider, postLocalReceiptsUseCaseProvider);
  }

  /**
   * The argument order mirrors the SdkTimedJobRunner constructor.
   */
  public static SdkTimedJobRunner newInstance(PrefetchUseCase prefetchUseCase, CheckAndRefreshSelfPresenceUseCase checkAndRefreshSelfPresenceUseCase, LogRepository logRepository, CoroutineScope scope, PostLocalReceiptsUseCase postLocalReceiptsUseCase) {
    return new SdkTimedJobRunner(prefetchUseCase, checkAndRefreshSelfPresenceUseCase, logRepository, scope, postLocalReceiptsUseCase);
  }
}
