/*
 * Builds CheckBtAdapterViewModel instances from three stored providers. Each get() takes one value
 * from each provider, in the order SDK client, permission provider, user repository. It then hands
 * them to newInstance(), which calls the view model constructor.
 */
package com.tornedor.access.ui.onboardingpermission;

import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBtAdapterViewModel_Factory implements Factory<CheckBtAdapterViewModel> {
  /**
   * The factory stores the providers rather than their values, so every get() resolves the
   * dependencies again.
   */
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CheckBtAdapterViewModel_Factory(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.permissionProvider = permissionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckBtAdapterViewModel get() {
    // The argument order must match the CheckBtAdapterViewModel constructor.
    return newInstance(accessSdkClientProvider.get(), permissionProvider.get(), userRepositoryProvider.get());
  }

  public static CheckBtAdapterViewModel_Factory create(
      Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckBtAdapterViewModel_Factory(accessSdkClientProvider, permissionProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already has. Each call returns a
   * new instance.
   */
  public static CheckBtAdapterViewModel newInstance(AccessSdkClient accessSdkClient,
      PermissionProvider permissionProvider, UserRepository userRepository) {
    return new CheckBtAdapterViewModel(accessSdkClient, permissionProvider, userRepository);
  }
}
