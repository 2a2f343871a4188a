/*
 * Provisioning states whose ordinals, 0 and 1, are stored in presence rows.
 */
package com.tornedor.access.sdk.data.cache.presence

internal enum class ProvisionedStateTypeEnum {
    UNPROVISIONED,
    PROVISIONED
}
