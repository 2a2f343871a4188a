package com.tornedor.access.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A module that binds the mapping of {@link SetNameViewModel} to the {@link ViewModel}.
 */
public final class SetNameViewModel_HiltModules {
  private SetNameViewModel_HiltModules() {
  }

  /**
   * A module that binds a mapping of String to "SetNameViewModel class name".
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule, because the set and the map pair up by this name.
      return "com.tornedor.access.ui.setting.SetNameViewModel";
    }
  }

  /**
   * A module that binds the mapping of the "SetNameViewModel class name" to the "SetNameViewModel".
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map entry lets a lookup by class name build SetNameViewModel through its factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.setting.SetNameViewModel")
    public abstract ViewModel binds(SetNameViewModel viewModel);
  }
}
