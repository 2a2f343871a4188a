/*
 * Supplies CommandDataSource objects for Dagger with no dependencies. create always returns one
 * shared factory, while get and newInstance build a fresh CommandDataSource on each call.
 */
package com.tornedor.access.sdk.data.cache.command;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommandDataSource_Factory implements Factory<CommandDataSource> {
  @Override
  public CommandDataSource get() {
    return newInstance();
  }

  public static CommandDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandDataSource newInstance() {
    return new CommandDataSource();
  }

  // The holder class delays building the shared factory until create first touches it, and JVM
  // class initialization runs that setup only once.
  private static final class InstanceHolder {
    private static final CommandDataSource_Factory INSTANCE = new CommandDataSource_Factory();
  }
}
