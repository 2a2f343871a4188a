/*
 * Builds SetNameViewModel instances: get() asks the stored provider for a UserRepository on each
 * call and passes it to newInstance(), while create() and newInstance() let callers build the
 * factory or the view model directly.
 */
package com.tornedor.access.ui.setting;

import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNameViewModel_Factory implements Factory<SetNameViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SetNameViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetNameViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SetNameViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SetNameViewModel_Factory(userRepositoryProvider);
  }

  public static SetNameViewModel newInstance(UserRepository userRepository) {
    return new SetNameViewModel(userRepository);
  }
}
