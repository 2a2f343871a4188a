/*
 * Thin singleton that passes reader status inserts, lookups and deletions straight to
 * ReaderStatusDao, adding no caching, validation or filtering of its own.
 */
package com.tornedor.access.sdk.data.cache.health

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReaderStatusLocalDataSource
    @Inject
    constructor(private val readerStatusDao: ReaderStatusDao) {
        fun insertReaderStatus(readerStatusEntity: ReaderStatusEntity) {
            readerStatusDao.insertHealth(readerStatusEntity)
        }

        fun getReaderStatusList(): List<ReaderStatusEntity> = readerStatusDao.getHealthList()

        fun removeReaderStatusByPresenceId(presenceId: String) {
            readerStatusDao.removeHealthByPresenceId(presenceId)
        }

        // Returns null when no row matches the presence id, because the DAO's nullable result is
        // passed through unchanged.
        fun getReaderStatusByPresenceId(presenceId: String): ReaderStatusEntity? =
            readerStatusDao.getHealthByPresenceId(presenceId)

        fun clear() {
            readerStatusDao.clear()
        }
    }
