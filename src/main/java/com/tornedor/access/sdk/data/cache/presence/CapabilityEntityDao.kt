/*
 * Room DAO for capability rows: it queries and deletes by grantId or id, inserts with replacement
 * on a primary-key conflict, and clears the table.
 */
package com.tornedor.access.sdk.data.cache.presence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CapabilityEntityDao {
    @Query("SELECT * from CapabilityEntity WHERE grantId=:grantId")
    fun getCapabilityEntityListForGrantId(grantId: String): List<CapabilityEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCapabilityEntity(capabilityEntity: CapabilityEntity)

    fun insertAllCapabilities(capabilities: List<CapabilityEntity>) {
        for (capability in capabilities) {
            insertCapabilityEntity(capability)
        }
    }

    @Query("DELETE from CapabilityEntity WHERE grantId=:grantId")
    fun removeAllCapabilitiesForGrant(grantId:String)


    @Query("DELETE from CapabilityEntity WHERE id=:capabilityId")
    fun removeCapability(capabilityId:Int)


    @Query("DELETE FROM CapabilityEntity")
    fun clear()
}
