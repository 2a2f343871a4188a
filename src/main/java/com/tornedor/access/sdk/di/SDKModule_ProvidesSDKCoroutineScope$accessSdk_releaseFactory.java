/*
 * Supplies a CoroutineScope from the SDK-scope method of SDKModule: get() calls the module and
 * rejects a null result through checkNotNullFromProvides.
 */
package com.tornedor.access.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class SDKModule_ProvidesSDKCoroutineScope$accessSdk_releaseFactory implements Factory<CoroutineScope> {
  private final SDKModule module;

  public SDKModule_ProvidesSDKCoroutineScope$accessSdk_releaseFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Each get() invokes the module again, so whether that yields one shared scope or a new one is
    // up to the module.
    return providesSDKCoroutineScope$accessSdk_release(module);
  }

  public static SDKModule_ProvidesSDKCoroutineScope$accessSdk_releaseFactory create(SDKModule module) {
    return new SDKModule_ProvidesSDKCoroutineScope$accessSdk_releaseFactory(module);
  }

  public static CoroutineScope providesSDKCoroutineScope$accessSdk_release(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSDKCoroutineScope$accessSdk_release());
  }
}
