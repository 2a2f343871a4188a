/*
 * Supplies the CheckBtPermissionViewModel key string as a Factory. get() and the static provide()
 * both delegate to KeyModule.provide(). create() hands out one shared instance.
 */
package com.tornedor.access.ui.onboardingpermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckBtPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckBtPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null. Here the module returns a
    // constant, so the string is returned as is.
    return Preconditions.checkNotNullFromProvides(CheckBtPermissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so the singleton is built lazily.
   * JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckBtPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckBtPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
