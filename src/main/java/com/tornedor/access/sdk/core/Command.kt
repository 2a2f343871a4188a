/*
 * Sealed hierarchy of device commands, each with a presence id and a fixed priority set by its
 * subclass. Data-class equality uses only subclass constructor fields, so two commands can be
 * equal despite different ids and creation times.
 */
package com.tornedor.access.sdk.core

import java.util.UUID

/**
 * id and createdTime are filled per construction, so copy() on a subclass also gets a fresh UUID
 * and timestamp.
 */
sealed class Command(
    open val presenceId: String,
    val priority: Int,
    val id: String = UUID.randomUUID().toString(),
    val createdTime: Long = System.currentTimeMillis()
) {

    // State
    data class ManualUnlock(
        override val presenceId: String
    ) : Command(presenceId, 2)

    data class AutoUnlock(
        override val presenceId: String,
        var grantExpiresAt: Long? = null
    ) : Command(presenceId, 1)

    // Info
    data class ReadHealth(
        override val presenceId: String
    ) : Command(presenceId, -1)

    /**
     * Priority 3 is the largest value; admin commands below all use 0.
     */
    data class ReadReceipt(
        override val presenceId: String
    ) : Command(presenceId, 3)

    // Admin
    data class Provision(
        override val presenceId: String,
        val name: String,
        val orgId: String
    ) : Command(presenceId, 0)

    data class ChangeAutoRssi(
        override val presenceId: String,
        val rssi: Int
    ) : Command(presenceId, 0)


    data class UnProvision(
        override val presenceId: String
    ) : Command(presenceId, 0)

    data class Reset(
        override val presenceId: String
    ) : Command(presenceId, 0)

    data class ResetSW(
        override val presenceId: String
    ) : Command(presenceId, 0)

    data class ResetFW(
        override val presenceId: String
    ) : Command(presenceId, 0)

    data class Identify(
        override val presenceId: String
    ) : Command(presenceId, 0)
}
