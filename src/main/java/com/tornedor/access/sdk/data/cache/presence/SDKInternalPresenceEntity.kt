/*
 * Room row for a cached presence. It stores provisioning state and access status as enum ordinals,
 * and timestamps as epoch milliseconds. Its methods rebuild the model values from those columns.
 * Both conversion methods throw IllegalStateException when a stored int matches no enum entry, so
 * rows must be written with the ordinals of the current enums.
 */
package com.tornedor.access.sdk.data.cache.presence

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tornedor.access.sdk.model.presence.PresenceAccessStatus
import com.tornedor.access.sdk.model.presence.ProvisionedState
import java.util.Date

@Keep
@Entity
internal data class SDKInternalPresenceEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "fixtureId") val fixtureId: String,
    @ColumnInfo(name = "name") val name: String? = "",
    @ColumnInfo(name = "provisionedStateType") val provisionedStateType: Int,
    @ColumnInfo(name = "orgId") val orgId: String? = null,
    @ColumnInfo(name = "refreshedAt") val refreshedAt: Long,
    @ColumnInfo(name = "errorCode") val errorCode: Int,
    @ColumnInfo(name = "accessStatus") val accessStatus: Int,
    @ColumnInfo(name = "restrictedStartedAt") val restrictedStartedAt: Long? = null,
    @ColumnInfo(name = "restrictedEndAt") val restrictedEndAt: Long? = null
) {
    @Throws(IllegalStateException::class)
    fun getProvisionedStateTypeFrom(): ProvisionedState {
        return when (provisionedStateType) {
            ProvisionedStateTypeEnum.UNPROVISIONED.ordinal -> ProvisionedState.Unprovisioned
            ProvisionedStateTypeEnum.PROVISIONED.ordinal -> {
                val provisioned = orgId?.let { ProvisionedState.Provisioned(it) }
                // A provisioned row needs an orgId: provisionedStateType 1 with a null orgId
                // throws instead of returning a state.
                provisioned ?: error("OrgId cannot be null for a provisioned state")
            }
            else -> error("Unsupported provisioned state type: $provisionedStateType")
        }
    }

    @Throws(IllegalStateException::class)
    fun getAccessStatusFrom(): PresenceAccessStatus {
        // Matches ALLOW as 0, RESTRICTED as 1 and DENY as 2; any other stored int throws.
        return when (accessStatus) {
            PresenceAccessStatusEnum.ALLOW.ordinal -> PresenceAccessStatus.Allow
            PresenceAccessStatusEnum.DENY.ordinal -> PresenceAccessStatus.Deny
            // Either bound may be null and then stays a null Date; restrictedStartedAt 0 becomes
            // the epoch start, not null.
            PresenceAccessStatusEnum.RESTRICTED.ordinal -> PresenceAccessStatus.Restricted(
                restrictedStartedAt?.let { Date(it) },
                restrictedEndAt?.let { Date(it) }
            )
            else -> error("Unsupported access status type: $accessStatus")
        }
    }
}
