/*
 * Builds TerminalSdkUseCase objects from six providers. get() pulls one value from each provider
 * and passes them to newInstance, which calls the constructor with the arguments in the same
 * order. create() only wraps the providers, so nothing is resolved until get() runs. Each get()
 * call asks every provider again, so whether the runner, controller or scopes are shared depends
 * on how those providers are scoped.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase;
import com.tornedor.access.sdk.data.InternalConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TerminalSdkUseCase_Factory implements Factory<TerminalSdkUseCase> {
  private final Provider<SdkTimedJobRunner> runnerProvider;

  private final Provider<StopServiceUseCase> stopServiceUseCaseProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  // Two providers share the CoroutineScope type, so only their position tells them apart. Swapping
  // sdkScopeProvider and serviceScopeProvider here or in any caller would still compile, but each
  // scope would reach the wrong constructor parameter.
  private final Provider<CoroutineScope> sdkScopeProvider;

  private final Provider<CoroutineScope> serviceScopeProvider;

  public TerminalSdkUseCase_Factory(Provider<SdkTimedJobRunner> runnerProvider,
      Provider<StopServiceUseCase> stopServiceUseCaseProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<CoroutineScope> sdkScopeProvider, Provider<CoroutineScope> serviceScopeProvider) {
    this.runnerProvider = runnerProvider;
    this.stopServiceUseCaseProvider = stopServiceUseCaseProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.sdkScopeProvider = sdkScopeProvider;
    this.serviceScopeProvider = serviceScopeProvider;
  }

  @Override
  public TerminalSdkUseCase get() {
    // Providers are called left to right, so any side effects of resolving a dependency happen in
    // constructor-parameter order.
    return newInstance(runnerProvider.get(), stopServiceUseCaseProvider.get(), sessionControllerProvider.get(), internalConfigProvider.get(), sdkScopeProvider.get(), serviceScopeProvider.get());
  }

  public static TerminalSdkUseCase_Factory create(Provider<SdkTimedJobRunner> runnerProvider,
      Provider<StopServiceUseCase> stopServiceUseCaseProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<CoroutineScope> sdkScopeProvider, Provider<CoroutineScope> serviceScopeProvider) {
    return new TerminalSdkUseCase_Factory(runnerProvider, stopServiceUseCaseProvider, sessionControllerProvider, internalConfigProvider, sdkScopeProvider, serviceScopeProvider);
  }

  public static TerminalSdkUseCase newInstance(SdkTimedJobRunner runner,
      StopServiceUseCase stopServiceUseCase, SessionController sessionController,
      InternalConfigProvider internalConfigProvider, CoroutineScope sdkScope,
      CoroutineScope serviceScope) {
    return new TerminalSdkUseCase(runner, stopServiceUseCase, sessionController, internalConfigProvider, sdkScope, serviceScope);
  }
}
