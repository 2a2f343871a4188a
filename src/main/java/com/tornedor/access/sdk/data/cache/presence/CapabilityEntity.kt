/*
 * Room table row that links a capability, stored as an integer type code, to its grant through
 * grantId.
 */
package com.tornedor.access.sdk.data.cache.presence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CapabilityEntity(
    @PrimaryKey val id: Int,
    val capabilityType: Int,
    val grantId: String,
)
