/*
 * Immutable value combining a presence's ids, name, rssi, provisioning state and access status.
 */
package com.tornedor.access.sdk.model.presence

data class ExternalPresence(
    val presenceId: String,
    val targetId: String,
    val name: String,
    val rssi: Int,
    val provisionedState: ProvisionedState,
    val accessStatus: AccessStatus
)
