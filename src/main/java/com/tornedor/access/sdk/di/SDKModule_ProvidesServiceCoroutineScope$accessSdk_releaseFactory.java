/*
 * Supplies the CoroutineScope that the service-scope method of SDKModule returns: get() delegates
 * to the module, and checkNotNullFromProvides throws NullPointerException if that method returns
 * null.
 */
package com.tornedor.access.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * This class and the SDK-scope factory both produce a CoroutineScope, so which one a consumer
 * receives is decided where the graph binds them, not here.
 */
public final class SDKModule_ProvidesServiceCoroutineScope$accessSdk_releaseFactory implements Factory<CoroutineScope> {
  private final SDKModule module;

  public SDKModule_ProvidesServiceCoroutineScope$accessSdk_releaseFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesServiceCoroutineScope$accessSdk_release(module);
  }

  public static SDKModule_ProvidesServiceCoroutineScope$accessSdk_releaseFactory create(SDKModule module) {
    return new SDKModule_ProvidesServiceCoroutineScope$accessSdk_releaseFactory(module);
  }

  public static CoroutineScope providesServiceCoroutineScope$accessSdk_release(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceCoroutineScope$accessSdk_release());
  }
}
