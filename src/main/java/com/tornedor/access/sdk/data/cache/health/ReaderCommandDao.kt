/*
 * Room queries for the reader_command table: add a command, read all commands or those of one
 * presence id, and delete by presence id or all rows.
 */
package com.tornedor.access.sdk.data.cache.health

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ReaderCommandDao {
    @Insert
    fun insertReaderCommand(command: ReaderCommandEntity)

    @Query("SELECT * FROM reader_command")
    fun getReaderCommandList() : List<ReaderCommandEntity>

    @Query("DELETE FROM reader_command WHERE presenceId = :presenceId")
    fun removeReaderCommandByPresenceId(presenceId: String)

    @Query("SELECT * FROM reader_command WHERE presenceId = :presenceId")
    fun getReaderCommandsByPresenceId(presenceId: String): List<ReaderCommandEntity>

    @Query("DELETE FROM reader_command")
    fun clear()

}
