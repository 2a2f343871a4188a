/*
 * Turns the reader endpoints of the shared ApiFactory into blocking calls that each return a
 * NetworkResponse. Every method builds its request, runs it inside safeNetwork, and maps a 2xx
 * reply to Success and any other status to response.getError(). Create, get and rename pass the
 * reply body through withBody, while delete and changeMode return Success(Unit).
 */
package com.tornedor.access.sdk.data.network.reader

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.reader.CommandSettingsJsonRequestBody
import com.tornedor.access.sdk.api.reader.ReaderInfo
import com.tornedor.access.sdk.api.reader.ReaderRequestJsonBody
import com.tornedor.access.sdk.api.reader.UpdateReaderRequestBody
import com.tornedor.access.sdk.api.safeNetwork
import com.tornedor.access.sdk.api.withBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReaderNetwork @Inject constructor(
    private val readerApi: ApiFactory
) {
    /**
     * Create reader
     */
    fun postReader(
        orgId: String,
        readerRequestJsonBody: ReaderRequestJsonBody
    ): NetworkResponse<ReaderInfo> =
        safeNetwork {
            // execute() sends the request synchronously, so the calling thread blocks until the
            // server answers; call these methods off the main thread.
            val response = readerApi.readerApi.postReader(orgId, readerRequestJsonBody).execute()

            // isSuccessful is true only for 2xx status codes; any other status, including
            // redirects, goes to getError().
            if (response.isSuccessful)
                response.withBody { NetworkResponse.Success(it) }
            else
                response.getError()
        }

    /**
     * Get reader
     */
    fun getReader(
        readerId: String
    ): NetworkResponse<ReaderInfo> =
        safeNetwork {
            val response = readerApi.readerApi.getReader(readerId).execute()

            if (response.isSuccessful)
                response.withBody { NetworkResponse.Success(it) }
            else
                response.getError()
        }

    /**
     * Update reader name
     */
    fun updateReaderName(
        readerId: String,
        readerName: String
    ): NetworkResponse<Unit> =
        safeNetwork {
            // The name is wrapped in UpdateReaderRequestBody before sending, and the method
            // reports only success or error, not an updated reader.
            val response = readerApi.readerApi.updateReaderName(readerId, UpdateReaderRequestBody(readerName)).execute()

            if (response.isSuccessful)
                response.withBody { NetworkResponse.Success(it) }
            else
                response.getError()
        }

    /**
     * Delete reader
     */
    fun deleteReader(
        readerId: String
    ): NetworkResponse<Unit> =
        safeNetwork {
            val response = readerApi.readerApi.deleteReader(readerId).execute()

            // Success is built from Unit without reading the response body, so a 2xx reply with an
            // empty body still counts as success.
            if (response.isSuccessful)
                NetworkResponse.Success(Unit)
            else
                response.getError()
        }

    /**
     * Change reader mode
     */
    fun changeMode(
        readerId: String,
        req: CommandSettingsJsonRequestBody
    ): NetworkResponse<Unit> =
        safeNetwork {
            val response = readerApi.readerApi.changeMode(readerId, req).execute()

            if (response.isSuccessful)
                NetworkResponse.Success(Unit)
            else
                response.getError()
        }
}
