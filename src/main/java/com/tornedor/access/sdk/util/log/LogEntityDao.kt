/*
 * Room DAO over log_entity that inserts rows, lists them oldest first, and deletes them by id or
 * all at once. removeEntityList issues one delete per row inside a single transaction, so the
 * whole batch commits together.
 */
package com.tornedor.access.sdk.util.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface LogEntityDao {

    /**
     * REPLACE overwrites a row with the same id, while an id of 0 makes Room generate a new one,
     * so fresh entities are always added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLogEntity(logEntity: LogEntity)

    @Query("SELECT * FROM log_entity ORDER BY dataInMillis ASC")
    fun getLogEntityList(): List<LogEntity>

    @Query("DELETE FROM log_entity WHERE id = :id")
    fun removeLogEntity(id: Int)

    @Transaction
    fun removeEntityList(logList: List<LogEntity>) {
        logList.forEach { logEntity ->
            removeLogEntity(logEntity.id)
        }
    }

    @Query("DELETE FROM log_entity")
    fun clear()
}
