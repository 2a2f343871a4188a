/*
 * Provides GrantEntityDao for injection: each get() resolves the SDKDatabase provider and gives
 * the database to SDKModule, which returns the DAO. The static helper runs the result through
 * checkNotNullFromProvides, so a null DAO becomes a NullPointerException rather than an injected
 * null.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.presence.GrantEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesGrantEntityDao$accessSdk_releaseFactory implements Factory<GrantEntityDao> {
  private final SDKModule module;

  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvidesGrantEntityDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public GrantEntityDao get() {
    // The database lookup happens first, as an argument, before the module method runs.
    return providesGrantEntityDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvidesGrantEntityDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvidesGrantEntityDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  public static GrantEntityDao providesGrantEntityDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesGrantEntityDao$accessSdk_release(sdkDatabase));
  }
}
