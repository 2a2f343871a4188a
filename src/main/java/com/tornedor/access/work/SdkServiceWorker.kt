/*
 * Background work that restarts the access SDK service when the user is authenticated and the
 * first value of the repository's signal flow is true. Its dependencies come from the Hilt entry
 * point on the application.
 */
package com.tornedor.access.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornedor.access.di.AppDiEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first

class SdkServiceWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            val entryPoint = EntryPointAccessors.fromApplication(
                appContext,
                AppDiEntryPoint::class.java
            )
            val userRepository = entryPoint.userRepository()
            val accessSdkClient = entryPoint.accessSdkClient()
            // isAuth short-circuits, so first() only suspends for a signal when the user is
            // authenticated.
            if (userRepository.isAuth() && userRepository.signalFlow.first()) accessSdkClient.restartService()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
