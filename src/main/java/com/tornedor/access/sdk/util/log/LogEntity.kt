/*
 * Room row for one stored log message; id is generated on insert when left 0, and the timestamp
 * defaults to the moment the object is created.
 */
package com.tornedor.access.sdk.util.log

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log_entity")
data class LogEntity(
    val message: String,
    val priority: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val dataInMillis: Long = System.currentTimeMillis()
)
