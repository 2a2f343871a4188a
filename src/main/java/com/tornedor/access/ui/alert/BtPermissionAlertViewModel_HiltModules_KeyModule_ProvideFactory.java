package com.tornedor.access.ui.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single instance from InstanceHolder serves every create() call.
 */
public final class BtPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BtPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(BtPermissionAlertViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BtPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BtPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
