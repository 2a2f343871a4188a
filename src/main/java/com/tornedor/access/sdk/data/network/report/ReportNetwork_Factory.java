/*
 * Produces ReportNetwork objects for the dependency graph: get() asks the stored provider for an
 * ApiFactory at call time and passes it to newInstance, so every call returns a new ReportNetwork.
 */
package com.tornedor.access.sdk.data.network.report;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportNetwork_Factory implements Factory<ReportNetwork> {
  private final Provider<ApiFactory> reportApiProvider;

  public ReportNetwork_Factory(Provider<ApiFactory> reportApiProvider) {
    this.reportApiProvider = reportApiProvider;
  }

  @Override
  public ReportNetwork get() {
    return newInstance(reportApiProvider.get());
  }

  public static ReportNetwork_Factory create(Provider<ApiFactory> reportApiProvider) {
    return new ReportNetwork_Factory(reportApiProvider);
  }

  public static ReportNetwork newInstance(ApiFactory reportApi) {
    return new ReportNetwork(reportApi);
  }
}
