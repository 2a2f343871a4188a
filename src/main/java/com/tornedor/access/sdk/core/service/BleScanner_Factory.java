/*
 * Supplies BleScanner instances from five providers, including a ScanConfigProvider, a
 * ScanResultHandler and a CoroutineScope. create() stores the providers without resolving them.
 * Each get() resolves all five in constructor order and hands them to newInstance, which calls the
 * constructor.
 */
package com.tornedor.access.sdk.core.service;

import android.content.Context;

import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BleScanner_Factory implements Factory<BleScanner> {
  private final Provider<Context> contextProvider;

  private final Provider<ScanConfigProvider> scanConfigProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  // ScanResultHandler also takes a ScanConfigProvider. ScanConfigProvider_Factory.get() builds a
  // new object on each call, so the scanner and handler share one configuration only if that
  // binding is scoped.
  private final Provider<ScanResultHandler> scanResultHandlerProvider;

  // Only one CoroutineScope is injected here, so the binding behind this provider decides which
  // scope the scanner runs in, not this class.
  private final Provider<CoroutineScope> scopeProvider;

  public BleScanner_Factory(Provider<Context> contextProvider,
      Provider<ScanConfigProvider> scanConfigProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<ScanResultHandler> scanResultHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scanConfigProvider = scanConfigProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.scanResultHandlerProvider = scanResultHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BleScanner get() {
    return newInstance(contextProvider.get(), scanConfigProvider.get(), serviceListenerRepositoryProvider.get(), scanResultHandlerProvider.get(), scopeProvider.get());
  }

  public static BleScanner_Factory create(Provider<Context> contextProvider,
      Provider<ScanConfigProvider> scanConfigProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<ScanResultHandler> scanResultHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new BleScanner_Factory(contextProvider, scanConfigProvider, serviceListenerRepositoryProvider, scanResultHandlerProvider, scopeProvider);
  }

  public static BleScanner newInstance(Context context, ScanConfigProvider scanConfigProvider,
      ServiceListenerRepository serviceListenerRepository, ScanResultHandler scanResultHandler,
      CoroutineScope scope) {
    return new BleScanner(context, scanConfigProvider, serviceListenerRepository, scanResultHandler, scope);
  }
}
