/*
 * Builds BaseStatusViewModel instances for Dagger from two repository providers. The providers are
 * stored at construction and only queried when get runs. Each get call asks both providers afresh
 * and passes their results to newInstance, which calls the view model constructor directly.
 */
package com.tornedor.access.ui.base;

import com.tornedor.access.repo.DeviceStatusRepository;
import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseStatusViewModel_Factory implements Factory<BaseStatusViewModel> {
  private final Provider<DeviceStatusRepository> deviceStatusRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BaseStatusViewModel_Factory(
      Provider<DeviceStatusRepository> deviceStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.deviceStatusRepositoryProvider = deviceStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BaseStatusViewModel get() {
    // Device status repository is resolved first, then the user repository, matching the
    // constructor's parameter order.
    return newInstance(deviceStatusRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BaseStatusViewModel_Factory create(
      Provider<DeviceStatusRepository> deviceStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BaseStatusViewModel_Factory(deviceStatusRepositoryProvider, userRepositoryProvider);
  }

  /**
   * A construction path that skips the providers, for callers that already hold both repositories.
   */
  public static BaseStatusViewModel newInstance(DeviceStatusRepository deviceStatusRepository,
      UserRepository userRepository) {
    return new BaseStatusViewModel(deviceStatusRepository, userRepository);
  }
}
