/*
 * Request body of the health report, where every field may be null.
 */
package com.tornedor.access.sdk.api.health

import com.squareup.moshi.Json

import java.util.Date

data class HealthReportBody(
    val name: String?,
    val model: String?,
    val health: String?,
    val fw: String?,
    val hw: String?,
    val sw: String?,
    val nonce: String?,
    @Json(name = "nonce_created_at")
    val nonceCreatedAt: Date?
)
