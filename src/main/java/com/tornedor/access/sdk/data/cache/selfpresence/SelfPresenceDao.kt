/*
 * Room access to the self_presence table, with a Flow that re-emits the whole list whenever the
 * table changes, a one-shot blocking read, an insert and two deletes.
 */
package com.tornedor.access.sdk.data.cache.selfpresence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface SelfPresenceDao {
    @Query("SELECT * FROM self_presence")
    fun getSelfPresenceEntityListFlow(): Flow<List<SelfPresenceEntity>>

    @Query("SELECT * FROM self_presence")
    fun getSelfPresenceEntityList(): List<SelfPresenceEntity>

    /**
     * IGNORE keeps the stored row when the id already exists, so a newer expiresAt is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSelfPresenceEntity(selfPresence: SelfPresenceEntity)

    @Query("DELETE FROM self_presence WHERE selfPresenceId = :selfPresenceId")
    fun removeSelfPresenceEntityById(selfPresenceId: String)

    @Query("DELETE FROM self_presence")
    fun clear()
}
