/*
 * Talks to the presence endpoints. It resolves one presence with a key and nonce, fetches one by
 * id, and prefetches a list for a public key. Each method runs its Retrofit call synchronously on
 * the calling thread inside safeNetwork. A 2xx reply becomes Success with the body, and any other
 * reply becomes the result of getError.
 */
package com.tornedor.access.sdk.data.network.presence

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.presence.PreFetchJsonRequest
import com.tornedor.access.sdk.api.presence.PresenceRemoteEntity
import com.tornedor.access.sdk.api.presence.ResolvePresenceBody
import com.tornedor.access.sdk.api.safeNetwork
import com.tornedor.access.sdk.api.withBody
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PresenceNetwork @Inject constructor(private val presenceApiProvider: ApiFactory) {

    fun resolvePresence(presenceId: String, publicKey: String, nonce: String, createdAt: Date): NetworkResponse<PresenceRemoteEntity> {
        return safeNetwork {
            // The nonce, creation time and public key are packed into one ResolvePresenceBody,
            // while presenceId is passed to the call as a separate argument.
            val apiResponse = presenceApiProvider.presenceApi.resolvePresence(
                presenceId,
                ResolvePresenceBody(nonce, createdAt, publicKey)
            ).execute()
            if (apiResponse.isSuccessful) {
                apiResponse.withBody { data ->
                    NetworkResponse.Success(data)
                }
            } else {
                apiResponse.getError()
            }
        }
    }

    fun getPresence(presenceId: String): NetworkResponse<PresenceRemoteEntity> {
        return safeNetwork {
            val apiResponse = presenceApiProvider.presenceApi.getPresence(presenceId).execute()
            if (apiResponse.isSuccessful) {
                apiResponse.withBody { data ->
                    NetworkResponse.Success(data)
                }
            } else {
                apiResponse.getError()
            }
        }
    }

    fun prefetch(publicKey: String): NetworkResponse<List<PresenceRemoteEntity>> {
        return safeNetwork {
            val preFetchDataRequest = PreFetchJsonRequest(publicKey)
            val apiResponse = presenceApiProvider.presenceApi.preFetchOrg(preFetchDataRequest).execute()

            if (apiResponse.isSuccessful) {
                // Only the items list of the reply is returned, so any other fields in the body
                // are dropped here.
                apiResponse.withBody { data ->
                    NetworkResponse.Success(data.items)
                }
            } else {
                apiResponse.getError()
            }
        }
    }

}
