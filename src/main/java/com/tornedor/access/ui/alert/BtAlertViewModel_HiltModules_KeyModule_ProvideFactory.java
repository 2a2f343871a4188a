package com.tornedor.access.ui.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() hands out one shared instance for every caller.
 */
public final class BtAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BtAlertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on a null if the module method ever returns one.
    return Preconditions.checkNotNullFromProvides(BtAlertViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BtAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BtAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
