/*
 * Registers EnterAccountViewModel for Hilt's view-model lookup: BindsModule places it in a
 * ViewModel map under its class name, and KeyModule contributes the same name to a set of keys.
 */
package com.tornedor.access.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterAccountViewModel_HiltModules {
  private EnterAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.login.EnterAccountViewModel")
    public abstract ViewModel binds(EnterAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey on binds exactly so the key and the map entry name the same view
      // model.
      return "com.tornedor.access.ui.login.EnterAccountViewModel";
    }
  }
}
