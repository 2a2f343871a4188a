/*
 * Builds HomeViewModel instances from four providers. The constructor or create() only stores the
 * providers. Each get() call then takes one value from each provider, in constructor order, and
 * passes them to newInstance(). newInstance() calls the HomeViewModel constructor directly.
 */
package com.tornedor.access.ui.main;

import com.tornedor.access.repo.AppUpgradeRepository;
import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.util.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The factory holds the providers, not their values, so every get() resolves the dependencies
   * again. Whether that gives new or shared objects depends on how each provider is bound.
   */
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppUpgradeRepository> upgradeRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public HomeViewModel_Factory(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppUpgradeRepository> upgradeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeViewModel get() {
    // The arguments must follow the HomeViewModel constructor's order: SDK client, user
    // repository, upgrade repository, dispatcher provider. Swapping the two repositories would not
    // compile only if their types differ, which they do here.
    return newInstance(accessSdkClientProvider.get(), userRepositoryProvider.get(), upgradeRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so callers can build the factory through a static
   * method.
   */
  public static HomeViewModel_Factory create(
      Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppUpgradeRepository> upgradeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new HomeViewModel_Factory(accessSdkClientProvider, userRepositoryProvider, upgradeRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds a view model without any providers, for callers that already hold the four
   * dependencies. Each call creates a new HomeViewModel.
   */
  public static HomeViewModel newInstance(AccessSdkClient accessSdkClient,
      UserRepository userRepository, AppUpgradeRepository upgradeRepository,
      DispatcherProvider dispatcherProvider) {
    return new HomeViewModel(accessSdkClient, userRepository, upgradeRepository, dispatcherProvider);
  }
}
