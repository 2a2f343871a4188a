/*
 * Creates EnterAuthCodeViewModel instances for Dagger from providers of a UserRepository, a
 * PermissionProvider and an AccessSdkClient. The constructor only stores the providers; nothing is
 * resolved until get. Each get call resolves all three in turn and passes them to newInstance,
 * which invokes the view model constructor, so a new view model results from each call.
 */
package com.tornedor.access.ui.login;

import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterAuthCodeViewModel_Factory implements Factory<EnterAuthCodeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<AccessSdkClient> accessSdkClientProvider;

  public EnterAuthCodeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<AccessSdkClient> accessSdkClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.permissionProvider = permissionProvider;
    this.accessSdkClientProvider = accessSdkClientProvider;
  }

  @Override
  public EnterAuthCodeViewModel get() {
    // Resolution order is user repository, permission provider, then SDK client, the same order
    // the constructor takes them.
    return newInstance(userRepositoryProvider.get(), permissionProvider.get(), accessSdkClientProvider.get());
  }

  public static EnterAuthCodeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<AccessSdkClient> accessSdkClientProvider) {
    return new EnterAuthCodeViewModel_Factory(userRepositoryProvider, permissionProvider, accessSdkClientProvider);
  }

  /**
   * Static path that skips the providers, for callers that already have all three dependencies.
   */
  public static EnterAuthCodeViewModel newInstance(UserRepository userRepository,
      PermissionProvider permissionProvider, AccessSdkClient accessSdkClient) {
    return new EnterAuthCodeViewModel(userRepository, permissionProvider, accessSdkClient);
  }
}
