/*
 * Builds ReaderDetailBottomSheetViewModel instances for Dagger. It pulls an AccessSdkClient from
 * the stored provider on each get call and hands it to the ViewModel constructor.
 */
package com.tornedor.access.ui.readerdetail;

import com.tornedor.access.sdk.AccessSdkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderDetailBottomSheetViewModel_Factory implements Factory<ReaderDetailBottomSheetViewModel> {
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  public ReaderDetailBottomSheetViewModel_Factory(Provider<AccessSdkClient> accessSdkClientProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
  }

  @Override
  public ReaderDetailBottomSheetViewModel get() {
    // The provider is asked again on every call, so each new ViewModel receives whatever client
    // instance the provider's scope yields at that moment.
    return newInstance(accessSdkClientProvider.get());
  }

  public static ReaderDetailBottomSheetViewModel_Factory create(
      Provider<AccessSdkClient> accessSdkClientProvider) {
    return new ReaderDetailBottomSheetViewModel_Factory(accessSdkClientProvider);
  }

  /**
   * Static path for callers that already hold a resolved client and need no provider.
   */
  public static ReaderDetailBottomSheetViewModel newInstance(AccessSdkClient accessSdkClient) {
    return new ReaderDetailBottomSheetViewModel(accessSdkClient);
  }
}
