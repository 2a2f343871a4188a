/*
 * Registers ReportReaderBottomSheetViewModel with Hilt's ViewModel support. BindsModule maps the
 * instance under its fully qualified class name, and KeyModule adds that same name to the set of
 * keys.
 */
package com.tornedor.access.ui.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportReaderBottomSheetViewModel_HiltModules {
  private ReportReaderBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel")
    public abstract ViewModel binds(ReportReaderBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, or the key set and the
      // ViewModel map would name different entries.
      return "com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel";
    }
  }
}
