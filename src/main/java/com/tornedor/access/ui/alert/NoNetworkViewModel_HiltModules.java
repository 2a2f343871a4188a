package com.tornedor.access.ui.alert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoNetworkViewModel_HiltModules {
  private NoNetworkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds NoNetworkViewModel into the ViewModel map under its class name. The key must match
     * KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.alert.NoNetworkViewModel")
    public abstract ViewModel binds(NoNetworkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the same class-name key into a string set. Both strings must be kept identical.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.alert.NoNetworkViewModel";
    }
  }
}
