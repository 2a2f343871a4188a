/*
 * Builds UploadFeedbackUseCase objects for Dagger from eight providers: a Context, a
 * CoroutineScope, a DispatcherProvider, the log, presence and user repositories, the internal
 * config and the permission provider. The constructor and create only store the providers. get()
 * resolves every one at call time and passes the values to newInstance in constructor order, so
 * each call yields a new use case.
 */
package com.tornedor.access.sdk.util.log;

import android.content.Context;

import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.UserRepository;
import com.tornedor.access.sdk.util.PermissionProvider;
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UploadFeedbackUseCase_Factory implements Factory<UploadFeedbackUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * The scope is whatever the bound CoroutineScope provider returns; this factory creates no scope
   * of its own and never cancels it.
   */
  private final Provider<CoroutineScope> sdkScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<PresenceRepository> presenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  private final Provider<PermissionProvider> permissionProvider;

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public UploadFeedbackUseCase_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> sdkScopeProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<PermissionProvider> permissionProvider) {
    this.contextProvider = contextProvider;
    this.sdkScopeProvider = sdkScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public UploadFeedbackUseCase get() {
    // Resolves the eight providers left to right in this fixed order on every call, so any
    // provider that builds its value on demand does so here.
    return newInstance(contextProvider.get(), sdkScopeProvider.get(), dispatcherProvider.get(), logRepositoryProvider.get(), presenceRepositoryProvider.get(), userRepositoryProvider.get(), internalConfigProvider.get(), permissionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used to obtain the factory itself rather
   * than a use case.
   */
  public static UploadFeedbackUseCase_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> sdkScopeProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new UploadFeedbackUseCase_Factory(contextProvider, sdkScopeProvider, dispatcherProvider, logRepositoryProvider, presenceRepositoryProvider, userRepositoryProvider, internalConfigProvider, permissionProvider);
  }

  /**
   * Builds the use case straight from ready dependencies without any provider. The parameter order
   * must match the constructor, with the scope second and the dispatcher provider third.
   */
  public static UploadFeedbackUseCase newInstance(Context context, CoroutineScope sdkScope,
      DispatcherProvider dispatcherProvider, LogRepository logRepository,
      PresenceRepository presenceRepository, UserRepository userRepository,
      InternalConfigProvider internalConfigProvider, PermissionProvider permissionProvider) {
    return new UploadFeedbackUseCase(context, sdkScope, dispatcherProvider, logRepository, presenceRepository, userRepository, internalConfigProvider, permissionProvider);
  }
}
