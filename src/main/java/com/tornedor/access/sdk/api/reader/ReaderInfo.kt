/*
 * Models a reader record parsed from JSON with Moshi and converts it into the SDK's externally
 * exposed reader type.
 */
package com.tornedor.access.sdk.api.reader

import com.squareup.moshi.Json
import com.tornedor.access.sdk.model.health.ReaderCommand
import com.tornedor.access.sdk.model.reader.ExternalReaderInfo

data class ReaderInfo(
    val id: String,
    val name: String,
    @Json(name = "org_id") val orgId: String?,
    val presence: String?,
    @Json(name = "site_id") val siteId: String?,
    val status: ReaderStatus?,
    val tz: String?,
    @Json(name = "unlock_auto") val unlockAuto: Boolean?,
    @Json(name = "unlock_auto_range") val unlockAutoRange: String?,
    val commands: List<ReaderCommand>?,
    @Json(name = "command_settings") val commandSettings: CommandSettings?,
) {
    /**
     * Copies each field across one-to-one, renaming presence to presenceId and passing nullable
     * values through unchanged.
     */
    fun toExternalReaderInfo(): ExternalReaderInfo =
        ExternalReaderInfo(
            id = id,
            name = name,
            siteId = siteId,
            orgId = orgId,
            presenceId = presence,
            status = status,
            tz = tz,
            unlockAuto = unlockAuto,
            unlockAutoRange = unlockAutoRange,
            commandSettings = commandSettings,
        )
}
