/*
 * Registers ReportCategoryBottomSheetViewModel with Hilt's ViewModel support. BindsModule maps the
 * instance under its fully qualified class name, and KeyModule contributes that same name to the
 * set of keys.
 */
package com.tornedor.access.ui.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportCategoryBottomSheetViewModel_HiltModules {
  private ReportCategoryBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel")
    public abstract ViewModel binds(ReportCategoryBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, so the key set and the
      // ViewModel map refer to the same entry.
      return "com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel";
    }
  }
}
