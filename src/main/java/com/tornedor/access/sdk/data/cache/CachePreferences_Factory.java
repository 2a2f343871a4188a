/*
 * Builds CachePreferences objects for Dagger. Each get call asks the held Context provider for a
 * Context and passes it to newInstance, so every call yields a new CachePreferences rather than a
 * shared one.
 */
package com.tornedor.access.sdk.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CachePreferences_Factory implements Factory<CachePreferences> {
  private final Provider<Context> contextProvider;

  public CachePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CachePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CachePreferences_Factory create(Provider<Context> contextProvider) {
    return new CachePreferences_Factory(contextProvider);
  }

  public static CachePreferences newInstance(Context context) {
    return new CachePreferences(context);
  }
}
