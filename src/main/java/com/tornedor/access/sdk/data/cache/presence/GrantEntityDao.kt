/*
 * Room DAO for grant rows keyed by id and grouped by presenceId. It offers lookup and deletion per
 * presence or per id, replacing inserts, and a full clear.
 */
package com.tornedor.access.sdk.data.cache.presence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GrantEntityDao {
    @Query("SELECT * from GrantEntity WHERE presenceId=:presenceId")
    fun getGrantListForPresence(presenceId: String): List<GrantEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGrantEntity(grantEntity: GrantEntity)

    /**
     * Inserts each grant in list order through the replacing insert, so when ids repeat the last
     * one is kept. An empty list writes nothing.
     */
    fun insertAllGrants(grants: List<GrantEntity>) {
        for (grant in grants) {
            insertGrantEntity(grant)
        }


    }

    @Query("DELETE from GrantEntity WHERE presenceId=:presenceId")
    fun removeAllGrantsForPresenceId(presenceId:String)


    @Query("DELETE FROM GrantEntity WHERE id=:grantId")
    fun removeGrant(grantId:String)


    @Query("DELETE FROM GrantEntity")
    fun clear()
}
