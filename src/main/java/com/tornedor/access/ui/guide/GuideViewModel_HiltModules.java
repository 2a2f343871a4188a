/*
 * Makes GuideViewModel findable through Hilt's view-model lookup. One module binds it into a
 * ViewModel map under its class name, and the other adds that name to a set of keys.
 */
package com.tornedor.access.ui.guide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuideViewModel_HiltModules {
  private GuideViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.guide.GuideViewModel")
    public abstract ViewModel binds(GuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey on binds so both registrations name the same view model.
      return "com.tornedor.access.ui.guide.GuideViewModel";
    }
  }
}
