/*
 * Maps a command from the health response to the SDK's ReaderCommand.
 */
package com.tornedor.access.sdk.api.health

import com.tornedor.access.sdk.model.health.ReaderCommand

internal data class HealthRemoteCommand(
    val id: String,
    val type: String,
    val trigger: String,
    val tokens: List<HealthRemoteToken>?
) {
    fun toReaderCommand(): ReaderCommand = ReaderCommand(
        id,
        type,
        trigger,
        tokens?.map { it.toReaderToken() }
    )
}
