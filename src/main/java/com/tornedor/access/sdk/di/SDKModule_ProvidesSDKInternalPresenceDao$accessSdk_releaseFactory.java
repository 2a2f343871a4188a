/*
 * Delivers SDKInternalPresenceDao objects to the graph: get() pulls the SDKDatabase from its
 * provider and asks SDKModule to produce the DAO from it. The static helper checks the module's
 * result with checkNotNullFromProvides, so consumers either get a non-null DAO or the call fails
 * with NullPointerException.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSDKInternalPresenceDao$accessSdk_releaseFactory implements Factory<SDKInternalPresenceDao> {
  private final SDKModule module;

  /**
   * Resolved lazily on every get(), so constructing the factory touches no database.
   */
  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvidesSDKInternalPresenceDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public SDKInternalPresenceDao get() {
    return providesSDKInternalPresenceDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvidesSDKInternalPresenceDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvidesSDKInternalPresenceDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  /**
   * Direct entry point for a caller that already holds both inputs.
   */
  public static SDKInternalPresenceDao providesSDKInternalPresenceDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesSDKInternalPresenceDao$accessSdk_release(sdkDatabase));
  }
}
