/*
 * Supplies the SetNameViewModel class-name string from KeyModule.provide() as a factory, with
 * create() sharing one lazily created instance.
 */
package com.tornedor.access.ui.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provides method returns null, so a null never reaches the
    // string set.
    return Preconditions.checkNotNullFromProvides(SetNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
