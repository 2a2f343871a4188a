/*
 * Creates UserDataSource objects for Dagger from two providers, one for AppPreference and one for
 * Moshi. get() resolves both in constructor order and newInstance does the construction. create()
 * is the static entry point that wraps the two providers.
 */
package com.tornedor.access.datasource;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<Moshi> moshiProvider;

  public UserDataSource_Factory(Provider<AppPreference> appPreferenceProvider,
      Provider<Moshi> moshiProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UserDataSource get() {
    // Java evaluates arguments left to right, so the AppPreference provider is queried before the
    // Moshi provider.
    return newInstance(appPreferenceProvider.get(), moshiProvider.get());
  }

  public static UserDataSource_Factory create(Provider<AppPreference> appPreferenceProvider,
      Provider<Moshi> moshiProvider) {
    return new UserDataSource_Factory(appPreferenceProvider, moshiProvider);
  }

  public static UserDataSource newInstance(AppPreference appPreference, Moshi moshi) {
    return new UserDataSource(appPreference, moshi);
  }
}
