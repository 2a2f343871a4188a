/*
 * Builds SessionController objects for the dependency graph by holding one javax.inject Provider
 * per constructor argument. A caller gets the factory through create. Each later get call asks all
 * sixteen providers for a value and hands the results to newInstance, which calls the
 * SessionController constructor in the same fixed order. The factory keeps no state beyond the
 * providers, so whether two controllers share a repository, scope or use case depends only on how
 * each provider is bound.
 */
package com.tornedor.access.sdk.core;

import android.content.Context;

import com.tornedor.access.sdk.data.CommandRepository;
import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.ReaderRepository;
import com.tornedor.access.sdk.data.ReaderStatusRepository;
import com.tornedor.access.sdk.data.SessionRepository;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements dagger's Factory, so the graph can use it wherever a Provider of SessionController is
 * expected. It caches nothing, so the factory alone never makes the controller a single shared
 * instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SessionController_Factory implements Factory<SessionController> {
  // The provider fields are read lazily. None is called when the factory is built, only when get
  // runs, so creating the factory does not create any repository, scope or use case.
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CommandRepository> commandRepositoryProvider;

  private final Provider<PresenceRepository> presenceRepositoryProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CryptoProvider> cryptoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  private final Provider<PostReceiptOrCacheUseCase> postReceiptOrCacheUseCaseProvider;

  private final Provider<ReaderStatusRepository> readerStatusRepositoryProvider;

  private final Provider<UpdateReaderHealthAndPostUseCase> updateReaderHealthAndPostUseCaseProvider;

  private final Provider<CheckAndRefreshPresence> checkAndRefreshPresenceProvider;

  private final Provider<CleanPresenceAndSessionUseCase> clearPresenceAndSessionUseCaseProvider;

  private final Provider<PostReaderAndSaveCommandTokenUseCase> postReaderAndSaveCommandTokenUseCaseProvider;

  private final Provider<ReaderRepository> readerRepositoryProvider;

  // Takes the providers in the same order as the SessionController constructor parameters and
  // stores each one unchanged. Nothing is validated here, so a null provider only fails later,
  // with a NullPointerException, when get calls it.
  public SessionController_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CryptoProvider> cryptoProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<PostReceiptOrCacheUseCase> postReceiptOrCacheUseCaseProvider,
      Provider<ReaderStatusRepository> readerStatusRepositoryProvider,
      Provider<UpdateReaderHealthAndPostUseCase> updateReaderHealthAndPostUseCaseProvider,
      Provider<CheckAndRefreshPresence> checkAndRefreshPresenceProvider,
      Provider<CleanPresenceAndSessionUseCase> clearPresenceAndSessionUseCaseProvider,
      Provider<PostReaderAndSaveCommandTokenUseCase> postReaderAndSaveCommandTokenUseCaseProvider,
      Provider<ReaderRepository> readerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.cryptoProvider = cryptoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.postReceiptOrCacheUseCaseProvider = postReceiptOrCacheUseCaseProvider;
    this.readerStatusRepositoryProvider = readerStatusRepositoryProvider;
    this.updateReaderHealthAndPostUseCaseProvider = updateReaderHealthAndPostUseCaseProvider;
    this.checkAndRefreshPresenceProvider = checkAndRefreshPresenceProvider;
    this.clearPresenceAndSessionUseCaseProvider = clearPresenceAndSessionUseCaseProvider;
    this.postReaderAndSaveCommandTokenUseCaseProvider = postReaderAndSaveCommandTokenUseCaseProvider;
    this.readerRepositoryProvider = readerRepositoryProvider;
  }

  @Override
  public SessionController get() {
    // Calls each provider's get once, left to right in argument order. A provider that throws
    // therefore stops construction before the controller exists and before the providers after it
    // are asked. A provider bound without a scope returns a fresh object on each call, so each
    // controller built here gets its own copy of that dependency.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), commandRepositoryProvider.get(), presenceRepositoryProvider.get(), serviceListenerRepositoryProvider.get(), scopeProvider.get(), cryptoProvider.get(), dispatcherProvider.get(), internalConfigProvider.get(), postReceiptOrCacheUseCaseProvider.get(), readerStatusRepositoryProvider.get(), updateReaderHealthAndPostUseCaseProvider.get(), checkAndRefreshPresenceProvider.get(), clearPresenceAndSessionUseCaseProvider.get(), postReaderAndSaveCommandTokenUseCaseProvider.get(), readerRepositoryProvider.get());
  }

  // Static entry point used in place of the constructor. It returns a new factory on every call
  // rather than a shared one.
  public static SessionController_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CryptoProvider> cryptoProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<PostReceiptOrCacheUseCase> postReceiptOrCacheUseCaseProvider,
      Provider<ReaderStatusRepository> readerStatusRepositoryProvider,
      Provider<UpdateReaderHealthAndPostUseCase> updateReaderHealthAndPostUseCaseProvider,
      Provider<CheckAndRefreshPresence> checkAndRefreshPresenceProvider,
      Provider<CleanPresenceAndSessionUseCase> clearPresenceAndSessionUseCaseProvider,
      Provider<PostReaderAndSaveCommandTokenUseCase> postReaderAndSaveCommandTokenUseCaseProvider,
      Provider<ReaderRepository> readerRepositoryProvider) {
    return new SessionController_Factory(contextProvider, sessionRepositoryProvider, commandRepositoryProvider, presenceRepositoryProvider, serviceListenerRepositoryProvider, scopeProvider, cryptoProvider, dispatcherProvider, internalConfigProvider, postReceiptOrCacheUseCaseProvider, readerStatusRepositoryProvider, updateReaderHealthAndPostUseCaseProvider, checkAndRefreshPresenceProvider, clearPresenceAndSessionUseCaseProvider, postReaderAndSaveCommandTokenUseCaseProvider, readerRepositoryProvider);
  }

  // Builds a controller directly from ready values without going through providers. get routes
  // through this method, so both paths construct the controller the same way.
  public static SessionController newInstance(Context context,
      SessionRepository sessionRepository, CommandRepository commandRepository,
      PresenceRepository presenceRepository, ServiceListenerRepository serviceListenerRepository,
      CoroutineScope scope, CryptoProvider cryptoProvider, DispatcherProvider dispatcherProvider,
      InternalConfigProvider internalConfigProvider,
      PostReceiptOrCacheUseCase postReceiptOrCacheUseCase,
      ReaderStatusRepository readerStatusRepository,
      UpdateReaderHealthAndPostUseCase updateReaderHealthAndPostUseCase,
      CheckAndRefreshPresence checkAndRefreshPresence,
      CleanPresenceAndSessionUseCase clearPresenceAndSessionUseCase,
      PostReaderAndSaveCommandTokenUseCase postReaderAndSaveCommandTokenUseCase,
      ReaderRepository readerRepository) {
    // Arguments are passed by position. A change to the order or types of the SessionController
    // constructor parameters must be matched here and in get.
    return new SessionController(context, sessionRepository, commandRepository, presenceRepository, serviceListenerRepository, scope, cryptoProvider, dispatcherProvider, internalConfigProvider, postReceiptOrCacheUseCase, readerStatusRepository, updateReaderHealthAndPostUseCase, checkAndRefreshPresence, clearPresenceAndSessionUseCase, postReaderAndSaveCommandTokenUseCase, readerRepository);
  }
}
