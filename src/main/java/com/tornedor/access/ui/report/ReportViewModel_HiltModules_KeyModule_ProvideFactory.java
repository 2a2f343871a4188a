/*
 * Supplies the ReportViewModel key string from KeyModule.provide as a Dagger Factory, sharing one
 * stateless instance.
 */
package com.tornedor.access.ui.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which keeps nulls out of
    // the key set.
    return Preconditions.checkNotNullFromProvides(ReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
