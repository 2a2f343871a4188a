/*
 * Supplies HealthResultParser for Dagger with no dependencies. create() returns one factory built
 * lazily in InstanceHolder, and each get() constructs a new parser through newInstance.
 */
package com.tornedor.access.sdk.core;

import dagger.internal.Factory;

public final class HealthResultParser_Factory implements Factory<HealthResultParser> {
  @Override
  public HealthResultParser get() {
    return newInstance();
  }

  public static HealthResultParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HealthResultParser newInstance() {
    return new HealthResultParser();
  }

  private static final class InstanceHolder {
    private static final HealthResultParser_Factory INSTANCE = new HealthResultParser_Factory();
  }
}
