/*
 * Builds ReceiptNetwork objects from the ApiFactory the held provider returns. The provider is
 * read on each get, not at construction, and each get or newInstance call creates a new
 * ReceiptNetwork.
 */
package com.tornedor.access.sdk.data.network.receipt;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptNetwork_Factory implements Factory<ReceiptNetwork> {
  private final Provider<ApiFactory> receiptApiProvider;

  public ReceiptNetwork_Factory(Provider<ApiFactory> receiptApiProvider) {
    this.receiptApiProvider = receiptApiProvider;
  }

  @Override
  public ReceiptNetwork get() {
    return newInstance(receiptApiProvider.get());
  }

  public static ReceiptNetwork_Factory create(Provider<ApiFactory> receiptApiProvider) {
    return new ReceiptNetwork_Factory(receiptApiProvider);
  }

  public static ReceiptNetwork newInstance(ApiFactory receiptApi) {
    return new ReceiptNetwork(receiptApi);
  }
}
