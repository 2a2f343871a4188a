@file:JvmName("SelfPresenceKt")

package com.tornedor.access.sdk.model.selfpresence

import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceEntity

/**
 * The entity names the field expireAt; it receives expiresAt's value unchanged.
 */
fun SelfPresence.toSelfPresenceEntity(): SelfPresenceEntity {
    return SelfPresenceEntity(
        id = id,
        expireAt = expiresAt,
    )
}
