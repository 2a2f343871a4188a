/*
 * Holds a presence id, display name and RSSI value as an immutable data holder.
 */
package com.tornedor.access.sdk.model.presence

data class UnResolvedPresence(
    val presenceId: String,
    val name: String,
    val rssi: Int,
)
