package com.tornedor.access.sdk.model.reader

import com.tornedor.access.sdk.api.reader.CommandSettings
import com.tornedor.access.sdk.api.reader.ReaderStatus

/**
 * This class represents information about an external reader.
 */
data class ExternalReaderInfo(
    val id: String,
    val name: String,
    val siteId: String?,
    val orgId: String?,
    val presenceId: String?,
    val status: ReaderStatus?,
    val tz: String?,
    val unlockAuto: Boolean?,
    val unlockAutoRange: String?,
    val commandSettings: CommandSettings?,
)
