/*
 * Supplies SelfPresenceLocalDataSource objects to the dependency graph, each built around the
 * SelfPresenceDao the held provider returns when get runs. Creating the factory does not touch the
 * provider. Each get, like each newInstance call, builds a new data source.
 */
package com.tornedor.access.sdk.data.cache.selfpresence;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfPresenceLocalDataSource_Factory implements Factory<SelfPresenceLocalDataSource> {
  private final Provider<SelfPresenceDao> selfPresenceDaoProvider;

  public SelfPresenceLocalDataSource_Factory(Provider<SelfPresenceDao> selfPresenceDaoProvider) {
    this.selfPresenceDaoProvider = selfPresenceDaoProvider;
  }

  @Override
  public SelfPresenceLocalDataSource get() {
    return newInstance(selfPresenceDaoProvider.get());
  }

  public static SelfPresenceLocalDataSource_Factory create(Provider<SelfPresenceDao> selfPresenceDaoProvider) {
    return new SelfPresenceLocalDataSource_Factory(selfPresenceDaoProvider);
  }

  public static SelfPresenceLocalDataSource newInstance(SelfPresenceDao selfPresenceDao) {
    return new SelfPresenceLocalDataSource(selfPresenceDao);
  }
}
