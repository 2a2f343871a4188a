/*
 * Builds AppPreference objects for Dagger. get() takes a Context from the injected provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.tornedor.access.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreference_Factory implements Factory<AppPreference> {
  private final Provider<Context> contextProvider;

  public AppPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreference get() {
    // The Context is requested again on every get(), so whether instances share one depends on how
    // that provider is bound.
    return newInstance(contextProvider.get());
  }

  public static AppPreference_Factory create(Provider<Context> contextProvider) {
    return new AppPreference_Factory(contextProvider);
  }

  public static AppPreference newInstance(Context context) {
    return new AppPreference(context);
  }
}
