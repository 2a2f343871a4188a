/*
 * Gives the rest of the SDK one shared access point to cached presence rows. Each read, insert,
 * delete and clear is passed straight to the Room DAO, with no mapping or extra caching here.
 * Turning rows into model types is done by the entity's own conversion functions.
 */
package com.tornedor.access.sdk.data.cache.presence

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class InternalPresenceLocalDataSource @Inject constructor(
    private val presenceDao: SDKInternalPresenceDao
) {
    fun getSDKInternalPresences(): List<SDKInternalPresenceEntity> {
        return presenceDao.getSDKInternalPresenceEntities()
    }

    fun getSDKInternalPresenceEntityByPresenceId(presenceId: String): SDKInternalPresenceEntity? {
        return presenceDao.getSDKInternalPresenceEntityByPresenceId(presenceId)
    }

    fun removeSDKInternalPresenceEntityByPresenceId(presenceId: String) {
        return presenceDao.removeSDKInternalPresenceEntity(presenceId)
    }

    /**
     * Inserting a presence whose id is already stored overwrites that row, because the DAO uses
     * the replace conflict strategy.
     */
    fun insertSDKInternalPresenceEntity(presence: SDKInternalPresenceEntity) {
        return presenceDao.insertSDKInternalPresenceEntity(presence)
    }

    fun getSDKInternalPresenceEntityByTargetId(targetId: String): SDKInternalPresenceEntity? {
        return presenceDao.getSDKInternalPresenceEntityByTargetId(targetId)
    }

    fun clear() {
        return presenceDao.clear()
    }
}
