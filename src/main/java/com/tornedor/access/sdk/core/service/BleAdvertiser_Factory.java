/*
 * Supplies BleAdvertiser instances from four providers: an Android Context, a CryptoProvider, a
 * ServiceListenerRepository and an AdvertiseConfigProvider. create() only stores the providers.
 * Each get() resolves all four in constructor order and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.tornedor.access.sdk.core.service;

import android.content.Context;

import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;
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
public final class BleAdvertiser_Factory implements Factory<BleAdvertiser> {
  private final Provider<Context> contextProvider;

  private final Provider<CryptoProvider> cryptoProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  // AdvertiseConfigProvider also takes a CryptoProvider through its own factory. The advertiser
  // and its config therefore get the same or different CryptoProvider objects depending on how
  // cryptoProvider is scoped.
  private final Provider<AdvertiseConfigProvider> advertiseConfigProvider;

  public BleAdvertiser_Factory(Provider<Context> contextProvider,
      Provider<CryptoProvider> cryptoProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<AdvertiseConfigProvider> advertiseConfigProvider) {
    this.contextProvider = contextProvider;
    this.cryptoProvider = cryptoProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.advertiseConfigProvider = advertiseConfigProvider;
  }

  @Override
  public BleAdvertiser get() {
    // Each call yields a new BleAdvertiser, so keeping a single advertiser depends on the
    // binding's scope or on the caller holding on to the result.
    return newInstance(contextProvider.get(), cryptoProvider.get(), serviceListenerRepositoryProvider.get(), advertiseConfigProvider.get());
  }

  public static BleAdvertiser_Factory create(Provider<Context> contextProvider,
      Provider<CryptoProvider> cryptoProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<AdvertiseConfigProvider> advertiseConfigProvider) {
    return new BleAdvertiser_Factory(contextProvider, cryptoProvider, serviceListenerRepositoryProvider, advertiseConfigProvider);
  }

  public static BleAdvertiser newInstance(Context context, CryptoProvider cryptoProvider,
      ServiceListenerRepository serviceListenerRepository,
      AdvertiseConfigProvider advertiseConfigProvider) {
    return new BleAdvertiser(context, cryptoProvider, serviceListenerRepository, advertiseConfigProvider);
  }
}
