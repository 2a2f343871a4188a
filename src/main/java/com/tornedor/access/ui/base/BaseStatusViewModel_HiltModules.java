/*
 * Registers BaseStatusViewModel with Hilt's view-model lookup. BindsModule puts it into a map of
 * ViewModels keyed by its class name, and KeyModule adds that same name to a set of keys.
 */
package com.tornedor.access.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseStatusViewModel_HiltModules {
  /**
   * The private constructor keeps this container class from being instantiated.
   */
  private BaseStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.base.BaseStatusViewModel")
    public abstract ViewModel binds(BaseStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey on binds, so the key set and the map name the same view
      // model.
      return "com.tornedor.access.ui.base.BaseStatusViewModel";
    }
  }
}
