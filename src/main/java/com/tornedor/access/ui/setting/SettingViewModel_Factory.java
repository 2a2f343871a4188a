/*
 * Builds SettingViewModel instances from two providers: get() fetches an AccessSdkClient and a
 * UserRepository and passes them to newInstance(), while create() wraps the providers in a new
 * factory and newInstance() builds a view model from ready dependencies.
 */
package com.tornedor.access.ui.setting;

import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.sdk.AccessSdkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingViewModel_Factory(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Arguments are fetched in constructor order, AccessSdkClient first and then UserRepository,
    // and each get() asks both providers again, so whether instances are shared is up to those
    // providers.
    return newInstance(accessSdkClientProvider.get(), userRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingViewModel_Factory(accessSdkClientProvider, userRepositoryProvider);
  }

  public static SettingViewModel newInstance(AccessSdkClient accessSdkClient,
      UserRepository userRepository) {
    return new SettingViewModel(accessSdkClient, userRepository);
  }
}
