/*
 * Registers CheckBtPermissionViewModel in two Dagger modules. BindsModule maps the class's full
 * name to the instance in a map of ViewModel bindings. KeyModule adds the same name to a set of
 * strings.
 */
package com.tornedor.access.ui.onboardingpermission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckBtPermissionViewModel_HiltModules {
  private CheckBtPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel")
    public abstract ViewModel binds(CheckBtPermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel";
    }
  }
}
