/*
 * Creates ReportReaderBottomSheetViewModel instances through their no-argument constructor and
 * serves Dagger through one shared factory.
 */
package com.tornedor.access.ui.report;

import dagger.internal.Factory;

public final class ReportReaderBottomSheetViewModel_Factory implements Factory<ReportReaderBottomSheetViewModel> {
  @Override
  public ReportReaderBottomSheetViewModel get() {
    return newInstance();
  }

  public static ReportReaderBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportReaderBottomSheetViewModel newInstance() {
    return new ReportReaderBottomSheetViewModel();
  }

  /**
   * The holder delays creating the factory until create first runs, and class initialization keeps
   * that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ReportReaderBottomSheetViewModel_Factory INSTANCE = new ReportReaderBottomSheetViewModel_Factory();
  }
}
