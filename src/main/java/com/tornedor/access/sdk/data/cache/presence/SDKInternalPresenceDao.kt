/*
 * Room queries over the presence table: list all rows, look up or delete one by id, upsert, wipe,
 * and find the presence linked to a target through the fixture-grant join table.
 */
package com.tornedor.access.sdk.data.cache.presence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface SDKInternalPresenceDao {

    @Query("SELECT * FROM SDKInternalPresenceEntity")
    fun getSDKInternalPresenceEntities(): List<SDKInternalPresenceEntity>

    @Query("SELECT * FROM SDKInternalPresenceEntity WHERE id = :presenceId")
    fun getSDKInternalPresenceEntityByPresenceId(presenceId: String): SDKInternalPresenceEntity?

    @Query("DELETE FROM SDKInternalPresenceEntity WHERE id = :presenceId")
    fun removeSDKInternalPresenceEntity(presenceId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSDKInternalPresenceEntity(internalPresence: SDKInternalPresenceEntity)

    /**
     * Returns a single entity even when the join table links several presences to the target, and
     * null when none match.
     */
    @Query("SELECT * FROM SDKInternalPresenceEntity WHERE id IN (SELECT presenceId FROM SDKInternalFixtureGrantJoinEntity WHERE targetId = :targetId)")
    fun getSDKInternalPresenceEntityByTargetId(targetId: String): SDKInternalPresenceEntity?

    @Query("DELETE FROM SDKInternalPresenceEntity")
    fun clear()
}
