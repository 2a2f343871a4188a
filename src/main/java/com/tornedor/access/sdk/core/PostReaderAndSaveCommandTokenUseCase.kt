/*
 * Posts a reader to the backend through the reader repository. On success, each command in the
 * response is stored under the presence id in the reader status repository. It returns true on
 * success and false on error, and on error nothing is stored.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.ReaderRepository
import com.tornedor.access.sdk.data.ReaderStatusRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PostReaderAndSaveCommandTokenUseCase @Inject constructor(
    private val readerRepository: ReaderRepository,
    private val readerStatusRepository: ReaderStatusRepository,
) {
    operator fun invoke(
        orgId: String,
        name: String,
        presenceId: String,
        model: String,
        nonce: String,
        nonceCreatedAt: Long
    ): Boolean {
        val result =
            readerRepository.postReader(orgId, name, presenceId, model, nonce, nonceCreatedAt)
        return when (result) {
            is SdkResult.Success -> {
                // A null commands list is skipped and still counts as success.
                result.value.commands?.forEach { command ->
                    readerStatusRepository.addReaderCommands(presenceId, command)
                }
                return true
            }

            is SdkResult.Error -> false
        }
    }
}
