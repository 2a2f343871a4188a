/*
 * Builds SplashViewModel instances for Dagger: get pulls a UserRepository from the stored provider
 * and hands it to newInstance, which calls the constructor directly.
 */
package com.tornedor.access.ui.splash;

import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SplashViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // A new SplashViewModel is built on every call; nothing is cached here.
    return newInstance(userRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider);
  }

  public static SplashViewModel newInstance(UserRepository userRepository) {
    return new SplashViewModel(userRepository);
  }
}
