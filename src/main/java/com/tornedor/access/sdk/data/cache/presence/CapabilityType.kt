/*
 * Capability kinds whose ordinal values are the codes stored in CapabilityEntity.capabilityType.
 */
package com.tornedor.access.sdk.data.cache.presence

enum class CapabilityType{
    UNLOCK, UNLOCK_AUTO
}
