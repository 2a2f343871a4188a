/*
 * Supplies UpdateReaderHealthAndPostUseCase instances by holding five providers. On each get() it
 * pulls one value from each and passes them to newInstance, which calls the constructor directly.
 * create() is the static entry point; it stores the providers without resolving them, so
 * dependency lookup waits until the first get(). Because every get() queries each provider afresh,
 * whether two use-case instances share a repository or parser depends only on how the providers
 * are scoped.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.ReaderStatusRepository;
import com.tornedor.access.sdk.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateReaderHealthAndPostUseCase_Factory implements Factory<UpdateReaderHealthAndPostUseCase> {
  private final Provider<ReaderStatusRepository> readerStatusRepositoryProvider;

  private final Provider<PrefetchUseCase> prefetchUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<HealthResultParser> healthResultParserProvider;

  private final Provider<PresenceRepository> presenceRepositoryProvider;

  public UpdateReaderHealthAndPostUseCase_Factory(
      Provider<ReaderStatusRepository> readerStatusRepositoryProvider,
      Provider<PrefetchUseCase> prefetchUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<HealthResultParser> healthResultParserProvider,
      Provider<PresenceRepository> presenceRepositoryProvider) {
    this.readerStatusRepositoryProvider = readerStatusRepositoryProvider;
    this.prefetchUseCaseProvider = prefetchUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.healthResultParserProvider = healthResultParserProvider;
    this.presenceRepositoryProvider = presenceRepositoryProvider;
  }

  @Override
  public UpdateReaderHealthAndPostUseCase get() {
    // The argument order here must match newInstance and the constructor. The five types are all
    // distinct, so a mismatch fails to compile rather than miswiring.
    return newInstance(readerStatusRepositoryProvider.get(), prefetchUseCaseProvider.get(), sessionRepositoryProvider.get(), healthResultParserProvider.get(), presenceRepositoryProvider.get());
  }

  public static UpdateReaderHealthAndPostUseCase_Factory create(
      Provider<ReaderStatusRepository> readerStatusRepositoryProvider,
      Provider<PrefetchUseCase> prefetchUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<HealthResultParser> healthResultParserProvider,
      Provider<PresenceRepository> presenceRepositoryProvider) {
    return new UpdateReaderHealthAndPostUseCase_Factory(readerStatusRepositoryProvider, prefetchUseCaseProvider, sessionRepositoryProvider, healthResultParserProvider, presenceRepositoryProvider);
  }

  // Lets callers that already hold the five dependencies build the use case without providers,
  // which bypasses any provider scoping.
  public static UpdateReaderHealthAndPostUseCase newInstance(
      ReaderStatusRepository readerStatusRepository, PrefetchUseCase prefetchUseCase,
      SessionRepository sessionRepository, HealthResultParser healthResultParser,
      PresenceRepository presenceRepository) {
    return new UpdateReaderHealthAndPostUseCase(readerStatusRepository, prefetchUseCase, sessionRepository, healthResultParser, presenceRepository);
  }
}
