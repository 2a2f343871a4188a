/*
 * Turns KeyModule.provide into a Dagger Factory of String. With no state to keep, create returns a
 * single lazily created instance and get delegates to provide.
 */
package com.tornedor.access.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(EnterAuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnterAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
