/*
 * Forwards every command operation unchanged to the injected CommandDataSource, so this repository
 * keeps no state of its own and any filtering, ordering or duplicate handling comes from that
 * source. As a singleton, it gives every injected user the same command store.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.core.Command
import com.tornedor.access.sdk.data.cache.command.CommandDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CommandRepository @Inject constructor(
    private val commandDataSource: CommandDataSource
) {

    fun addCommand(command: Command) {
        commandDataSource.addCommand(command)
    }

    fun removeCommandByCommandId(commandId: String) {
        commandDataSource.removeCommandByCommandId(commandId)
    }

    fun removeCommandByPresenceId(presenceId: String) {
        commandDataSource.removeCommandByPresenceId(presenceId)
    }

    fun getCommands(): MutableList<Command> {
        return commandDataSource.getCommands()
    }

    fun getCommandsByPresenceId(presence: String): MutableList<Command> {
        return commandDataSource.getCommandsByPresenceId(presence)
    }

    fun clear() {
        commandDataSource.clear()
    }

}
