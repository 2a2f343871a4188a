/*
 * Launches an asynchronous post of one receipt on the injected scope. The repository method
 * handles caching the receipt when the post fails. invoke returns before the post finishes and
 * reports no outcome.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.data.ReceiptRepository
import com.tornedor.access.sdk.model.receipt.Receipt
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class PostReceiptOrCacheUseCase @Inject constructor(
    private val receiptRepository: ReceiptRepository,
    private val scope: CoroutineScope
) {
    operator fun invoke(receipt: Receipt) {
        scope.launch {
            receiptRepository.postReceiptOrCacheWhenError(receipt)
        }
    }
}
