/*
 * Shared expiry check for presences, with a grace period.
 */
package com.tornedor.access.sdk.model.selfpresence

interface ExpirablePresence {
    val expiresAt: Long

    fun isExpired(): Boolean {
        // Needs now beyond expiresAt + 15,000 ms.
        return expiresAt < System.currentTimeMillis() - EXPIRE_THRESHOLD
    }

    companion object {
        const val EXPIRE_THRESHOLD: Long = 15_000
    }
}
