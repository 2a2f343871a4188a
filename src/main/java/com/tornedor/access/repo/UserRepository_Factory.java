/*
 * Wires an AccessSdkClient and a UserDataSource into new UserRepository objects for Dagger. get()
 * resolves the SDK client provider first and the data source provider second, then delegates to
 * newInstance. create() wraps the two providers in a new factory.
 */
package com.tornedor.access.repo;

import com.tornedor.access.datasource.UserDataSource;
import com.tornedor.access.sdk.AccessSdkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Pairs the SDK client with the user data source. The field name userDataSourceProvider is also
 * the parameter name used by create() and the constructor.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public UserRepository_Factory(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // The factory caches neither provider value, so each get() returns a separate repository built
    // from whatever the providers return at that moment.
    return newInstance(accessSdkClientProvider.get(), userDataSourceProvider.get());
  }

  public static UserRepository_Factory create(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new UserRepository_Factory(accessSdkClientProvider, userDataSourceProvider);
  }

  public static UserRepository newInstance(AccessSdkClient accessSdkClient,
      UserDataSource userDataSource) {
    return new UserRepository(accessSdkClient, userDataSource);
  }
}
