/*
 * Builds HealthNetwork objects from the ApiFactory the held provider returns. The provider is read
 * on each get, not when the factory is created. Each get yields a new HealthNetwork, and create
 * returns a new factory on every call.
 */
package com.tornedor.access.sdk.data.network.health;

import com.tornedor.access.sdk.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthNetwork_Factory implements Factory<HealthNetwork> {
  private final Provider<ApiFactory> healthApiProvider;

  public HealthNetwork_Factory(Provider<ApiFactory> healthApiProvider) {
    this.healthApiProvider = healthApiProvider;
  }

  @Override
  public HealthNetwork get() {
    return newInstance(healthApiProvider.get());
  }

  public static HealthNetwork_Factory create(Provider<ApiFactory> healthApiProvider) {
    return new HealthNetwork_Factory(healthApiProvider);
  }

  public static HealthNetwork newInstance(ApiFactory healthApi) {
    return new HealthNetwork(healthApi);
  }
}
