/*
 * Creates a fresh CommandRepository on every get call by asking the stored CommandDataSource
 * provider for its current value and passing it to newInstance. The static create method and the
 * public constructor are two equal ways to set that provider.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.cache.command.CommandDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommandRepository_Factory implements Factory<CommandRepository> {
  private final Provider<CommandDataSource> commandDataSourceProvider;

  public CommandRepository_Factory(Provider<CommandDataSource> commandDataSourceProvider) {
    this.commandDataSourceProvider = commandDataSourceProvider;
  }

  @Override
  public CommandRepository get() {
    // The provider is consulted on each call and its result is never cached here.
    return newInstance(commandDataSourceProvider.get());
  }

  public static CommandRepository_Factory create(
      Provider<CommandDataSource> commandDataSourceProvider) {
    return new CommandRepository_Factory(commandDataSourceProvider);
  }

  public static CommandRepository newInstance(CommandDataSource commandDataSource) {
    return new CommandRepository(commandDataSource);
  }
}
