/*
 * Builds AdvertiseConfigProvider from one CryptoProvider provider. create() stores the provider,
 * and each get() resolves it and passes the result to newInstance, which calls the constructor, so
 * repeated get() calls yield separate AdvertiseConfigProvider objects.
 */
package com.tornedor.access.sdk.core.service;

import com.tornedor.access.sdk.util.crypto.CryptoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdvertiseConfigProvider_Factory implements Factory<AdvertiseConfigProvider> {
  private final Provider<CryptoProvider> cryptoProvider;

  public AdvertiseConfigProvider_Factory(Provider<CryptoProvider> cryptoProvider) {
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public AdvertiseConfigProvider get() {
    return newInstance(cryptoProvider.get());
  }

  public static AdvertiseConfigProvider_Factory create(Provider<CryptoProvider> cryptoProvider) {
    return new AdvertiseConfigProvider_Factory(cryptoProvider);
  }

  public static AdvertiseConfigProvider newInstance(CryptoProvider cryptoProvider) {
    return new AdvertiseConfigProvider(cryptoProvider);
  }
}
