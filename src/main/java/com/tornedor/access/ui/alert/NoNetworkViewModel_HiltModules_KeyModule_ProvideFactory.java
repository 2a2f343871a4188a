package com.tornedor.access.ui.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so every create() call returns the one instance held by InstanceHolder.
 */
public final class NoNetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoNetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Turns a null from the module method into an immediate exception.
    return Preconditions.checkNotNullFromProvides(NoNetworkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NoNetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoNetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
