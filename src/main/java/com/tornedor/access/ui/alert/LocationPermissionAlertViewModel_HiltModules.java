package com.tornedor.access.ui.alert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationPermissionAlertViewModel_HiltModules {
  private LocationPermissionAlertViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places LocationPermissionAlertViewModel in the ViewModel map keyed by its class name. This
     * must equal the KeyModule string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.alert.LocationPermissionAlertViewModel")
    public abstract ViewModel binds(LocationPermissionAlertViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching class-name key to a string set. Edit both literals together or the two no
     * longer correspond.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.alert.LocationPermissionAlertViewModel";
    }
  }
}
