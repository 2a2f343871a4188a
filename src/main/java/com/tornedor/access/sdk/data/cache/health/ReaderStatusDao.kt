/*
 * Reads, writes and deletes cached reader health rows, matching a reader by its id column against
 * a presence ID; an insert replaces any row it conflicts with.
 */
package com.tornedor.access.sdk.data.cache.health

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO for reader health status data.
 */
@Keep
@Dao
interface ReaderStatusDao {
    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM reader_status")
    fun getHealthList(): List<ReaderStatusEntity>
    
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM reader_status WHERE id = :presenceId")
    fun getHealthByPresenceId(presenceId: String): ReaderStatusEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHealth(readerStatusEntity: ReaderStatusEntity)
    
    /**
     * Deleting an absent ID changes nothing.
     */
    @Query("DELETE FROM reader_status WHERE id = :presenceId")
    fun removeHealthByPresenceId(presenceId: String)
    
    /**
     * Removes every row but keeps the table.
     */
    @Query("DELETE FROM reader_status")
    fun clear()
}
