/*
 * Creates ReportCategoryBottomSheetViewModel instances through their no-argument constructor and
 * serves Dagger through one shared factory.
 */
package com.tornedor.access.ui.report;

import dagger.internal.Factory;

public final class ReportCategoryBottomSheetViewModel_Factory implements Factory<ReportCategoryBottomSheetViewModel> {
  @Override
  public ReportCategoryBottomSheetViewModel get() {
    return newInstance();
  }

  public static ReportCategoryBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportCategoryBottomSheetViewModel newInstance() {
    return new ReportCategoryBottomSheetViewModel();
  }

  /**
   * The holder delays creating the shared factory until create is first called, and class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ReportCategoryBottomSheetViewModel_Factory INSTANCE = new ReportCategoryBottomSheetViewModel_Factory();
  }
}
