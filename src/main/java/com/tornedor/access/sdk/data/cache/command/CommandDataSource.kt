package com.tornedor.access.sdk.data.cache.command

import com.tornedor.access.sdk.core.Command
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CommandDataSource @Inject constructor() {

    /**
     * The synchronized wrapper makes each add, remove and clear atomic, but iterating the list is
     * not covered by it: an iteration holds the list's lock.
     */
    private val commands: MutableList<Command> =
        Collections.synchronizedList(ArrayList<Command>())

    fun addCommand(command: Command) {
        commands.add(command)
    }

    /**
     * removeIf drops every matching command and does nothing when none match.
     */
    fun removeCommandByCommandId(commandId: String) {
        commands.removeIf { it.id == commandId }
    }

    fun removeCommandByPresenceId(presenceId: String) {
        commands.removeIf { it.presenceId == presenceId }
    }

    /**
     * Returns the backing list itself, not a copy, so later adds and removes show through.
     */
    fun getCommands(): MutableList<Command> {
        return commands
    }

    fun getCommandsByPresenceId(presenceId: String): MutableList<Command> {
        val commandList = mutableListOf<Command>()
        synchronized(commands) {
            commands.forEach {
                if (it.presenceId == presenceId) {
                    commandList.add(it)
                }
            }
        }
        return commandList
    }

    fun clear() {
        commands.clear()
    }

}
