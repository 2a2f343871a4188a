/*
 * Room row for the receipt table, keyed by the receipt string in column receiptId, and turned into
 * the Receipt model by toReceipt.
 */
package com.tornedor.access.sdk.data.cache.receipt

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tornedor.access.sdk.model.receipt.Receipt

@Entity(tableName = "receipt")
internal data class ReceiptEntity(
    @PrimaryKey @ColumnInfo(name = "receiptId") val receipt: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "presenceId") val presenceId: String
) {
    /**
     * Copies all three fields one to one and checks none of them.
     */
    fun toReceipt(): Receipt {
        return Receipt(
            presenceId = presenceId,
            receipt = receipt,
            timestamp = timestamp
        )
    }

}
