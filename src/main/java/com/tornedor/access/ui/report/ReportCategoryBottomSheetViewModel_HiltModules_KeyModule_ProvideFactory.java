/*
 * Supplies the ReportCategoryBottomSheetViewModel key string from KeyModule.provide as a Dagger
 * Factory, sharing one stateless instance.
 */
package com.tornedor.access.ui.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportCategoryBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportCategoryBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so the key set never
    // receives a null entry.
    return Preconditions.checkNotNullFromProvides(ReportCategoryBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportCategoryBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportCategoryBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
