/*
 * Registers ReaderDetailBottomSheetViewModel with Hilt's ViewModel support. BindsModule puts the
 * instance into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of keys.
 */
package com.tornedor.access.ui.readerdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReaderDetailBottomSheetViewModel_HiltModules {
  private ReaderDetailBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel")
    public abstract ViewModel binds(ReaderDetailBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, because the set entry and the
      // map key name the same ViewModel.
      return "com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel";
    }
  }
}
