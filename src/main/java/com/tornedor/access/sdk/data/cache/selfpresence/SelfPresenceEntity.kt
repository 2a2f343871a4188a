/*
 * Room row for self_presence, with a string primary key in column selfPresenceId and an expiresAt
 * long.
 */
package com.tornedor.access.sdk.data.cache.selfpresence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "self_presence")
data class SelfPresenceEntity(
    @PrimaryKey @ColumnInfo(name = "selfPresenceId") val id: String,
    @ColumnInfo(name = "expiresAt") val expiresAt: Long
)
