/*
 * Supplies BatteryWhiteListUtil objects through the Dagger Factory interface. get() pulls a
 * Context from the held provider and hands it to newInstance, which calls the constructor, so
 * every get() call builds a fresh object.
 */
package com.tornedor.access.sdk.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryWhiteListUtil_Factory implements Factory<BatteryWhiteListUtil> {
  private final Provider<Context> contextProvider;

  public BatteryWhiteListUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryWhiteListUtil get() {
    return newInstance(contextProvider.get());
  }

  public static BatteryWhiteListUtil_Factory create(Provider<Context> contextProvider) {
    return new BatteryWhiteListUtil_Factory(contextProvider);
  }

  public static BatteryWhiteListUtil newInstance(Context context) {
    return new BatteryWhiteListUtil(context);
  }
}
