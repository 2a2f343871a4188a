/*
 * Supplies RadarResultParser instances through a single stateless factory. create() returns the
 * one shared factory held by InstanceHolder, which is built on first use through JVM class
 * initialisation. Every get() or newInstance() call builds a fresh parser.
 */
package com.tornedor.access.sdk.core.service;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RadarResultParser_Factory implements Factory<RadarResultParser> {
  @Override
  public RadarResultParser get() {
    return newInstance();
  }

  public static RadarResultParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RadarResultParser newInstance() {
    return new RadarResultParser();
  }

  private static final class InstanceHolder {
    private static final RadarResultParser_Factory INSTANCE = new RadarResultParser_Factory();
  }
}
