/*
 * Room table row for a grant, keyed by id and linked to a presence by presenceId. The iat,
 * expirationDate and nbf fields are Long values that are later passed to Date.
 */
package com.tornedor.access.sdk.data.cache.presence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GrantEntity(
    @PrimaryKey val id: String,
    val iat: Long,
    val expirationDate: Long,
    val nbf: Long,
    val tok: String,
    val publicKey: String,
    val presenceId: String,
)
