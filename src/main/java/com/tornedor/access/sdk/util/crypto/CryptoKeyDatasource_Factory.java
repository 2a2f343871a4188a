/*
 * Builds CryptoKeyDatasource objects for Dagger from two providers, one for CachePreferences and
 * one for KeystoreProvider. create only stores the providers and does not resolve them. Resolution
 * waits until get(), which fetches both and passes them to newInstance in constructor order,
 * producing a new datasource on each call.
 */
package com.tornedor.access.sdk.util.crypto;

import com.tornedor.access.sdk.data.cache.CachePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoKeyDatasource_Factory implements Factory<CryptoKeyDatasource> {
  private final Provider<CachePreferences> cachePreferencesProvider;

  private final Provider<KeystoreProvider> keystoreProvider;

  public CryptoKeyDatasource_Factory(Provider<CachePreferences> cachePreferencesProvider,
      Provider<KeystoreProvider> keystoreProvider) {
    this.cachePreferencesProvider = cachePreferencesProvider;
    this.keystoreProvider = keystoreProvider;
  }

  @Override
  public CryptoKeyDatasource get() {
    // Both providers are asked on every call: cache preferences first, then the keystore.
    return newInstance(cachePreferencesProvider.get(), keystoreProvider.get());
  }

  public static CryptoKeyDatasource_Factory create(
      Provider<CachePreferences> cachePreferencesProvider,
      Provider<KeystoreProvider> keystoreProvider) {
    return new CryptoKeyDatasource_Factory(cachePreferencesProvider, keystoreProvider);
  }

  public static CryptoKeyDatasource newInstance(CachePreferences cachePreferences,
      KeystoreProvider keystoreProvider) {
    return new CryptoKeyDatasource(cachePreferences, keystoreProvider);
  }
}
