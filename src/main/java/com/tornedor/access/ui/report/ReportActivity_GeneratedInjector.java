package com.tornedor.access.ui.report;

/**
 * Declares the one method a Dagger component implements to inject a ReportActivity.
 */
public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
