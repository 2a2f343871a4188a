/*
 * Produces AppUpgradeRepository for Dagger from a Context and an AppUpgradeRemoteDataSource. get()
 * fetches both from their providers, Context first, then passes them to newInstance. Each call to
 * create() stores the two providers in a fresh factory.
 */
package com.tornedor.access.repo;

import android.content.Context;

import com.tornedor.access.datasource.AppUpgradeRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpgradeRepository_Factory implements Factory<AppUpgradeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUpgradeRemoteDataSource> remoteDataSourceProvider;

  public AppUpgradeRepository_Factory(Provider<Context> contextProvider,
      Provider<AppUpgradeRemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AppUpgradeRepository get() {
    // Both providers are asked again on every call, and newInstance calls the constructor, so each
    // get() builds a new repository.
    return newInstance(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppUpgradeRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppUpgradeRemoteDataSource> remoteDataSourceProvider) {
    return new AppUpgradeRepository_Factory(contextProvider, remoteDataSourceProvider);
  }

  /**
   * Lets callers that hold concrete dependencies construct the repository without providers.
   */
  public static AppUpgradeRepository newInstance(Context context,
      AppUpgradeRemoteDataSource remoteDataSource) {
    return new AppUpgradeRepository(context, remoteDataSource);
  }
}
