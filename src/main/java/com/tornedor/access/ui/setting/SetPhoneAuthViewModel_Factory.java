/*
 * Builds SetPhoneAuthViewModel instances: get() asks the stored provider for a UserRepository on
 * every call and passes it to newInstance(), while create() and newInstance() let callers build
 * the factory or the view model directly.
 */
package com.tornedor.access.ui.setting;

import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPhoneAuthViewModel_Factory implements Factory<SetPhoneAuthViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SetPhoneAuthViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetPhoneAuthViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SetPhoneAuthViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SetPhoneAuthViewModel_Factory(userRepositoryProvider);
  }

  public static SetPhoneAuthViewModel newInstance(UserRepository userRepository) {
    return new SetPhoneAuthViewModel(userRepository);
  }
}
