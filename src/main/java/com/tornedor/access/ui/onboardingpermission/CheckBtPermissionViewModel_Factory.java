/*
 * Builds CheckBtPermissionViewModel instances from two stored providers. Each get() takes the SDK
 * client and the permission provider, in that order. It passes them to newInstance(), which calls
 * the view model constructor.
 */
package com.tornedor.access.ui.onboardingpermission;

import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBtPermissionViewModel_Factory implements Factory<CheckBtPermissionViewModel> {
  /**
   * The factory keeps the providers, not resolved values, so each get() asks both providers again.
   */
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<PermissionProvider> permissionProvider;

  public CheckBtPermissionViewModel_Factory(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public CheckBtPermissionViewModel get() {
    // The argument order must match the CheckBtPermissionViewModel constructor: SDK client first,
    // then permission provider.
    return newInstance(accessSdkClientProvider.get(), permissionProvider.get());
  }

  public static CheckBtPermissionViewModel_Factory create(
      Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider) {
    return new CheckBtPermissionViewModel_Factory(accessSdkClientProvider, permissionProvider);
  }

  /**
   * Builds a new view model from dependencies the caller already holds, with no providers
   * involved.
   */
  public static CheckBtPermissionViewModel newInstance(AccessSdkClient accessSdkClient,
      PermissionProvider permissionProvider) {
    return new CheckBtPermissionViewModel(accessSdkClient, permissionProvider);
  }
}
