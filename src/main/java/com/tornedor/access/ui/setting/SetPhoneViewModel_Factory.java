/*
 * Builds SetPhoneViewModel instances: get() asks the stored provider for a UserRepository on each
 * call and passes it to newInstance(), while create() and newInstance() let callers build the
 * factory or the view model directly.
 */
package com.tornedor.access.ui.setting;

import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPhoneViewModel_Factory implements Factory<SetPhoneViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SetPhoneViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetPhoneViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SetPhoneViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SetPhoneViewModel_Factory(userRepositoryProvider);
  }

  public static SetPhoneViewModel newInstance(UserRepository userRepository) {
    return new SetPhoneViewModel(userRepository);
  }
}
