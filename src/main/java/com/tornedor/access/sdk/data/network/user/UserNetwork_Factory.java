/*
 * Builds UserNetwork objects on demand: each get() takes one ApiFactory from its provider and
 * constructs a new UserNetwork with it, and create() and newInstance offer the same two steps as
 * static calls.
 */
package com.tornedor.access.sdk.data.network.user;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNetwork_Factory implements Factory<UserNetwork> {
  private final Provider<ApiFactory> apiProviderProvider;

  public UserNetwork_Factory(Provider<ApiFactory> apiProviderProvider) {
    this.apiProviderProvider = apiProviderProvider;
  }

  @Override
  public UserNetwork get() {
    return newInstance(apiProviderProvider.get());
  }

  public static UserNetwork_Factory create(Provider<ApiFactory> apiProviderProvider) {
    return new UserNetwork_Factory(apiProviderProvider);
  }

  public static UserNetwork newInstance(ApiFactory apiProvider) {
    return new UserNetwork(apiProvider);
  }
}
