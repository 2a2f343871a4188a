/*
 * Immutable grant with an id, issue, not-before and expiry dates, token, public key and capability
 * list; expiry checks compare expirationDate against the current system clock, and capability
 * queries return the first list entry of the matching subtype.
 */
package com.tornedor.access.sdk.model.presence

import java.util.Date
import java.util.Locale

data class Grant(
    val id: String,
    val iat: Date,
    val expirationDate: Date,
    val nbf: Date,
    val tok: String,
    val publicKey: String,
    val capabilities: List<Capability>
) {
    override fun toString(): String =
        "Grant[" + String.format(Locale.US, "id=%s, iat=%s, exp=%s, nbf=%s, tok=%s, publicKey=%s, ", id, iat, expirationDate, nbf, tok, publicKey) +
        capabilities.joinToString(",") + "]"


    companion object {
        /**
         * One minute in milliseconds (1 × 60 × 1000 = 60000).
         */
        private const val EXPIRING_BUFFER = 1L * 60L * 1000L
    }

    fun isExpired() = expirationDate.time < System.currentTimeMillis()
    /**
     * True only when not yet expired and under 60000 ms remain, e.g. 30 seconds left gives true, 2
     * minutes left gives false.
     */
    fun isExpiring() = !isExpired() && (expirationDate.time - System.currentTimeMillis() < EXPIRING_BUFFER)

    fun getUnlockCapability(): Capability? = capabilities.firstOrNull { it is Capability.Unlock || it is Capability.UnlockAuto }
    fun getUnlockAutoCapability(): Capability? = capabilities.firstOrNull { it is Capability.UnlockAuto }
    fun getUnlockManualCapability(): Capability? = capabilities.firstOrNull { it is Capability.Unlock }

    /**
     * True only when both an UnlockAuto and an Unlock capability are present.
     */
    fun hasUnlockCapability(): Boolean = this.getUnlockAutoCapability() != null && this.getUnlockManualCapability() != null
    fun hasManualUnlockCapability(): Boolean = this.getUnlockManualCapability() != null
    fun hasAutoUnlockCapability(): Boolean = this.getUnlockAutoCapability() != null

}
