/*
 * Builds the KeystoreProvider binding from an Android Context: get() takes the Context from its
 * provider and passes it to SDKModule, whose result must be non-null or checkNotNullFromProvides
 * throws NullPointerException. Which Context arrives depends on how the graph binds it.
 */
package com.tornedor.access.sdk.di;

import android.content.Context;
import com.tornedor.access.sdk.util.crypto.KeystoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesKeystoreProvider$accessSdk_releaseFactory implements Factory<KeystoreProvider> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesKeystoreProvider$accessSdk_releaseFactory(SDKModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeystoreProvider get() {
    return providesKeystoreProvider$accessSdk_release(module, contextProvider.get());
  }

  public static SDKModule_ProvidesKeystoreProvider$accessSdk_releaseFactory create(SDKModule module, Provider<Context> contextProvider) {
    return new SDKModule_ProvidesKeystoreProvider$accessSdk_releaseFactory(module, contextProvider);
  }

  public static KeystoreProvider providesKeystoreProvider$accessSdk_release(SDKModule instance, Context context) {
    // Does the same work as get(), but the caller supplies the Context directly.
    return Preconditions.checkNotNullFromProvides(instance.providesKeystoreProvider$accessSdk_release(context));
  }
}
