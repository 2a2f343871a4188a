/*
 * Maps a stored self-presence row to the SelfPresence model, copying id and expiresAt unchanged.
 */
@file:JvmName("SelfPresenceEntityKt")

package com.tornedor.access.sdk.data.cache.selfpresence

import com.tornedor.access.sdk.model.selfpresence.SelfPresence

fun SelfPresenceEntity.toSelfPresence(): SelfPresence {
    return SelfPresence(
        id = this.id,
        expiresAt = this.expiresAt
    )
}
