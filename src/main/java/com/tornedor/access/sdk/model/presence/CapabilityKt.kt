/*
 * Maps a domain Capability to a cache entity, storing its type as a CapabilityType ordinal number.
 */
@file:JvmName("CapabilityKt")

package com.tornedor.access.sdk.model.presence

import com.tornedor.access.sdk.data.cache.presence.CapabilityEntity
import com.tornedor.access.sdk.data.cache.presence.CapabilityType

/**
 * id is always 0, and reordering the CapabilityType constants changes the numbers written for each
 * capability.
 */
internal fun Capability.toCapabilityEntity(grantId: String) =
    CapabilityEntity(
        id = 0,
        capabilityType = when(this) {
            is Capability.Unlock -> CapabilityType.UNLOCK.ordinal

            is Capability.UnlockAuto -> CapabilityType.UNLOCK_AUTO.ordinal
        },
        grantId = grantId
    )
