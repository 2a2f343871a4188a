/*
 * Turns a status string and an optional restriction window into a PresenceAccessStatus; both dates
 * default to null when absent.
 */
package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json
import com.tornedor.access.sdk.model.presence.PresenceAccessStatus
import java.util.Date

/**
 * Status remote entity
 */
data class PresenceAccessStatusRemoteEntity(
    val status: String,
    @Json(name = "restricted_start_at") val restrictStartAt: Date? = null,
    @Json(name = "restricted_end_at") val restrictEndAt: Date? = null
)  {
    /**
     * Any status other than allow, denied or restricted throws IllegalStateException; restricted
     * passes both dates through unchecked, so either may be null.
     */
    fun toPresenceAccessStatus() = when(status) {
        "allow" -> PresenceAccessStatus.Allow
        "denied" -> PresenceAccessStatus.Deny
        "restricted" -> PresenceAccessStatus.Restricted(restrictStartAt, restrictEndAt)
        else -> throw IllegalStateException("SDK does not accept presence access status is not a status: $status")
    }
}
