package com.tornedor.access.sdk.data.cache.health

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tornedor.access.sdk.model.health.ReaderCommandToken

/**
 * Entity representing a cached Reader Command Token
 *
 * @property id Command ID
 * @property type Command type
 * @property trigger Trigger type
 * @property tok Token string
 * @property key Key
 * @property kid Key identifier
 * @property exp Expiry timestamp
 * @property nbf Not-before timestamp
 * @property presenceId ID of the reader this command is addressed to
 */
@Keep
@Entity(tableName = "reader_command")
data class ReaderCommandEntity(
    @PrimaryKey
    val id: String,
    val type: String,
    val trigger: String,
    val tok: String,
    val key: String,
    val kid: String,
    val exp: Long,
    val nbf: Long,
    val presenceId: String,
    val idKey: Int = 0
) {
    /**
     * Convert entity to domain model
     */
    fun toReaderCommandToken(): ReaderCommandToken = ReaderCommandToken(
        id = id,
        type = type,
        trigger = trigger,
        tok = tok,
        key = key,
        kid = kid,
        exp = exp,
        nbf = nbf,
        presenceId = presenceId
    )
}
