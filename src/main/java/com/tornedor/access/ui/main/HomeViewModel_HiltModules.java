/*
 * Registers HomeViewModel with two Dagger modules. BindsModule puts the instance into a map of
 * ViewModel bindings under the class's full name. KeyModule adds that same name to a set of
 * strings.
 */
package com.tornedor.access.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.main.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string that BindsModule uses as its map key, so the set entry and the map
     * entry share one name.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.main.HomeViewModel";
    }
  }
}
