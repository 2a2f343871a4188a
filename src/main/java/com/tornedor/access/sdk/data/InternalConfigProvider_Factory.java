/*
 * Wraps an ApiFactory provider so Dagger can obtain InternalConfigProvider objects: get fetches
 * the ApiFactory at call time, and newInstance constructs a new InternalConfigProvider around it.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalConfigProvider_Factory implements Factory<InternalConfigProvider> {
  private final Provider<ApiFactory> apiFactoryProvider;

  public InternalConfigProvider_Factory(Provider<ApiFactory> apiFactoryProvider) {
    // No null check is made here, so a null provider surfaces as a NullPointerException only when
    // get is first called.
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public InternalConfigProvider get() {
    return newInstance(apiFactoryProvider.get());
  }

  public static InternalConfigProvider_Factory create(Provider<ApiFactory> apiFactoryProvider) {
    return new InternalConfigProvider_Factory(apiFactoryProvider);
  }

  public static InternalConfigProvider newInstance(ApiFactory apiFactory) {
    return new InternalConfigProvider(apiFactory);
  }
}
