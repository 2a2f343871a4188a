/*
 * Adds EnterAuthCodeViewModel to Hilt's view-model lookup: BindsModule maps its class name to the
 * view model in a ViewModel map, and KeyModule puts the same name into a set of keys.
 */
package com.tornedor.access.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterAuthCodeViewModel_HiltModules {
  private EnterAuthCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.login.EnterAuthCodeViewModel")
    public abstract ViewModel binds(EnterAuthCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey on binds so the key set and the map refer to one entry.
      return "com.tornedor.access.ui.login.EnterAuthCodeViewModel";
    }
  }
}
