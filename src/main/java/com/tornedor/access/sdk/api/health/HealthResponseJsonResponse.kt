/*
 * Health report reply whose commands are converted to ReaderCommands in the server's order.
 */
package com.tornedor.access.sdk.api.health

import com.tornedor.access.sdk.model.health.ReaderCommand

internal data class HealthResponseJsonResponse(val commands: List<HealthRemoteCommand>) {
    fun extractReaderCommands(): List<ReaderCommand> = commands.map { it.toReaderCommand() }
}
