/*
 * Provides a ReaderCommandDao by asking SDKModule to derive it from the SDKDatabase: get() reads
 * the database from its provider, and the static helper calls the module and checks the result. A
 * module that returns null makes checkNotNullFromProvides throw NullPointerException instead of
 * passing null on.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideReaderCommandDao$accessSdk_releaseFactory implements Factory<ReaderCommandDao> {
  /**
   * Module instance whose provide method is invoked again on every get().
   */
  private final SDKModule module;

  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvideReaderCommandDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public ReaderCommandDao get() {
    return provideReaderCommandDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvideReaderCommandDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvideReaderCommandDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  public static ReaderCommandDao provideReaderCommandDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderCommandDao$accessSdk_release(sdkDatabase));
  }
}
