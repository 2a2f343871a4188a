/*
 * Singleton over SelfPresenceDao that exposes the table as a Flow and also offers blocking reads,
 * adds and deletes. Adds keep the DAO's ignore rule, so adding an id again keeps its old expiry.
 */
package com.tornedor.access.sdk.data.cache.selfpresence

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
internal class SelfPresenceLocalDataSource @Inject constructor(
    private val selfPresenceDao: SelfPresenceDao
) {
    /**
     * Built once per instance, and each collector runs its own query.
     */
    val selfPresencesFlow: Flow<List<SelfPresenceEntity>> = selfPresenceDao.getSelfPresenceEntityListFlow()

    fun addSelfPresenceEntity(selfPresence: SelfPresenceEntity) {
        selfPresenceDao.insertSelfPresenceEntity(selfPresence)
    }

    // The entry that expires first, or null when none is stored
    fun getSelfPresenceEntity(): SelfPresenceEntity? {
        // On equal expiresAt values the first listed row wins. For example, expiries 50, 20, 20
        // return the first 20.
        return selfPresenceDao.getSelfPresenceEntityList().minByOrNull { it.expiresAt }
    }

    fun getSelfPresenceEntities(): List<SelfPresenceEntity> {
        return selfPresenceDao.getSelfPresenceEntityList()
    }

    fun removeSelfPresenceEntity(selfPresenceId: String) {
        selfPresenceDao.removeSelfPresenceEntityById(selfPresenceId)
    }

    fun clear() {
        selfPresenceDao.clear()
    }
}
