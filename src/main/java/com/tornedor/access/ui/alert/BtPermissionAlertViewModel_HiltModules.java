package com.tornedor.access.ui.alert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BtPermissionAlertViewModel_HiltModules {
  private BtPermissionAlertViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps BtPermissionAlertViewModel into the ViewModel map by class name. The key must match the
     * string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.alert.BtPermissionAlertViewModel")
    public abstract ViewModel binds(BtPermissionAlertViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name key to a string set. Both literals have to change together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.alert.BtPermissionAlertViewModel";
    }
  }
}
