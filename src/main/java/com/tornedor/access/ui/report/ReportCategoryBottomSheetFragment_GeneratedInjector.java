package com.tornedor.access.ui.report;

/**
 * Declares the one method a Dagger component implements to inject a
 * ReportCategoryBottomSheetFragment.
 */
public interface ReportCategoryBottomSheetFragment_GeneratedInjector {
  void injectReportCategoryBottomSheetFragment(
      ReportCategoryBottomSheetFragment reportCategoryBottomSheetFragment);
}
