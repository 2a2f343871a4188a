/*
 * Supplies ReceiptLocalDatasource objects to the dependency graph, each built around the
 * ReceiptDao the held provider returns at that moment. The provider is read only inside get, never
 * when the factory is made. Each get builds a new data source.
 */
package com.tornedor.access.sdk.data.cache.receipt;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptLocalDatasource_Factory implements Factory<ReceiptLocalDatasource> {
  private final Provider<ReceiptDao> receiptDaoProvider;

  public ReceiptLocalDatasource_Factory(Provider<ReceiptDao> receiptDaoProvider) {
    this.receiptDaoProvider = receiptDaoProvider;
  }

  @Override
  public ReceiptLocalDatasource get() {
    return newInstance(receiptDaoProvider.get());
  }

  public static ReceiptLocalDatasource_Factory create(Provider<ReceiptDao> receiptDaoProvider) {
    return new ReceiptLocalDatasource_Factory(receiptDaoProvider);
  }

  public static ReceiptLocalDatasource newInstance(ReceiptDao receiptDao) {
    return new ReceiptLocalDatasource(receiptDao);
  }
}
