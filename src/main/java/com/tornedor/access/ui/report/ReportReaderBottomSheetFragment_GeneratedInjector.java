package com.tornedor.access.ui.report;

/**
 * Declares the one method a Dagger component implements to inject a
 * ReportReaderBottomSheetFragment.
 */
public interface ReportReaderBottomSheetFragment_GeneratedInjector {
  void injectReportReaderBottomSheetFragment(ReportReaderBottomSheetFragment reportReaderBottomSheetFragment);
}
