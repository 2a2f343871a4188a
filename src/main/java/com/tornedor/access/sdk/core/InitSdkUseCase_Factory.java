/*
 * Builds InitSdkUseCase for injection from seven providers, which it holds so that nothing is
 * resolved until get is called. get asks each provider in turn, in the constructor's parameter
 * order. It passes the results to newInstance, which calls the use case constructor, so each get
 * yields a new use case. newInstance also builds one from values already at hand, with no
 * providers involved.
 */
package com.tornedor.access.sdk.core;

import android.content.Context;
import com.tornedor.access.sdk.api.ApiFactory;
import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;
import com.tornedor.access.sdk.util.notification.NotificationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitSdkUseCase_Factory implements Factory<InitSdkUseCase> {
  /**
   * The factory keeps providers rather than values, so dependencies are looked up on each get and
   * not when the factory is made.
   */
  private final Provider<SdkTimedJobRunner> sdkTimedJobRunnerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<InternalConfigProvider> internalConfigProviderProvider;

  private final Provider<NotificationProvider> notificationProviderProvider;

  private final Provider<CryptoProvider> cryptoProviderProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  private final Provider<Context> contextProvider;

  public InitSdkUseCase_Factory(Provider<SdkTimedJobRunner> sdkTimedJobRunnerProvider, Provider<SessionController> sessionControllerProvider, Provider<InternalConfigProvider> internalConfigProviderProvider, Provider<NotificationProvider> notificationProviderProvider, Provider<CryptoProvider> cryptoProviderProvider, Provider<ApiFactory> apiFactoryProvider, Provider<Context> contextProvider) {
    this.sdkTimedJobRunnerProvider = sdkTimedJobRunnerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.internalConfigProviderProvider = internalConfigProviderProvider;
    this.notificationProviderProvider = notificationProviderProvider;
    this.cryptoProviderProvider = cryptoProviderProvider;
    this.apiFactoryProvider = apiFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InitSdkUseCase get() {
    // Providers are called left to right. If one throws, the rest are not called and no use case
    // is built.
    return newInstance(sdkTimedJobRunnerProvider.get(), sessionControllerProvider.get(), internalConfigProviderProvider.get(), notificationProviderProvider.get(), cryptoProviderProvider.get(), apiFactoryProvider.get(), contextProvider.get());
  }

  /**
   * Works the same as the public constructor and caches nothing: each call makes a new factory.
   */
  public static InitSdkUseCase_Factory create(Provider<SdkTimedJobRunner> sdkTimedJobRunnerProvider, Provider<SessionController> sessionControllerProvider, Provider<InternalConfigProvider> internalConfigProviderProvider, Provider<NotificationProvider> notificationProviderProvider, Provider<CryptoProvider> cryptoProviderProvider, Provider<ApiFactory> apiFactoryProvider, Provider<Context> contextProvider) {
    return new InitSdkUseCase_Factory(sdkTimedJobRunnerProvider, sessionControllerProvider, internalConfigProviderProvider, notificationProviderProvider, cryptoProviderProvider, apiFactoryProvider, contextProvider);
  }

  /**
   * The argument order matches the InitSdkUseCase constructor, which takes these seven types in
   * this order.
   */
  public static InitSdkUseCase newInstance(SdkTimedJobRunner sdkTimedJobRunner, SessionController sessionController, InternalConfigProvider internalConfigProvider, NotificationProvider notificationProvider, CryptoProvider cryptoProvider, ApiFactory apiFactory, Context context) {
    return new InitSdkUseCase(sdkTimedJobRunner, sessionController, internalConfigProvider, notificationProvider, cryptoProvider, apiFactory, context);
  }
}
