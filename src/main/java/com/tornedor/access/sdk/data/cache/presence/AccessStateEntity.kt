/*
 * Holds a presence access status with optional restriction start and end dates, both null by
 * default.
 */
package com.tornedor.access.sdk.data.cache.presence

import java.util.Date

data class AccessStateEntity(
    val status: PresenceAccessStatusEnum,
    val restrictedStartedAt: Date? = null,
    val restrictedEndAt: Date? = null,
)
