/*
 * Turns a capability type string into a Capability value, throwing IllegalStateException for any
 * unrecognized string.
 */
package com.tornedor.access.sdk.api.presence

import com.tornedor.access.sdk.model.presence.Capability

data class CapabilityRemoteEntity(
    val type: String
) {
    /**
     * Matching is exact and case-sensitive, so "Unlock" also throws.
     */
    fun toCapability() = when(type) {
        "unlock" -> Capability.Unlock
        "unlock-auto" -> Capability.UnlockAuto
        else -> throw IllegalStateException("This capability [${type}] is not supported by TorneDor SDK")
    }
}
