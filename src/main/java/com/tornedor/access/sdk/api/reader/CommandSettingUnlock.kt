/*
 * Unlock values kept as nullable strings; rssiThreshold is read from rssi_threshold.
 */
package com.tornedor.access.sdk.api.reader

import com.squareup.moshi.Json

data class CommandSettingUnlock(
    val duration: String?,
    @Json(name = "rssi_threshold") val rssiThreshold: String?
)
