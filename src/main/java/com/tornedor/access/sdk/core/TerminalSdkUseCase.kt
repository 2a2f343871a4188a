/*
 * Shuts the SDK down. It stops the service, cancels the periodic session check and the timed job
 * runner, and cancels both injected coroutine scopes. Only then does it mark the SDK as terminated
 * in the internal config.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase
import com.tornedor.access.sdk.data.InternalConfigProvider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Singleton
internal class TerminalSdkUseCase @Inject constructor(
    private val runner: SdkTimedJobRunner,
    private val stopServiceUseCase: StopServiceUseCase,
    private val sessionController: SessionController,
    private val internalConfigProvider: InternalConfigProvider,
    private val sdkScope: CoroutineScope,
    private val serviceScope: CoroutineScope
) {
    operator fun invoke() {
        // Started undispatched, so the stops run here before the scope is cancelled below.
        sdkScope.launch(start = CoroutineStart.UNDISPATCHED) {
            stopServiceUseCase()
            sessionController.cancelPeriodicSessionCheckTimer()
            // The coroutine runs on the caller's thread until its first suspension; any step after
            // a suspension point resumes in the already cancelled sdkScope.
            runner.cancel()
        }

        sdkScope.cancel()
        serviceScope.cancel()
        internalConfigProvider.setSdkTerminated()
    }
}
