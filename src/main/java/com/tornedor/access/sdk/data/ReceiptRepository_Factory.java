/*
 * Builds ReceiptRepository objects from a ReceiptNetwork provider and a ReceiptLocalDatasource
 * provider. Each get call reads the network provider first, then the local one, and gives both to
 * newInstance, which constructs a new repository. The create method and the constructor only store
 * the providers and do no work of their own.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.cache.receipt.ReceiptLocalDatasource;
import com.tornedor.access.sdk.data.network.receipt.ReceiptNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptRepository_Factory implements Factory<ReceiptRepository> {
  private final Provider<ReceiptNetwork> receiptNetworkProvider;

  private final Provider<ReceiptLocalDatasource> receiptLocalDatasourceProvider;

  public ReceiptRepository_Factory(Provider<ReceiptNetwork> receiptNetworkProvider,
      Provider<ReceiptLocalDatasource> receiptLocalDatasourceProvider) {
    this.receiptNetworkProvider = receiptNetworkProvider;
    this.receiptLocalDatasourceProvider = receiptLocalDatasourceProvider;
  }

  @Override
  public ReceiptRepository get() {
    return newInstance(receiptNetworkProvider.get(), receiptLocalDatasourceProvider.get());
  }

  public static ReceiptRepository_Factory create(
      Provider<ReceiptNetwork> receiptNetworkProvider,
      Provider<ReceiptLocalDatasource> receiptLocalDatasourceProvider) {
    return new ReceiptRepository_Factory(receiptNetworkProvider, receiptLocalDatasourceProvider);
  }

  // The network comes before the local data source here, unlike PresenceRepository, which takes
  // its local source first.
  public static ReceiptRepository newInstance(ReceiptNetwork receiptNetwork,
      ReceiptLocalDatasource receiptLocalDatasource) {
    return new ReceiptRepository(receiptNetwork, receiptLocalDatasource);
  }
}
