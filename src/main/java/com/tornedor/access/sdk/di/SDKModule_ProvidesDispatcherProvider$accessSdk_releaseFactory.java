/*
 * Supplies the DispatcherProvider binding from SDKModule with no other inputs: get() calls the
 * module's method and returns its result once checkNotNullFromProvides has confirmed it is
 * non-null.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesDispatcherProvider$accessSdk_releaseFactory implements Factory<DispatcherProvider> {
  private final SDKModule module;

  public SDKModule_ProvidesDispatcherProvider$accessSdk_releaseFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // The module is called again on each get(), and this class keeps no copy of the result.
    return providesDispatcherProvider$accessSdk_release(module);
  }

  public static SDKModule_ProvidesDispatcherProvider$accessSdk_releaseFactory create(SDKModule module) {
    return new SDKModule_ProvidesDispatcherProvider$accessSdk_releaseFactory(module);
  }

  public static DispatcherProvider providesDispatcherProvider$accessSdk_release(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcherProvider$accessSdk_release());
  }
}
