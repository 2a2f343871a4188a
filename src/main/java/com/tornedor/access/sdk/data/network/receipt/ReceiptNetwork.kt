/*
 * Sends a receipt through the shared ApiFactory as one blocking call inside safeNetwork and
 * reports the result as a NetworkResponse with no payload.
 */
package com.tornedor.access.sdk.data.network.receipt

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.getError
import com.tornedor.access.sdk.api.receipt.JsonReceiptRequestBody
import com.tornedor.access.sdk.api.safeNetwork
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReceiptNetwork @Inject constructor(private val receiptApi: ApiFactory) {
    /**
     * Post Receipt
     */
    fun postReceipt(jsonReceiptRequestBody: JsonReceiptRequestBody): NetworkResponse<Unit> =
        safeNetwork {
            val response = receiptApi.receiptApi.postReceipt(jsonReceiptRequestBody).execute()

            // Any 2xx status is enough for success; the reply body is never read, and other
            // statuses go to getError().
            if (response.isSuccessful)
                NetworkResponse.Success(Unit)
            else
                response.getError()
        }
}
