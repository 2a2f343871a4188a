/*
 * Produces EnterAccountViewModel instances for Dagger from a single UserRepository provider. The
 * provider is stored at construction; each get resolves it and hands the repository to
 * newInstance, which calls the constructor.
 */
package com.tornedor.access.ui.login;

import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterAccountViewModel_Factory implements Factory<EnterAccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EnterAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EnterAccountViewModel get() {
    // Asks the provider every time; whether the repository is shared depends on how it is bound.
    return newInstance(userRepositoryProvider.get());
  }

  public static EnterAccountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EnterAccountViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Lets callers build the view model from a repository they already hold.
   */
  public static EnterAccountViewModel newInstance(UserRepository userRepository) {
    return new EnterAccountViewModel(userRepository);
  }
}
