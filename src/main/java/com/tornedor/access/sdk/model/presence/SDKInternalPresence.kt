/*
 * Models one cached presence for a fixture and derives unlock availability and an overall access
 * status from its grants and its server access status. Each availability flag filters the grants
 * again whenever it is read, so grant expiry is judged at read time. The presence can be converted
 * into an ExternalPresence, with an RSSI supplied by the caller, or into an
 * SDKInternalPresenceEntity for storage.
 */
package com.tornedor.access.sdk.model.presence

import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceEntity
import java.util.Date

data class SDKInternalPresence(
    val id: String,

    val target: Fixture,

    val grants: List<Grant>,

    val refreshedAt: Date,
    val errorCode: Int,

    val accessStatus: PresenceAccessStatus,
){
    val name: String
        get() = target.name.orEmpty()

    /**
     * Returns the first unexpired grant in list order, regardless of capabilities, or null when
     * the list is empty or every grant has expired.
     */
    private fun getCurrentGrant() : Grant? {
        return grants.firstOrNull { !it.isExpired() }
    }

    val isPresenceWithoutRemoteNonce: Boolean
        get() {
            return errorCode == BAD_REMOTE_NONCE_ERROR_CODE
        }

    val is404Presence: Boolean
        get() {
            return errorCode == NOT_FOUND_NONCE_ERROR_CODE
        }

    /**
     * True when any unexpired grant carries the auto-unlock capability.
     */
    val isAutoUnlockAvailable: Boolean
        get() {
            val grantsWithAutoUnlock  = grants.filter { grant ->
                val capabilities = grant.capabilities.firstOrNull { capability -> capability is Capability.UnlockAuto  }
                return@filter capabilities != null && !grant.isExpired()
            }
            return grantsWithAutoUnlock.isNotEmpty()
        }

    /**
     * Uses the same test as the auto flag but looks for Capability.Unlock; a grant counts only if
     * it has the capability and is unexpired.
     */
    val isManualUnlockAvailable: Boolean
        get() {
            val grantsWithManualUnlock = grants.filter { grant ->
                val capabilities = grant.capabilities.firstOrNull { capability -> capability is Capability.Unlock }
                return@filter  capabilities != null && !grant.isExpired()
            }
            return grantsWithManualUnlock.isNotEmpty()
        }

    // An unexpired grant comes first; an expired one is still returned, so that it is refreshed.
    fun getManualUnlockGrant() : Grant? = grants.firstOrNull { it.hasManualUnlockCapability() && !it.isExpired() }
        ?: grants.firstOrNull { it.hasManualUnlockCapability() }
    /**
     * Uses the same test as isAutoUnlockAvailable but returns the matching grant. Unlike
     * getManualUnlockGrant, it does not fall back to expired grants, so it returns null once every
     * auto-unlock grant has expired.
     */
    fun getAutoUnlockGrant() : Grant? = grants.firstOrNull { grant ->
        val capabilities = grant.capabilities.firstOrNull { capability -> capability is Capability.UnlockAuto  }
        return@firstOrNull capabilities != null && !grant.isExpired()
    }

    /**
     * True if any grant is unexpired, even one without unlock capabilities.
     */
    fun hasGrants() : Boolean {
        return getCurrentGrant() != null
    }

    /**
     * RSSI is not stored on the presence, so each conversion takes the current value from the
     * caller.
     */
    fun toExternalPresence(rssi: Int): ExternalPresence {
        return ExternalPresence(
            presenceId = id,
            targetId = target.id,
            name = name,
            rssi = rssi,
            provisionedState = target.provisionedState,
            accessStatus = calculateAccessState(),
        )
    }

    /**
     * Only Allow can grant access. With both auto and manual available you get TapInAndManual, and
     * with manual alone you get ManualOnly. Auto available without manual falls to the else branch
     * and yields Denied, as does every Deny or Restricted status.
     */
    private fun calculateAccessState(): AccessStatus {
        return if (isAutoUnlockAvailable && isManualUnlockAvailable && accessStatus is PresenceAccessStatus.Allow) {
            // Access can be granted by either manual or auto
            AccessStatus.Granted.TapInAndManual
        } else if (!isAutoUnlockAvailable && isManualUnlockAvailable && accessStatus is PresenceAccessStatus.Allow) {
            // Access can be granted by manual method only.
            AccessStatus.Granted.ManualOnly
        }
        else if (!isAutoUnlockAvailable && !isManualUnlockAvailable && accessStatus is PresenceAccessStatus.Deny) {
            // Access explicitly denied with no available access
            AccessStatus.Denied
        }
        else if (!isAutoUnlockAvailable && !isManualUnlockAvailable && accessStatus is PresenceAccessStatus.Restricted) {
            // Accessed explicitly restricted with no available access
            AccessStatus.Denied
        }
        else {
            // Any other combination defaults to deny.
            AccessStatus.Denied
        }
    }

    /**
     * Provisioned state and access status are stored as enum ordinals, so reordering those enum
     * constants changes how stored rows are read back. Dates become epoch milliseconds. orgId is
     * set only for Provisioned, and the restricted window only for Restricted; otherwise they stay
     * null.
     */
    internal fun toSDKInternalPresenceEntity(): SDKInternalPresenceEntity {
        return SDKInternalPresenceEntity(
            id = id,
            fixtureId = target.id,
            name = target.name,
            provisionedStateType = target.provisionedState.toProvisionedStateEntity().type.ordinal,
            orgId = (target.provisionedState as? ProvisionedState.Provisioned)?.orgId,
            refreshedAt = refreshedAt.time,
            errorCode = errorCode,
            accessStatus = accessStatus.toPresenceAccessStatusEntity().status.ordinal,
            restrictedStartedAt = (accessStatus as? PresenceAccessStatus.Restricted)?.restrictedStartAt?.time,
            restrictedEndAt = (accessStatus as? PresenceAccessStatus.Restricted)?.restrictedEndAt?.time,
        )
    }

    /**
     * These codes are compared with errorCode by isPresenceWithoutRemoteNonce and is404Presence.
     */
    companion object {
        const val BAD_REMOTE_NONCE_ERROR_CODE = 80219
        const val NOT_FOUND_NONCE_ERROR_CODE = 403404
    }
}
