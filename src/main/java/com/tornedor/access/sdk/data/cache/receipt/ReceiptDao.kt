/*
 * Room queries over the receipt table: insert, list all rows, delete by receiptId or delete every
 * row.
 */
package com.tornedor.access.sdk.data.cache.receipt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface ReceiptDao {

    /**
     * The default abort strategy makes a duplicate receiptId throw.
     */
    @Insert
    fun insertReceipt(receipt: ReceiptEntity)

    @Query("SELECT * FROM receipt")
    fun getReceiptList(): List<ReceiptEntity>

    @Query("DELETE FROM receipt WHERE receiptId = :receipt")
    fun removeReceiptById(receipt: String)

    @Query("DELETE FROM receipt")
    fun clear()
}
