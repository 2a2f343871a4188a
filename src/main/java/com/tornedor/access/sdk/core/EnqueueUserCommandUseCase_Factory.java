/*
 * Builds EnqueueUserCommandUseCase for Dagger from an InternalConfigProvider, a CommandRepository
 * and a SessionController. get() resolves those providers in that order and forwards the results
 * to newInstance, which calls the constructor. create() wraps the three providers in a new
 * factory.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.CommandRepository;
import com.tornedor.access.sdk.data.InternalConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnqueueUserCommandUseCase_Factory implements Factory<EnqueueUserCommandUseCase> {
  /**
   * The field is a Provider of InternalConfigProvider. Calling get() on it yields the config
   * object that is handed to the use case.
   */
  private final Provider<InternalConfigProvider> internalConfigProvider;

  private final Provider<CommandRepository> commandRepositoryProvider;

  /**
   * SessionController belongs to this same package, so it needs no import.
   */
  private final Provider<SessionController> sessionControllerProvider;

  public EnqueueUserCommandUseCase_Factory(
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.internalConfigProvider = internalConfigProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public EnqueueUserCommandUseCase get() {
    // The factory stores providers only, so each get() results in a new use case.
    return newInstance(internalConfigProvider.get(), commandRepositoryProvider.get(), sessionControllerProvider.get());
  }

  public static EnqueueUserCommandUseCase_Factory create(
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new EnqueueUserCommandUseCase_Factory(internalConfigProvider, commandRepositoryProvider, sessionControllerProvider);
  }

  public static EnqueueUserCommandUseCase newInstance(InternalConfigProvider internalConfigProvider,
      CommandRepository commandRepository, SessionController sessionController) {
    return new EnqueueUserCommandUseCase(internalConfigProvider, commandRepository, sessionController);
  }
}
