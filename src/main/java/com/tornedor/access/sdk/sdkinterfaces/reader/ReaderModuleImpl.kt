/*
 * Lets SDK callers look up and rename readers through callbacks instead of suspend functions. Each
 * call launches a coroutine on the injected scope, queries ReaderRepository, and maps the
 * SdkResult to onSuccess or onFailure on the main dispatcher. A successful rename also clears the
 * PresenceRepository entries for that reader before the callback fires. Both methods return at
 * once, and results arrive later.
 */
package com.tornedor.access.sdk.sdkinterfaces.reader

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.ReaderRepository
import com.tornedor.access.sdk.model.reader.ExternalReaderInfo
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider
import com.tornedor.access.sdk.util.log.SdkLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
internal class ReaderModuleImpl @Inject constructor(
    private val readerRepository: ReaderRepository,
    private val presenceRepository: PresenceRepository,

    private val scope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : ReaderModule {

    override fun getReader(readerId: String, callback: SDKCallback<ExternalReaderInfo>) {
        scope.launch {
            // The repository call runs on the scope's own dispatcher, and only the callback is
            // switched to main.
            when (val reader = readerRepository.getReader(readerId)) {
                is SdkResult.Success -> {
                    withContext(dispatcherProvider.main) {
                        // The conversion to ExternalReaderInfo runs inside the main context, just
                        // before onSuccess.
                        callback.onSuccess(reader.value.toExternalReaderInfo())
                    }
                    // The success log is written after the main-thread callback returns, while the
                    // failure branch logs inside the main context.
                    SdkLog.i("ReaderModuleImpl success, reader id: $readerId")
                }
                is SdkResult.Error -> {
                    withContext(dispatcherProvider.main) {
                        callback.onFailure(reader.code, reader.message)
                        SdkLog.e("ReaderModuleImpl failed, reader id: $readerId")
                    }
                }
            }
        }
    }


    override fun updateReaderName(readerId: String, readerName: String, callback: SDKCallback<Unit>) {
        scope.launch {
            when (val result = readerRepository.updateReaderName(readerId, readerName)) {
                is SdkResult.Success -> {
                    // This runs before onSuccess, so the caller is notified only after the
                    // presences for readerId are cleared. A failed rename leaves them untouched.
                    presenceRepository.clearPresencesByReaderId(readerId)
                    withContext(dispatcherProvider.main) {
                        callback.onSuccess(Unit)
                    }
                    SdkLog.i("updateReaderName success, reader id: $readerId")
                }
                is SdkResult.Error -> {
                    withContext(dispatcherProvider.main) {
                        callback.onFailure(result.code, result.message)
                        SdkLog.e("updateReaderName failed, reader id: $readerId")
                    }
                }
            }
        }
    }
}
