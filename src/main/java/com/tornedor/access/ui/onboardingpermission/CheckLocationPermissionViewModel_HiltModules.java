/*
 * Registers CheckLocationPermissionViewModel in two Dagger modules. BindsModule adds the instance
 * to a map of ViewModel bindings under the class's full name. KeyModule adds that same name to a
 * set of strings.
 */
package com.tornedor.access.ui.onboardingpermission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckLocationPermissionViewModel_HiltModules {
  private CheckLocationPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel")
    public abstract ViewModel binds(CheckLocationPermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel";
    }
  }
}
