/*
 * Singleton that passes grant queries, inserts and deletions for a presence straight to
 * GrantEntityDao.
 */
package com.tornedor.access.sdk.data.cache.presence

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GrantLocalDatasource
    @Inject
    constructor(private val grantDao: GrantEntityDao) {
        fun getGrantsEntityForPresenceId(presenceId: String): List<GrantEntity>? {
            return grantDao.getGrantListForPresence(presenceId)
        }

        // Uses the DAO's REPLACE strategy, so a grant with an existing id overwrites the stored
        // row, even when it has a different presenceId.
        fun insertGrantForPresence(grant: GrantEntity) {
            grantDao.insertGrantEntity(grant)
        }

        // Removes only grant rows, so capability rows for those grants stay until they are removed
        // through the capability data source.
        fun removeGrantsByPresenceId(presenceId: String) {
            grantDao.removeAllGrantsForPresenceId(presenceId)
        }

        fun clear() {
            grantDao.clear()
        }
    }
