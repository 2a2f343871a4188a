/*
 * Exposes the Api returned by AppModule's provideOssAppBucketApi as a Dagger factory with no
 * inputs. One lazily built instance of the factory is shared.
 */
package com.tornedor.access.di;

import com.tornedor.access.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOssAppBucketApiFactory implements Factory<Api> {
  @Override
  public Api get() {
    return provideOssAppBucketApi();
  }

  public static AppModule_ProvideOssAppBucketApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Api provideOssAppBucketApi() {
    // checkNotNullFromProvides throws if the module method returns null, so no null Api leaves
    // this factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOssAppBucketApi());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the factory until create() first touches it. JVM class
     * initialization runs that creation once, even when the first calls are concurrent.
     */
    private static final AppModule_ProvideOssAppBucketApiFactory INSTANCE = new AppModule_ProvideOssAppBucketApiFactory();
  }
}
