/*
 * Pairs a provisioning state type with the organisation id it may carry.
 */
package com.tornedor.access.sdk.data.cache.presence

internal data class ProvisionedStateEntity(
    val type: ProvisionedStateTypeEnum,
    val orgId: String? = null
)
