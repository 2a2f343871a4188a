/*
 * Supplies the ReportReaderBottomSheetViewModel key string from KeyModule.provide as a Dagger
 * Factory, sharing one stateless instance.
 */
package com.tornedor.access.ui.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportReaderBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportReaderBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so no null key can reach
    // the set.
    return Preconditions.checkNotNullFromProvides(ReportReaderBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportReaderBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportReaderBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
