/*
 * Builds StartServiceUseCase objects for Dagger's Factory interface from five injected providers:
 * a Context, an InternalConfigProvider, a ServiceListenerRepository, a UserRepository and a
 * PermissionProvider. The constructor or the static create method only stores the providers. Each
 * later get call pulls one value from every provider and hands them to newInstance, which runs the
 * use case constructor. No instance is kept, so every get returns a new StartServiceUseCase;
 * whether its dependencies are shared depends on what each provider returns.
 */
package com.tornedor.access.sdk.core.service.usecases;

import android.content.Context;

import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.UserRepository;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;
import com.tornedor.access.sdk.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartServiceUseCase_Factory implements Factory<StartServiceUseCase> {
  // Held as providers rather than values, so the dependencies are resolved only when get runs, not
  // when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PermissionProvider> permissionProvider;

  public StartServiceUseCase_Factory(Provider<Context> contextProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionProvider> permissionProvider) {
    this.contextProvider = contextProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public StartServiceUseCase get() {
    return newInstance(contextProvider.get(), internalConfigProvider.get(), serviceListenerRepositoryProvider.get(), userRepositoryProvider.get(), permissionProvider.get());
  }

  public static StartServiceUseCase_Factory create(Provider<Context> contextProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new StartServiceUseCase_Factory(contextProvider, internalConfigProvider, serviceListenerRepositoryProvider, userRepositoryProvider, permissionProvider);
  }

  public static StartServiceUseCase newInstance(Context context,
      InternalConfigProvider internalConfigProvider,
      ServiceListenerRepository serviceListenerRepository, UserRepository userRepository,
      PermissionProvider permissionProvider) {
    return new StartServiceUseCase(context, internalConfigProvider, serviceListenerRepository, userRepository, permissionProvider);
  }
}
