/*
 * Exposes a LogEntityDao to the graph by delegating to SDKModule: each get() resolves the
 * SDKDatabase provider and hands that database to the module. A null return from the module is
 * rejected by checkNotNullFromProvides with a NullPointerException.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.util.log.LogEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideLogEntityDao$accessSdk_releaseFactory implements Factory<LogEntityDao> {
  private final SDKModule module;

  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvideLogEntityDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public LogEntityDao get() {
    // Nothing is cached here, so any reuse of the database or the DAO is decided by the provider
    // and the module.
    return provideLogEntityDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvideLogEntityDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvideLogEntityDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  public static LogEntityDao provideLogEntityDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogEntityDao$accessSdk_release(sdkDatabase));
  }
}
