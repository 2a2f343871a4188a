package com.tornedor.access.sdk.core.service;

import android.content.Context;

import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BleAdvertiser from a Context, a CryptoProvider, a ServiceListenerRepository and an
 * AdvertiseConfigProvider, all resolved on each get().
 */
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

  // Holds a ServiceListenerRepository. Dagger binds by type, so the name serviceCoroutineScope has
  // no effect on what is supplied.
  private final Provider<ServiceListenerRepository> serviceCoroutineScopeProvider;

  private final Provider<AdvertiseConfigProvider> advertiseConfigProvider;

  public BleAdvertiser_Factory(Provider<Context> contextProvider,
      Provider<CryptoProvider> cryptoProvider,
      Provider<ServiceListenerRepository> serviceCoroutineScopeProvider,
      Provider<AdvertiseConfigProvider> advertiseConfigProvider) {
    this.contextProvider = contextProvider;
    this.cryptoProvider = cryptoProvider;
    this.serviceCoroutineScopeProvider = serviceCoroutineScopeProvider;
    this.advertiseConfigProvider = advertiseConfigProvider;
  }

  @Override
  public BleAdvertiser get() {
    // All four providers are resolved in declaration order, and a new BleAdvertiser is built on
    // every call.
    return newInstance(contextProvider.get(), cryptoProvider.get(), serviceCoroutineScopeProvider.get(), advertiseConfigProvider.get());
  }

  public static BleAdvertiser_Factory create(Provider<Context> contextProvider,
      Provider<CryptoProvider> cryptoProvider,
      Provider<ServiceListenerRepository> serviceCoroutineScopeProvider,
      Provider<AdvertiseConfigProvider> advertiseConfigProvider) {
    return new BleAdvertiser_Factory(contextProvider, cryptoProvider, serviceCoroutineScopeProvider, advertiseConfigProvider);
  }

  public static BleAdvertiser newInstance(Context context, CryptoProvider cryptoProvider,
      ServiceListenerRepository serviceCoroutineScope,
      AdvertiseConfigProvider advertiseConfigProvider) {
    return new BleAdvertiser(context, cryptoProvider, serviceCoroutineScope, advertiseConfigProvider);
  }
}
