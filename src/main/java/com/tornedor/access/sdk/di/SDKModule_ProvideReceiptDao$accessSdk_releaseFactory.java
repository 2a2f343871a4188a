/*
 * Hands out ReceiptDao objects built by SDKModule from the SDKDatabase: get() resolves the
 * database lazily and delegates to the static helper, which forwards to the module.
 * checkNotNullFromProvides makes a null DAO fail at once with NullPointerException.
 */
package com.tornedor.access.sdk.di;

import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.receipt.ReceiptDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideReceiptDao$accessSdk_releaseFactory implements Factory<ReceiptDao> {
  private final SDKModule module;

  private final Provider<SDKDatabase> sdkDatabaseProvider;

  public SDKModule_ProvideReceiptDao$accessSdk_releaseFactory(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
  }

  @Override
  public ReceiptDao get() {
    // The database is obtained first, as an argument, so if its provider throws, the module method
    // is never reached.
    return provideReceiptDao$accessSdk_release(module, sdkDatabaseProvider.get());
  }

  public static SDKModule_ProvideReceiptDao$accessSdk_releaseFactory create(SDKModule module, Provider<SDKDatabase> sdkDatabaseProvider) {
    return new SDKModule_ProvideReceiptDao$accessSdk_releaseFactory(module, sdkDatabaseProvider);
  }

  public static ReceiptDao provideReceiptDao$accessSdk_release(SDKModule instance, SDKDatabase sdkDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptDao$accessSdk_release(sdkDatabase));
  }
}
