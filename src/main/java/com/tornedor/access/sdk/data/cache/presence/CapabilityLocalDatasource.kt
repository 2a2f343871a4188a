/*
 * Singleton that passes capability reads, single inserts, per-grant deletions and full clears to
 * CapabilityEntityDao without extra logic.
 */
package com.tornedor.access.sdk.data.cache.presence

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CapabilityLocalDatasource
    @Inject
    constructor(private val capabilityDao: CapabilityEntityDao) {
        fun getCapabilityEntityListForGrantId(grantId: String): List<CapabilityEntity>? {
            return capabilityDao.getCapabilityEntityListForGrantId(grantId)
        }

        // Replaces any existing row with the same id, following the DAO's REPLACE conflict
        // strategy.
        fun insertCapability(capability: CapabilityEntity) {
            capabilityDao.insertCapabilityEntity(capability)
        }

        // Deletes every capability whose grantId matches, and an unmatched id deletes nothing.
        fun removeCapabilityForGrantId(grantId: String) {
            capabilityDao.removeAllCapabilitiesForGrant(grantId)
        }

        fun clear() {
            capabilityDao.clear()
        }
    }
