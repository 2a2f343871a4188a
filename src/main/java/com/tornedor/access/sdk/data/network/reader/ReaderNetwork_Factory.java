/*
 * Builds ReaderNetwork objects from the ApiFactory the held provider returns. The provider is read
 * on each get, not when the factory is made, and each get yields a new ReaderNetwork.
 */
package com.tornedor.access.sdk.data.network.reader;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderNetwork_Factory implements Factory<ReaderNetwork> {
  private final Provider<ApiFactory> readerApiProvider;

  public ReaderNetwork_Factory(Provider<ApiFactory> readerApiProvider) {
    this.readerApiProvider = readerApiProvider;
  }

  @Override
  public ReaderNetwork get() {
    return newInstance(readerApiProvider.get());
  }

  public static ReaderNetwork_Factory create(Provider<ApiFactory> readerApiProvider) {
    return new ReaderNetwork_Factory(readerApiProvider);
  }

  public static ReaderNetwork newInstance(ApiFactory readerApi) {
    return new ReaderNetwork(readerApi);
  }
}
