/*
 * Sends receipts to the receipt service and manages a local store of receipts.
 * postReceiptOrCacheWhenError saves a receipt to ReceiptLocalDatasource when its post fails, while
 * postReceipt only reports the result. getReceipts, removeReceipt and clearReceipts read and
 * manage that store.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.data.cache.receipt.ReceiptEntity
import com.tornedor.access.sdk.data.cache.receipt.ReceiptLocalDatasource
import com.tornedor.access.sdk.data.network.receipt.ReceiptNetwork
import com.tornedor.access.sdk.model.receipt.Receipt
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReceiptRepository @Inject constructor(
    private val receiptNetwork: ReceiptNetwork,
    private val receiptLocalDatasource: ReceiptLocalDatasource
) {
    /** Update receipts db when network error */
    fun postReceiptOrCacheWhenError(receipt: Receipt): SdkResult<Unit> {
        val response = receiptNetwork.postReceipt(receipt.toReceiptJsonRequest())

        return when (response) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                // The receipt is saved before the error is returned, so a failed post still
                // appears in getReceipts. A successful post stores nothing.
                addLocalReceipt(receipt)
                response.toSDKResultError()
            }
        }
    }

    fun postReceipt(receipt: Receipt): SdkResult<Unit> {
        val response = receiptNetwork.postReceipt(receipt.toReceiptJsonRequest())

        return when (response) {
            is NetworkResponse.Success -> {
                SdkResult.Success(Unit)
            }
            is NetworkResponse.Error -> {
                // Unlike postReceiptOrCacheWhenError, a failure here is not saved locally.
                response.toSDKResultError()
            }
        }
    }

    private fun addLocalReceipt(receipt: Receipt) {
        receiptLocalDatasource.insertReceipt(receipt.toReceiptEntity())
    }

    fun removeReceipt(receipt: String) {
        // Removal is keyed by a String, not by a Receipt.
        receiptLocalDatasource.removeReceipt(receipt)
    }

    fun getReceipts(): List<ReceiptEntity> {
        return receiptLocalDatasource.getReceiptList()
    }

    fun clearReceipts() {
        receiptLocalDatasource.clear()
    }
}
