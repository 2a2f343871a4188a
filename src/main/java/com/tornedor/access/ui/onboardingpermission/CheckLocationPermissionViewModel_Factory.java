/*
 * Builds CheckLocationPermissionViewModel instances from three stored providers. Each get() takes
 * one value from each provider, in the order SDK client, permission provider, user repository. It
 * passes them to newInstance(), which calls the view model constructor.
 */
package com.tornedor.access.ui.onboardingpermission;

import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLocationPermissionViewModel_Factory implements Factory<CheckLocationPermissionViewModel> {
  /**
   * The factory holds providers rather than values, so each get() resolves all three dependencies
   * again.
   */
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CheckLocationPermissionViewModel_Factory(
      Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.permissionProvider = permissionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckLocationPermissionViewModel get() {
    // The argument order must match the CheckLocationPermissionViewModel constructor. The
    // permission provider and the user repository have different types, so the compiler would
    // reject a swap.
    return newInstance(accessSdkClientProvider.get(), permissionProvider.get(), userRepositoryProvider.get());
  }

  public static CheckLocationPermissionViewModel_Factory create(
      Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckLocationPermissionViewModel_Factory(accessSdkClientProvider, permissionProvider, userRepositoryProvider);
  }

  /**
   * Builds a new view model directly from dependencies the caller already has.
   */
  public static CheckLocationPermissionViewModel newInstance(AccessSdkClient accessSdkClient,
      PermissionProvider permissionProvider, UserRepository userRepository) {
    return new CheckLocationPermissionViewModel(accessSdkClient, permissionProvider, userRepository);
  }
}
