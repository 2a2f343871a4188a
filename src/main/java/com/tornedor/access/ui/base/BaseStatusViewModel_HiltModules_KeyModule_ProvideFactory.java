/*
 * Exposes KeyModule.provide as a Dagger Factory of String. It holds no state, so create returns
 * one shared instance, built lazily by the holder class, and get simply re-runs provide.
 */
package com.tornedor.access.ui.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(BaseStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BaseStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
