/*
 * Builds UserRepository objects from three providers: a UserNetwork, an OAuthTokenStore and an
 * OAuthNetwork. Each get call reads the three in that order and passes them to newInstance, which
 * calls the repository constructor, so each call returns a new repository.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.network.oauth.OAuthNetwork;
import com.tornedor.access.sdk.data.network.user.UserNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserNetwork> userNetworkProvider;

  private final Provider<OAuthTokenStore> oAuthTokenStoreProvider;

  private final Provider<OAuthNetwork> oAuthNetworkProvider;

  public UserRepository_Factory(Provider<UserNetwork> userNetworkProvider,
      Provider<OAuthTokenStore> oAuthTokenStoreProvider, Provider<OAuthNetwork> oAuthNetworkProvider) {
    this.userNetworkProvider = userNetworkProvider;
    this.oAuthTokenStoreProvider = oAuthTokenStoreProvider;
    this.oAuthNetworkProvider = oAuthNetworkProvider;
  }

  @Override
  public UserRepository get() {
    // Each provider is read anew on every call. Whether the token store is shared between
    // repositories depends on what its provider returns, not on this factory.
    return newInstance(userNetworkProvider.get(), oAuthTokenStoreProvider.get(), oAuthNetworkProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserNetwork> userNetworkProvider,
      Provider<OAuthTokenStore> oAuthTokenStoreProvider, Provider<OAuthNetwork> oAuthNetworkProvider) {
    return new UserRepository_Factory(userNetworkProvider, oAuthTokenStoreProvider, oAuthNetworkProvider);
  }

  public static UserRepository newInstance(UserNetwork userNetwork, OAuthTokenStore oAuthTokenStore, OAuthNetwork oAuthNetwork) {
    return new UserRepository(userNetwork, oAuthTokenStore, oAuthNetwork);
  }
}
