/*
 * Single injected wrapper that passes each receipt call unchanged to ReceiptDao, so it blocks like
 * the DAO and adds no caching or mapping.
 */
package com.tornedor.access.sdk.data.cache.receipt

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReceiptLocalDatasource @Inject constructor(
    private val receiptDao: ReceiptDao,
) {

    fun insertReceipt(receipt: ReceiptEntity) {
        receiptDao.insertReceipt(receipt)
    }

    fun getReceiptList(): List<ReceiptEntity> {
        return receiptDao.getReceiptList()
    }

    /**
     * Deletes nothing when the id is absent.
     */
    fun removeReceipt(receiptId: String) {
        receiptDao.removeReceiptById(receiptId)
    }

    fun clear() {
        receiptDao.clear()
    }
}
