/*
 * Runs background SDK upkeep on a timer. A single java.util.Timer fires half a second after run()
 * and then every five minutes. Each tick only launches a coroutine on the injected scope, and that
 * coroutine runs prefetch, the partial-log check and posting of local receipts, one after another
 * in that order.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.util.log.LogRepository
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class SdkTimedJobRunner @Inject constructor(
    private val prefetchUseCase: PrefetchUseCase,
    private val checkAndRefreshSelfPresenceUseCase: CheckAndRefreshSelfPresenceUseCase,
    private val logRepository: LogRepository,
    private val scope: CoroutineScope,
    private val postLocalReceiptsUseCase: PostLocalReceiptsUseCase
) {
    private val timer = Timer()

    fun run() {
        // At a fixed rate the timer thread only starts the coroutine and returns at once. A slow
        // tick therefore never delays the next one, and work from two ticks can overlap.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                scope.launch {
                    prefetchUseCase()

                    logRepository.checkPartialLogsIfTooMany()

                    postLocalReceiptsUseCase()
                }
            }
        }, INITIAL_DELAY, INTERVAL)
    }

    fun cancel() {
        // A cancelled java.util.Timer cannot schedule again, so calling run() after this throws
        // IllegalStateException.
        timer.cancel()
    }

    companion object {
        const val INITIAL_DELAY = 500L
        /**
         * 5 * 60 * 1000 = 300000 ms, which is five minutes between ticks.
         */
        const val INTERVAL = 5 * 60 * 1000L
    }
}
