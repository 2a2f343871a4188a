/*
 * Builds OAuthTokenStore objects from two providers, one for CachePreferences and one for
 * KeystoreProvider. Each get call reads both providers, preferences first, then passes the pair to
 * newInstance, which calls the store constructor. Nothing is cached, so repeated calls yield
 * separate stores even when the providers hand back the same dependencies.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.cache.CachePreferences;
import com.tornedor.access.sdk.util.crypto.KeystoreProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuthTokenStore_Factory implements Factory<OAuthTokenStore> {
  private final Provider<CachePreferences> cachePreferencesProvider;

  private final Provider<KeystoreProvider> keystoreProvider;

  public OAuthTokenStore_Factory(Provider<CachePreferences> cachePreferencesProvider,
      Provider<KeystoreProvider> keystoreProvider) {
    this.cachePreferencesProvider = cachePreferencesProvider;
    this.keystoreProvider = keystoreProvider;
  }

  @Override
  public OAuthTokenStore get() {
    return newInstance(cachePreferencesProvider.get(), keystoreProvider.get());
  }

  public static OAuthTokenStore_Factory create(
      Provider<CachePreferences> cachePreferencesProvider,
      Provider<KeystoreProvider> keystoreProvider) {
    return new OAuthTokenStore_Factory(cachePreferencesProvider, keystoreProvider);
  }

  // Argument order matches the store constructor: preferences first, then keystore.
  public static OAuthTokenStore newInstance(CachePreferences cachePreferences,
      KeystoreProvider keystoreProvider) {
    return new OAuthTokenStore(cachePreferences, keystoreProvider);
  }
}
