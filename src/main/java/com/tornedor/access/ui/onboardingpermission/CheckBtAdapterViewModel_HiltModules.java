/*
 * Registers CheckBtAdapterViewModel in two Dagger modules. BindsModule adds the instance to a map
 * of ViewModel bindings keyed by the class's full name. KeyModule contributes that same name to a
 * set of strings.
 */
package com.tornedor.access.ui.onboardingpermission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckBtAdapterViewModel_HiltModules {
  private CheckBtAdapterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel")
    public abstract ViewModel binds(CheckBtAdapterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel";
    }
  }
}
