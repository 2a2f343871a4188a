/*
 * Produces the SDKDatabase from an Android Context via SDKModule: get() resolves the Context
 * provider, calls the module with it and passes the result through checkNotNullFromProvides, which
 * throws NullPointerException on null.
 */
package com.tornedor.access.sdk.di;

import android.content.Context;
import com.tornedor.access.sdk.data.cache.SDKDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSDKDatabaseFactory implements Factory<SDKDatabase> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSDKDatabaseFactory(SDKModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SDKDatabase get() {
    // There is no caching here: each get() reaches the module again, so a single database instance
    // depends on scoping outside this class.
    return providesSDKDatabase$accessSdk_release(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSDKDatabaseFactory create(SDKModule module, Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSDKDatabaseFactory(module, contextProvider);
  }

  public static SDKDatabase providesSDKDatabase$accessSdk_release(SDKModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSDKDatabase$accessSdk_release(context));
  }
}
