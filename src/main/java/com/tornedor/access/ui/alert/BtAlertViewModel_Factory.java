package com.tornedor.access.ui.alert;

import com.tornedor.access.util.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks permissionProvider for a fresh PermissionProvider and wraps it in a new
 * BtAlertViewModel. No view model is kept between calls.
 */
public final class BtAlertViewModel_Factory implements Factory<BtAlertViewModel> {
  private final Provider<PermissionProvider> permissionProvider;

  public BtAlertViewModel_Factory(Provider<PermissionProvider> permissionProvider) {
    this.permissionProvider = permissionProvider;
  }

  @Override
  public BtAlertViewModel get() {
    return newInstance(permissionProvider.get());
  }

  public static BtAlertViewModel_Factory create(Provider<PermissionProvider> permissionProvider) {
    return new BtAlertViewModel_Factory(permissionProvider);
  }

  public static BtAlertViewModel newInstance(PermissionProvider permissionProvider) {
    return new BtAlertViewModel(permissionProvider);
  }
}
