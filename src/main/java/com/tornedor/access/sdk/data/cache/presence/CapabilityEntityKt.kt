/*
 * Converts a stored capability row to the domain Capability by matching its type code against the
 * CapabilityType ordinals, and returns null for unknown codes.
 */
@file:JvmName("CapabilityEntityKt")

package com.tornedor.access.sdk.data.cache.presence

import com.tornedor.access.sdk.model.presence.Capability

fun CapabilityEntity.toCapability(): Capability? {
    return  try {
        when(capabilityType) {
            // Ordinals tie stored codes to enum order: 0 gives Unlock and 1 gives UnlockAuto, so
            // reordering CapabilityType changes the meaning of stored rows.
            CapabilityType.UNLOCK.ordinal -> Capability.Unlock
            CapabilityType.UNLOCK_AUTO.ordinal -> Capability.UnlockAuto
            else -> throw IllegalStateException("Capability type not supported: $capabilityType")
        }
    }catch (exception: IllegalStateException) {
        // An unsupported code such as 2 throws above and is turned into null here.
        null
    }
}
