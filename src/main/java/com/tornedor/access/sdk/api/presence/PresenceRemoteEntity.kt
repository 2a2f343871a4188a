/*
 * Moshi maps the snake_case response keys of a presence record onto these properties.
 */
package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json

/**
 * When the JSON omits them, calibration is null and provisioned is true.
 */
internal data class PresenceRemoteEntity(
    val id: String,
    val calibration: CalibrationRemoteEntity? = null,
    val provisioned: Boolean = true,
    val reader: FixtureRemoteEntity,
    val grants: List<GrantRemoteEntity>,
    @Json(name = "error_code") val errorCode: Int,
    @Json(name = "access_status") val accessStatus: PresenceAccessStatusRemoteEntity
)
