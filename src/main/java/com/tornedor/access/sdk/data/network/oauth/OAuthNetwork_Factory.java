/*
 * Builds OAuthNetwork objects from two providers, one for an ApiFactory and one for the
 * InternalConfigProvider. Neither provider is read until get runs. Each get then fetches both
 * values again and passes them to newInstance, so every OAuthNetwork it returns is a new object.
 */
package com.tornedor.access.sdk.data.network.oauth;

import com.tornedor.access.sdk.api.ApiFactory;
import com.tornedor.access.sdk.data.InternalConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthNetwork_Factory implements Factory<OAuthNetwork> {
  private final Provider<ApiFactory> oAuthApiProviderProvider;

  private final Provider<InternalConfigProvider> configProviderProvider;

  public OAuthNetwork_Factory(Provider<ApiFactory> oAuthApiProviderProvider, Provider<InternalConfigProvider> configProviderProvider) {
    this.oAuthApiProviderProvider = oAuthApiProviderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public OAuthNetwork get() {
    // The ApiFactory is requested before the InternalConfigProvider, matching the OAuthNetwork
    // constructor order, so if the first provider throws, the second is never asked.
    return newInstance(oAuthApiProviderProvider.get(), configProviderProvider.get());
  }

  public static OAuthNetwork_Factory create(Provider<ApiFactory> oAuthApiProviderProvider, Provider<InternalConfigProvider> configProviderProvider) {
    return new OAuthNetwork_Factory(oAuthApiProviderProvider, configProviderProvider);
  }

  public static OAuthNetwork newInstance(ApiFactory oAuthApiProvider, InternalConfigProvider configProvider) {
    return new OAuthNetwork(oAuthApiProvider, configProvider);
  }
}
