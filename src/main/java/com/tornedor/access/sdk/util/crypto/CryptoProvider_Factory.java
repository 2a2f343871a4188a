/*
 * Builds CryptoProvider objects for Dagger from a single CryptoKeyDatasource provider. The
 * provider is only stored at creation. get() resolves it each time and passes the datasource to
 * newInstance, so each call yields a new CryptoProvider.
 */
package com.tornedor.access.sdk.util.crypto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoProvider_Factory implements Factory<CryptoProvider> {
  private final Provider<CryptoKeyDatasource> cryptoKeyDatasourceProvider;

  public CryptoProvider_Factory(Provider<CryptoKeyDatasource> cryptoKeyDatasourceProvider) {
    this.cryptoKeyDatasourceProvider = cryptoKeyDatasourceProvider;
  }

  @Override
  public CryptoProvider get() {
    return newInstance(cryptoKeyDatasourceProvider.get());
  }

  public static CryptoProvider_Factory create(
      Provider<CryptoKeyDatasource> cryptoKeyDatasourceProvider) {
    return new CryptoProvider_Factory(cryptoKeyDatasourceProvider);
  }

  public static CryptoProvider newInstance(CryptoKeyDatasource cryptoKeyDatasource) {
    return new CryptoProvider(cryptoKeyDatasource);
  }
}
