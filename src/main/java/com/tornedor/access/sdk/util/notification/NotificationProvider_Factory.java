package com.tornedor.access.sdk.util.notification;

import android.content.Context;

import com.tornedor.access.sdk.data.InternalConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NotificationProvider instances. Every get() call resolves both providers and returns a
 * new object; nothing is cached here.
 */
public final class NotificationProvider_Factory implements Factory<NotificationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  public NotificationProvider_Factory(Provider<Context> contextProvider,
      Provider<InternalConfigProvider> internalConfigProvider) {
    this.contextProvider = contextProvider;
    this.internalConfigProvider = internalConfigProvider;
  }

  @Override
  public NotificationProvider get() {
    // Context is resolved before InternalConfigProvider, which matches the constructor's argument
    // order.
    return newInstance(contextProvider.get(), internalConfigProvider.get());
  }

  public static NotificationProvider_Factory create(Provider<Context> contextProvider,
      Provider<InternalConfigProvider> internalConfigProvider) {
    return new NotificationProvider_Factory(contextProvider, internalConfigProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no factory object.
   */
  public static NotificationProvider newInstance(Context context,
      InternalConfigProvider internalConfigProvider) {
    return new NotificationProvider(context, internalConfigProvider);
  }
}
