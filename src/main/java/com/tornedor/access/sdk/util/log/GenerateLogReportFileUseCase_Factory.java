/*
 * Builds GenerateLogReportFileUseCase objects for Dagger from six providers: a Context, the log,
 * presence and user repositories, the internal config and the permission provider. The constructor
 * and create only store these providers. get() resolves all six at call time and passes them to
 * newInstance in the same order as the constructor parameters. Nothing is cached, so each get()
 * returns a new use case.
 */
package com.tornedor.access.sdk.util.log;

import android.content.Context;

import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.UserRepository;
import com.tornedor.access.sdk.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateLogReportFileUseCase_Factory implements Factory<GenerateLogReportFileUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<PresenceRepository> presenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  private final Provider<PermissionProvider> permissionProvider;

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public GenerateLogReportFileUseCase_Factory(Provider<Context> contextProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<PermissionProvider> permissionProvider) {
    this.contextProvider = contextProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public GenerateLogReportFileUseCase get() {
    // Resolves the providers left to right as listed, so any provider that builds its value on
    // demand does so in this order on every call.
    return newInstance(contextProvider.get(), logRepositoryProvider.get(), presenceRepositoryProvider.get(), userRepositoryProvider.get(), internalConfigProvider.get(), permissionProvider.get());
  }

  public static GenerateLogReportFileUseCase_Factory create(
      Provider<Context> contextProvider, Provider<LogRepository> logRepositoryProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new GenerateLogReportFileUseCase_Factory(contextProvider, logRepositoryProvider, presenceRepositoryProvider, userRepositoryProvider, internalConfigProvider, permissionProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the use case directly, without the
   * providers; the argument order must match the constructor's.
   */
  public static GenerateLogReportFileUseCase newInstance(Context context,
      LogRepository logRepository, PresenceRepository presenceRepository,
      UserRepository userRepository, InternalConfigProvider internalConfigProvider,
      PermissionProvider permissionProvider) {
    return new GenerateLogReportFileUseCase(context, logRepository, presenceRepository, userRepository, internalConfigProvider, permissionProvider);
  }
}
