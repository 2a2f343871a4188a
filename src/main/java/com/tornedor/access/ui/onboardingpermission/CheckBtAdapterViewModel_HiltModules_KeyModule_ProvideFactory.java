/*
 * Supplies the CheckBtAdapterViewModel key string as a Factory. get() and the static provide()
 * both lead to KeyModule.provide(). create() returns one shared instance.
 */
package com.tornedor.access.ui.onboardingpermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckBtAdapterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckBtAdapterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. The module returns a
    // constant, so the string passes through unchanged.
    return Preconditions.checkNotNullFromProvides(CheckBtAdapterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized on first access to create(), so the single instance is built
   * lazily. JVM class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckBtAdapterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckBtAdapterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
