/*
 * Supplies SelfPresenceNetwork instances: get() resolves an ApiFactory from the stored provider
 * and hands it to newInstance, which constructs a new SelfPresenceNetwork on each call.
 */
package com.tornedor.access.sdk.data.network.selfpresence;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfPresenceNetwork_Factory implements Factory<SelfPresenceNetwork> {
  /**
   * The only dependency, read lazily, so building this factory does not create an ApiFactory.
   */
  private final Provider<ApiFactory> selfPresenceApiProviderProvider;

  public SelfPresenceNetwork_Factory(Provider<ApiFactory> selfPresenceApiProviderProvider) {
    this.selfPresenceApiProviderProvider = selfPresenceApiProviderProvider;
  }

  @Override
  public SelfPresenceNetwork get() {
    return newInstance(selfPresenceApiProviderProvider.get());
  }

  public static SelfPresenceNetwork_Factory create(Provider<ApiFactory> selfPresenceApiProviderProvider) {
    return new SelfPresenceNetwork_Factory(selfPresenceApiProviderProvider);
  }

  public static SelfPresenceNetwork newInstance(ApiFactory selfPresenceApiProvider) {
    return new SelfPresenceNetwork(selfPresenceApiProvider);
  }
}
