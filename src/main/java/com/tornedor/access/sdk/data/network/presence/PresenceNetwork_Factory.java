/*
 * Builds PresenceNetwork objects from the ApiFactory the held provider returns. The provider is
 * only read inside get, once per call, and each call yields a new PresenceNetwork. create and
 * newInstance likewise make a new object on every call.
 */
package com.tornedor.access.sdk.data.network.presence;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenceNetwork_Factory implements Factory<PresenceNetwork> {
  private final Provider<ApiFactory> presenceApiProviderProvider;

  public PresenceNetwork_Factory(Provider<ApiFactory> presenceApiProviderProvider) {
    this.presenceApiProviderProvider = presenceApiProviderProvider;
  }

  @Override
  public PresenceNetwork get() {
    return newInstance(presenceApiProviderProvider.get());
  }

  public static PresenceNetwork_Factory create(Provider<ApiFactory> presenceApiProviderProvider) {
    return new PresenceNetwork_Factory(presenceApiProviderProvider);
  }

  public static PresenceNetwork newInstance(ApiFactory presenceApiProvider) {
    return new PresenceNetwork(presenceApiProvider);
  }
}
