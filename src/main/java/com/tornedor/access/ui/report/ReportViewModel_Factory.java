/*
 * Builds ReportViewModel instances for Dagger by taking an AccessSdkClient from the stored
 * provider on each get call and passing it to the ReportViewModel constructor.
 */
package com.tornedor.access.ui.report;

import com.tornedor.access.sdk.AccessSdkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  public ReportViewModel_Factory(Provider<AccessSdkClient> accessSdkClientProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
  }

  @Override
  public ReportViewModel get() {
    // The provider is asked again on every call, so the client each ViewModel gets follows the
    // provider's scope.
    return newInstance(accessSdkClientProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<AccessSdkClient> accessSdkClientProvider) {
    return new ReportViewModel_Factory(accessSdkClientProvider);
  }

  /**
   * Static path for callers that already hold a client.
   */
  public static ReportViewModel newInstance(AccessSdkClient accessSdkClient) {
    return new ReportViewModel(accessSdkClient);
  }
}
