/*
 * Maps a self presence to its cache entity; JvmName fixes the Java-facing class name to
 * SelfPresenceKt.
 */
@file:JvmName("SelfPresenceKt")

package com.tornedor.access.sdk.model.selfpresence

import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceEntity

/**
 * The entity receives expiresAt unchanged.
 */
fun SelfPresence.toSelfPresenceEntity(): SelfPresenceEntity {
    return SelfPresenceEntity(
        id = id,
        expiresAt = expiresAt,
    )
}
