/*
 * Produces ReaderRepository objects by reading a ReaderNetwork from its single provider whenever
 * get is called and handing it to newInstance, so each call builds a new repository.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.network.reader.ReaderNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderRepository_Factory implements Factory<ReaderRepository> {
  private final Provider<ReaderNetwork> readerNetworkProvider;

  public ReaderRepository_Factory(Provider<ReaderNetwork> readerNetworkProvider) {
    this.readerNetworkProvider = readerNetworkProvider;
  }

  @Override
  public ReaderRepository get() {
    return newInstance(readerNetworkProvider.get());
  }

  public static ReaderRepository_Factory create(Provider<ReaderNetwork> readerNetworkProvider) {
    return new ReaderRepository_Factory(readerNetworkProvider);
  }

  // Direct construction path for callers that already have a ReaderNetwork and need no provider.
  public static ReaderRepository newInstance(ReaderNetwork readerNetwork) {
    return new ReaderRepository(readerNetwork);
  }
}
