package com.tornedor.access.ui.alert;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory is enough. get() still returns a new view model on
 * every call.
 */
public final class BtPermissionAlertViewModel_Factory implements Factory<BtPermissionAlertViewModel> {
  @Override
  public BtPermissionAlertViewModel get() {
    return newInstance();
  }

  public static BtPermissionAlertViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BtPermissionAlertViewModel newInstance() {
    return new BtPermissionAlertViewModel();
  }

  private static final class InstanceHolder {
    private static final BtPermissionAlertViewModel_Factory INSTANCE = new BtPermissionAlertViewModel_Factory();
  }
}
