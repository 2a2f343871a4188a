package com.tornedor.access.ui.alert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BtAlertViewModel_HiltModules {
  private BtAlertViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts BtAlertViewModel into a ViewModel map under its class name. This key must stay
     * identical to the string in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.alert.BtAlertViewModel")
    public abstract ViewModel binds(BtAlertViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a string set. Changing one of the two strings without the
     * other breaks the pairing.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.alert.BtAlertViewModel";
    }
  }
}
