/*
 * Serves the user's self presences from a local cache and falls back to the network only when the
 * cache holds none. getSelf reads the cached entity first. On a miss it fetches the remote
 * presence, stores it and each of its next presences as entities, then reads the cache again, so
 * the returned value always comes from the local data source. validPresencesSelfFlow watches the
 * cached list and emits its first unexpired presence.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceEntity
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceLocalDataSource
import com.tornedor.access.sdk.data.cache.selfpresence.toSelfPresence
import com.tornedor.access.sdk.data.network.selfpresence.SelfPresenceNetwork
import com.tornedor.access.sdk.model.selfpresence.SelfPresence

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Singleton
internal class SelfPresenceRepository @Inject constructor(
    private val selfPresenceLocalDataSource: SelfPresenceLocalDataSource,
    private val selfPresenceNetwork: SelfPresenceNetwork
) {

    /**
     * For each cache update this takes the first presence, in list order, that is not expired. If
     * the list is empty or every entry has expired, the map yields null and filterNotNull drops
     * it, so collectors receive nothing until a valid presence appears.
     */
    val validPresencesSelfFlow: Flow<SelfPresence> = selfPresenceLocalDataSource
        .selfPresencesFlow
        .map { selfsEntity ->
            selfsEntity.map { entity ->
                entity.toSelfPresence()
            }.firstOrNull {
                !it.isExpired()
            }
        }
        .filterNotNull()

    /**
     * Return immediate the self presence value from the cache, it could be expired.
     */
    fun getImmediateSelf(): SelfPresence? = selfPresenceLocalDataSource.getSelfPresenceEntity()?.toSelfPresence()

    /**
     * Converts every cached entity, expired ones included, and returns an empty list when the
     * cache is empty.
     */
    fun getSelfPresences(): List<SelfPresence> {
        return selfPresenceLocalDataSource.getSelfPresenceEntities().map {
            it.toSelfPresence()
        }
    }

    /**
     * A cached presence is returned as success even if it has expired. The network is consulted
     * only when no entity is cached at all.
     */
    fun getSelf(): SdkResult<SelfPresence> {
        // The user has a self presence
        selfPresenceLocalDataSource.getSelfPresenceEntity()?.let {
            return SdkResult.Success(it.toSelfPresence())
        }
        // The user has no self presence, make a network call to check if there is one
        return updateFromNetworkAndReturnFromCache()
    }

    fun removePresenceById(id: String) {
        selfPresenceLocalDataSource.removeSelfPresenceEntity(id)
    }

    /**
     * The SdkResult is discarded, so a network error leaves the cache unchanged and is not
     * reported to the caller.
     */
    fun refreshFromNetwork() {
        updateFromNetworkAndReturnFromCache()
    }

    fun clear() {
        selfPresenceLocalDataSource.clear()
    }

    /**
     * A response with a main presence and two next presences causes three addSelfPresenceEntity
     * calls. The result is then whatever getSelfPresenceEntity reads back, not necessarily
     * remoteSelfPresence. If that read finds nothing, SELF_PRESENCE_NOT_FOUND is returned.
     */
    private fun updateFromNetworkAndReturnFromCache(): SdkResult<SelfPresence> {
        return when (val networkResult = selfPresenceNetwork.getSelfPresence()) {
            is NetworkResponse.Success -> {

                val remoteSelfPresence = networkResult.data

                selfPresenceLocalDataSource.addSelfPresenceEntity(
                    SelfPresenceEntity(
                        id = remoteSelfPresence.id,
                        expiresAt = remoteSelfPresence.expiresAt
                    )
                )

                remoteSelfPresence.nextSelfPresences.forEach { nextSelfPresence ->
                    selfPresenceLocalDataSource.addSelfPresenceEntity(
                        SelfPresenceEntity(
                            id = nextSelfPresence.id,
                            expiresAt = nextSelfPresence.expiresAt
                        )
                    )
                }

                selfPresenceLocalDataSource.getSelfPresenceEntity()?.toSelfPresence()?.let {
                    SdkResult.Success(it)
                } ?: SdkResult.Error(SdkResultErrorCode.SELF_PRESENCE_NOT_FOUND.value, "Self presence not found")
            }
            is NetworkResponse.Error -> {
                // On a network error no entity is written and the error is converted as is.
                networkResult.toSDKResultError()
            }
        }
    }
}
