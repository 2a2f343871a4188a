/*
 * Retries receipts cached in the repository by posting each one in turn inside a coroutine
 * launched on the injected scope, so invoke returns at once. A receipt is removed when its post
 * succeeds or fails with API code 80403. Any other error keeps it in the cache for a later try.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.ReceiptRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class PostLocalReceiptsUseCase @Inject constructor(
    private val receiptRepository: ReceiptRepository,
    private val scope: CoroutineScope
) {
    operator fun invoke() {
        scope.launch {
            receiptRepository.getReceipts().forEach {
                val result = receiptRepository.postReceipt(it.toReceipt())
                if (result is SdkResult.Success) {
                    receiptRepository.removeReceipt(it.receipt)
                } else if (
                    result is SdkResult.Error &&
                    result.code == TOKEN_ID_NOT_EXIST_API_CODE
                ) {
                    receiptRepository.removeReceipt(it.receipt)
                }
            }
        }
    }

    companion object {
        private const val TOKEN_ID_NOT_EXIST_API_CODE = 80403
    }
}
