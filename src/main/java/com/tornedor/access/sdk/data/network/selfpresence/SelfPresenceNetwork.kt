/*
 * Fetches the self-presence entity with one blocking request. It returns the entity as a success,
 * or the error built from a failed response.
 */
package com.tornedor.access.sdk.data.network.selfpresence

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.safeNetwork
import com.tornedor.access.sdk.api.selfpresence.SelfPresenceRemoteEntity
import com.tornedor.access.sdk.api.withBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SelfPresenceNetwork @Inject constructor(
    private val selfPresenceApiProvider: ApiFactory
) {

    fun getSelfPresence(): NetworkResponse<SelfPresenceRemoteEntity> = safeNetwork {
        val response = selfPresenceApiProvider.selfPresenceApi.getSelfPresence().execute()
        if (response.isSuccessful) {
            // Unlike the user calls, the remote entity is passed on as it is, without mapping it
            // to a model type.
            response.withBody { data -> NetworkResponse.Success(data) }
        } else {
            response.getError()
        }
    }

}
