/*
 * Builds AnalyticsProvider objects for Dagger. get pulls a Context from the stored provider and
 * passes it to newInstance, which calls the constructor, so every get yields a fresh instance.
 */
package com.tornedor.access.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsProvider_Factory implements Factory<AnalyticsProvider> {
  private final Provider<Context> contextProvider;

  public AnalyticsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsProvider_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsProvider_Factory(contextProvider);
  }

  public static AnalyticsProvider newInstance(Context context) {
    return new AnalyticsProvider(context);
  }
}
