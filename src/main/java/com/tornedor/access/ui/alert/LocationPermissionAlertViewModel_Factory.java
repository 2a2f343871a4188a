package com.tornedor.access.ui.alert;

import dagger.internal.Factory;

/**
 * Needs no dependencies, so a single shared factory suffices. get() still creates a new
 * LocationPermissionAlertViewModel on every call.
 */
public final class LocationPermissionAlertViewModel_Factory implements Factory<LocationPermissionAlertViewModel> {
  @Override
  public LocationPermissionAlertViewModel get() {
    return newInstance();
  }

  public static LocationPermissionAlertViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPermissionAlertViewModel newInstance() {
    return new LocationPermissionAlertViewModel();
  }

  private static final class InstanceHolder {
    private static final LocationPermissionAlertViewModel_Factory INSTANCE = new LocationPermissionAlertViewModel_Factory();
  }
}
