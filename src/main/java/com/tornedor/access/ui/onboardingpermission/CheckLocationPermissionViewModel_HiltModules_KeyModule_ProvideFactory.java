/*
 * Supplies the CheckLocationPermissionViewModel key string as a Factory. get() and the static
 * provide() both delegate to KeyModule.provide(). create() returns one shared instance.
 */
package com.tornedor.access.ui.onboardingpermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckLocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckLocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. The module returns a
    // constant string, so the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(CheckLocationPermissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only when create() first reads INSTANCE, so the single factory is
   * built lazily. JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckLocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckLocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
