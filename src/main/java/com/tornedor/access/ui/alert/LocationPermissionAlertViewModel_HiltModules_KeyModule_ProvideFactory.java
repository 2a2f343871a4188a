package com.tornedor.access.ui.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one instance from InstanceHolder is returned by every create().
 */
public final class LocationPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null instead of letting the null through.
    return Preconditions.checkNotNullFromProvides(LocationPermissionAlertViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
