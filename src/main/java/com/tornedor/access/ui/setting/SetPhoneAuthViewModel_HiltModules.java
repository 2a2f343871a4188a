package com.tornedor.access.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A module that binds the mapping of {@link SetPhoneAuthViewModel} to the {@link ViewModel}.
 */
public final class SetPhoneAuthViewModel_HiltModules {
  private SetPhoneAuthViewModel_HiltModules() {
  }

  /**
   * A module that binds a mapping of String to "SetPhoneAuthViewModel class name".
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule, because the set and the map pair up by this name.
      return "com.tornedor.access.ui.setting.SetPhoneAuthViewModel";
    }
  }

  /**
   * A module that binds the mapping of the "SetPhoneAuthViewModel class name" to the "SetPhoneAuthViewModel".
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map entry lets a lookup by class name build SetPhoneAuthViewModel through its factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.setting.SetPhoneAuthViewModel")
    public abstract ViewModel binds(SetPhoneAuthViewModel viewModel);
  }
}
