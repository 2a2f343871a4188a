/*
 * Creates SessionDataSource objects, which take no dependencies. Every get or newInstance call
 * builds a new one, while create always hands back the same factory.
 */
package com.tornedor.access.sdk.data.cache.session;

import dagger.internal.Factory;

public final class SessionDataSource_Factory implements Factory<SessionDataSource> {
  @Override
  public SessionDataSource get() {
    return newInstance();
  }

  public static SessionDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionDataSource newInstance() {
    return new SessionDataSource();
  }

  /**
   * The holder class delays making the shared factory until create first runs, and JVM class
   * initialisation ensures it is made only once.
   */
  private static final class InstanceHolder {
    private static final SessionDataSource_Factory INSTANCE = new SessionDataSource_Factory();
  }
}
