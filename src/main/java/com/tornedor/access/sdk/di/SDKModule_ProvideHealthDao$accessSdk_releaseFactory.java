/*
 * Supplies a ReaderStatusDao through SDKModule: get() first pulls the SDKDatabase from its
 * provider, then passes it to the module's provide method. checkNotNullFromProvides turns a null
 * result into a NullPointerException, so this factory either returns a DAO or throws.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideHealthDao$accessSdk_releaseFactory implements Factory<ReaderStatusDao> {
  private final SDKModule module;

  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvideHealthDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public ReaderStatusDao get() {
    return provideHealthDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvideHealthDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvideHealthDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  public static ReaderStatusDao provideHealthDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    // The static form lets a caller that already holds the module and the database skip the
    // provider entirely.
    return Preconditions.checkNotNullFromProvides(instance.provideHealthDao$accessSdk_release(sdkDatabase));
  }
}
