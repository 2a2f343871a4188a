/*
 * Carries a presence receipt and its creation time, and maps it to the cache entity and to the
 * JSON request body.
 */
package com.tornedor.access.sdk.model.receipt

import com.tornedor.access.sdk.api.receipt.JsonReceiptRequestBody
import com.tornedor.access.sdk.data.cache.receipt.ReceiptEntity
import java.util.Date

data class Receipt(
    val presenceId: String,
    val receipt: String,
    val timestamp: Long = System.currentTimeMillis(),
) {
    internal fun toReceiptEntity(): ReceiptEntity {
        // Arguments are passed by position, so this order must match ReceiptEntity's constructor.
        return ReceiptEntity(receipt, timestamp, presenceId)
    }

    internal fun toReceiptJsonRequest(): JsonReceiptRequestBody {
        return JsonReceiptRequestBody(
            receipt = receipt,
            timeStamp = Date(timestamp),
            presenceId = presenceId,
        )
    }
}
