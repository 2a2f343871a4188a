/*
 * Wraps the reader network calls and turns each NetworkResponse into an SdkResult. A Success
 * carries the response data for postReader and getReader, or Unit for the rename, delete and
 * auto-unlock RSSI calls. An Error is converted by toSDKResultError. The class keeps no state of
 * its own, so each method is one call on the injected ReaderNetwork, and calls may come in any
 * order.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.reader.CommandSettingJsonEntity
import com.tornedor.access.sdk.api.reader.CommandSettingsJsonRequestBody
import com.tornedor.access.sdk.api.reader.ReaderInfo
import com.tornedor.access.sdk.api.reader.ReaderRequestJsonBody
import com.tornedor.access.sdk.api.reader.UnlockSettingRequest
import com.tornedor.access.sdk.data.network.reader.ReaderNetwork
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReaderRepository @Inject constructor(private val readerNetwork: ReaderNetwork) {

    fun postReader(orgId: String, name: String, presenceId: String, model: String, nonce:String, nonceCreatedAt:Long): SdkResult<ReaderInfo>{
        // nonceCreatedAt is taken as epoch milliseconds and wrapped in a Date for the request
        // body.
        val response = readerNetwork.postReader(orgId, ReaderRequestJsonBody(name, presenceId, model, nonce, Date(nonceCreatedAt)))
        return when (response) {
            is NetworkResponse.Success -> {
                SdkResult.Success(response.data)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }

    }

    fun getReader(readerId: String): SdkResult<ReaderInfo> {
        val response = readerNetwork.getReader(readerId)

        return when (response) {
            is NetworkResponse.Success -> {
                SdkResult.Success(response.data)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    fun updateReaderName(readerId: String, readerName: String): SdkResult<Unit>{
        val response = readerNetwork.updateReaderName(readerId, readerName)
        return when (response) {
            is NetworkResponse.Success -> {
                // Any data in the success response is dropped, so callers only learn that the
                // rename went through.
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    fun deleteReader(readerId: String) : SdkResult<Unit>{
        val response = readerNetwork.deleteReader(readerId)
        return when (response) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

    fun changeAutoUnlockRssi(readerId: String, rssi: Int) : SdkResult<Unit>{
        // Only the unlockAuto part of the setting is filled in. The first UnlockSettingRequest
        // argument is fixed at false and only rssi comes from the caller, so a value such as -70
        // is sent as-is with no range check.
        val settingJson = CommandSettingJsonEntity(
            unlockAuto = UnlockSettingRequest(
                false,
                rssi
            )
        )

        val requestBody = CommandSettingsJsonRequestBody(settingJson)

        // The RSSI change is sent through the changeMode call with the wrapped setting body.
        val response = readerNetwork.changeMode(readerId, requestBody)

        return when (response) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                response.toSDKResultError()
            }
        }
    }

}
