/*
 * Keeps a local cache of presences, their grants and each grant's capabilities in step with the
 * presence network, and rebuilds full SDKInternalPresence objects from that cache. Reads join the
 * three local stores: a presence entity plus its grants, each grant carrying the capabilities
 * stored under its grant id. Inserts go parent first, while per-presence removals go child first,
 * so capabilities are found through their grants before those grants are deleted. Network failures
 * become SdkResult errors, and 4xx API errors are reported as presence not found.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.presence.PresenceRemoteEntity
import com.tornedor.access.sdk.api.presence.toSDKInternalPresence
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntity
import com.tornedor.access.sdk.data.cache.presence.CapabilityLocalDatasource
import com.tornedor.access.sdk.data.cache.presence.GrantLocalDatasource
import com.tornedor.access.sdk.data.cache.presence.InternalPresenceLocalDataSource
import com.tornedor.access.sdk.data.cache.presence.PresenceAccessStatusEnum
import com.tornedor.access.sdk.data.cache.presence.ProvisionedStateTypeEnum
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceEntity
import com.tornedor.access.sdk.data.cache.presence.toCapability
import com.tornedor.access.sdk.data.cache.presence.toGrant
import com.tornedor.access.sdk.data.cache.presence.toSDKInternalPresence
import com.tornedor.access.sdk.data.network.presence.PresenceNetwork
import com.tornedor.access.sdk.model.presence.Grant
import com.tornedor.access.sdk.model.presence.SDKInternalPresence
import com.tornedor.access.sdk.model.presence.toCapabilityEntity
import com.tornedor.access.sdk.model.presence.toGrantEntity
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PresenceRepository @Inject constructor(
    private val presenceLocalDataSource: InternalPresenceLocalDataSource,
    private val presenceNetwork: PresenceNetwork,
    private val grantLocalDatasource: GrantLocalDatasource,
    private val capabilityLocalDatasource: CapabilityLocalDatasource
) {

    /**
     * True only while prefetchPresences waits on the remote call; it is already false again by the
     * time the local cache is rewritten.
     */
    var inPrefetching: Boolean = false

    fun getPresenceByPresenceId(presenceId: String): SDKInternalPresence? {
        val presenceEntity =
            presenceLocalDataSource.getSDKInternalPresenceEntityByPresenceId(presenceId)
                ?: return null
        return generateSdkInternalPresence(presenceEntity)
    }

    fun getPresenceByTargetId(targetId: String): SDKInternalPresence? {
        val presenceEntity =
            presenceLocalDataSource.getSDKInternalPresenceEntityByTargetId(targetId)
                ?: return null
        return generateSdkInternalPresence(presenceEntity)
    }

    fun getInternalPresences(): List<SDKInternalPresence> {
        // Each row is looked up again by id so that grants get attached, and mapNotNull drops any
        // id whose lookup returns null.
        return presenceLocalDataSource.getSDKInternalPresences().mapNotNull {
            getPresenceByPresenceId(it.id)
        }
    }

    fun prefetchPresences(publicKey: String): SdkResult<Unit> {
        inPrefetching = true
        val currentPresences = mutableListOf<PresenceRemoteEntity>()
        val prefetchResult = prefetchFromRemote(publicKey)
        inPrefetching = false

        // The cache is wiped only after a successful fetch. A failed prefetch leaves the previous
        // presences, grants and capabilities in place and returns a PREFETCH error whatever the
        // network error was.
        return if (prefetchResult is SdkResult.Success) {
            currentPresences.addAll(prefetchResult.value)
            // This is a full replace: presences missing from the new remote list disappear locally
            // instead of lingering.
            clearPresences()
            currentPresences.map {
                it.toSDKInternalPresence()
            }.forEach {
                presenceLocalDataSource.insertSDKInternalPresenceEntity(it.toSDKInternalPresenceEntity())
                storeGrantsForPresence(it.id, it.grants)
            }
            SdkResult.Success(Unit)
        } else {
            SdkResult.Error(SdkResultErrorCode.PREFETCH.value, "Error while prefetching")
        }
    }

    private fun prefetchFromRemote(publicKey: String): SdkResult<List<PresenceRemoteEntity>> {
        return when (val response = presenceNetwork.prefetch(publicKey)) {
            is NetworkResponse.Success -> {
                SdkResult.Success(response.data)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    /**
     * Clears all three stores wholesale; order does not matter here because nothing is looked up
     * first.
     */
    fun clearPresences() {
        presenceLocalDataSource.clear()
        capabilityLocalDatasource.clear()
        grantLocalDatasource.clear()
    }

    fun clearPresencesById(presenceId: String) {
        // Capabilities are keyed by grant id, so they must be found and removed while the grants
        // still exist; deleting the grants first would leave the capabilities unreachable.
        grantLocalDatasource.getGrantsEntityForPresenceId(presenceId)?.forEach { grantEntity ->
            capabilityLocalDatasource.removeCapabilityForGrantId(grantEntity.id)
        }
        grantLocalDatasource.removeGrantsByPresenceId(presenceId)
        presenceLocalDataSource.removeSDKInternalPresenceEntityByPresenceId(presenceId)
    }

    fun clearPresencesByReaderId(readerId: String) {
        // The reader id is matched as a presence target id, and when no presence matches, nothing
        // is removed.
        val presenceId = getPresenceByTargetId(readerId)?.id
        presenceId?.let {
            grantLocalDatasource.getGrantsEntityForPresenceId(it)?.forEach { grantEntity ->
                capabilityLocalDatasource.removeCapabilityForGrantId(grantEntity.id)
            }
            grantLocalDatasource.removeGrantsByPresenceId(it)
            presenceLocalDataSource.removeSDKInternalPresenceEntityByPresenceId(it)
        }
    }

    /**
     * Inserts every grant before any capability and ties each capability to its grant's id. For
     * example, two grants with three and one capabilities give two grant inserts followed by four
     * capability inserts.
     */
    private fun storeGrantsForPresence(
        presenceId: String,
        grants: List<Grant>
    ) {
        val grantEntityCapabilitiesList: MutableList<List<CapabilityEntity>> = mutableListOf()
        grants.forEach { grant ->
            grantLocalDatasource.insertGrantForPresence(grant.toGrantEntity(presenceId))
            grantEntityCapabilitiesList.add(grant.capabilities.map {
                it.toCapabilityEntity(grant.id)
            })
        }
        grantEntityCapabilitiesList.forEach { capabilities ->
            capabilities.forEach { capabilityEntity ->
                capabilityLocalDatasource.insertCapability(capabilityEntity)
            }
        }
    }

    private fun generateSdkInternalPresence(sdkInternalPresenceEntity: SDKInternalPresenceEntity): SDKInternalPresence {
        return sdkInternalPresenceEntity.toSDKInternalPresence(
            getGrantListForPresence(sdkInternalPresenceEntity.id)
        )
    }

    private fun getGrantListForPresence(presenceId: String): List<Grant> {
        // A null result from either store is treated as an empty list, so a presence with no
        // stored grants still builds with an empty grant list.
        val grantEntityList = grantLocalDatasource.getGrantsEntityForPresenceId(presenceId).orEmpty()
        return grantEntityList.map { grantEntity ->
            val capabilityEntityList =
                capabilityLocalDatasource.getCapabilityEntityListForGrantId(grantEntity.id).orEmpty()
            // Capability rows that toCapability maps to null are skipped instead of failing the
            // whole presence.
            val capabilities = capabilityEntityList.mapNotNull {
                it.toCapability()
            }
            grantEntity.toGrant(capabilities)
        }
    }

    fun resolvePresence(
        presenceId: String,
        publicKey: String,
        nonce: String,
        createdAt: Date,
    ): SdkResult<Unit> {
        return when (val response = presenceNetwork.resolvePresence(
            presenceId, publicKey, nonce, createdAt
        )) {
            is NetworkResponse.Success -> {
                val presence = response.data.toSDKInternalPresence()
                // Old grants and capabilities for this id are removed before reinserting, so a
                // grant the server no longer returns does not survive locally.
                clearPresencesById(presence.id)
                presenceLocalDataSource.insertSDKInternalPresenceEntity(presence.toSDKInternalPresenceEntity())
                storeGrantsForPresence(presence.id, presence.grants)
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                // Any 4xx API error, such as 404 or 403, becomes PRESENCE_NOT_FOUND; 5xx and
                // non-API errors keep their own mapping through toSDKResultError.
                if (response is NetworkResponse.Error.ApiError && response.errorBody.httpCode in 400..499) {
                    SdkResult.Error(
                        SdkResultErrorCode.PRESENCE_NOT_FOUND.value,
                        "presence not found"
                    )
                } else {
                    response.toSDKResultError()
                }
            }
        }
    }

    fun fetchRemotePresenceInfo(presenceId: String): SdkResult<Unit> {
        return when (val response = presenceNetwork.getPresence(presenceId)) {
            is NetworkResponse.Success -> {
                val presence = response.data.toSDKInternalPresence()
                // Only the presence row is written here; the grants and capabilities stored for
                // this id are neither refreshed nor removed.
                presenceLocalDataSource.insertSDKInternalPresenceEntity(presence.toSDKInternalPresenceEntity())
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                // On a 4xx response, a placeholder stamped with the current time is cached, so
                // later local lookups by this id find a DENY entry instead of nothing. Other
                // errors store nothing.
                if (response is NetworkResponse.Error.ApiError && response.errorBody.httpCode in 400..499) {
                    // Store an unprovisioned, denied placeholder for the unknown presence
                    presenceLocalDataSource.insertSDKInternalPresenceEntity(
                        SDKInternalPresenceEntity(
                            presenceId,
                            "",
                            null,
                            ProvisionedStateTypeEnum.UNPROVISIONED.ordinal,
                            null,
                            System.currentTimeMillis(),
                            SDKInternalPresence.NOT_FOUND_NONCE_ERROR_CODE,
                            PresenceAccessStatusEnum.DENY.ordinal
                        )
                    )
                    // The caller still gets PRESENCE_NOT_FOUND, even though a placeholder was
                    // stored.
                    SdkResult.Error(
                        SdkResultErrorCode.PRESENCE_NOT_FOUND.value,
                        "presence not found"
                    )
                } else {
                    response.toSDKResultError()
                }
            }
        }
    }
}
