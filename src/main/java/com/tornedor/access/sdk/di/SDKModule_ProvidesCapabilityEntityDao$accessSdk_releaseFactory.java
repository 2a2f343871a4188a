/*
 * Makes CapabilityEntityDao available to injection by routing through SDKModule: the stored
 * database provider is resolved inside get(), and the module's method turns that SDKDatabase into
 * the DAO. A null from the module is not passed on, because checkNotNullFromProvides throws
 * NullPointerException.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesCapabilityEntityDao$accessSdk_releaseFactory implements Factory<CapabilityEntityDao> {
  private final SDKModule module;

  /**
   * Held as a provider, so the database is requested only when a DAO is actually asked for.
   */
  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvidesCapabilityEntityDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public CapabilityEntityDao get() {
    return providesCapabilityEntityDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvidesCapabilityEntityDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvidesCapabilityEntityDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  public static CapabilityEntityDao providesCapabilityEntityDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesCapabilityEntityDao$accessSdk_release(sdkDatabase));
  }
}
