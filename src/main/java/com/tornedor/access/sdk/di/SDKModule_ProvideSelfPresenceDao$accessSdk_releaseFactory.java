/*
 * Obtains a SelfPresenceDao for injection: get() takes the SDKDatabase from its provider and lets
 * SDKModule produce the DAO from it. The helper wraps the module call in checkNotNullFromProvides,
 * so a null from the module surfaces as a NullPointerException when the DAO is requested.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideSelfPresenceDao$accessSdk_releaseFactory implements Factory<SelfPresenceDao> {
  private final SDKModule module;

  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvideSelfPresenceDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public SelfPresenceDao get() {
    return provideSelfPresenceDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvideSelfPresenceDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvideSelfPresenceDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  /**
   * Usable without a factory instance, it performs the same module call and null check as get().
   */
  public static SelfPresenceDao provideSelfPresenceDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfPresenceDao$accessSdk_release(sdkDatabase));
  }
}
