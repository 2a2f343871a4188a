/*
 * Stops SDKService with an explicit intent, logging failures instead of throwing them.
 */
package com.tornedor.access.sdk.core.service.usecases

import android.content.Context
import android.content.Intent

import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.sdk.util.log.SdkLog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StopServiceUseCase @Inject constructor(
    private val context: Context
){
    operator fun invoke() {
        try {
            SdkLog.i("StopServiceUseCase invoked")
            val serviceIntent = Intent(context, SDKService::class.java)
            // stopService is issued whether or not the service is running.
            context.stopService(serviceIntent)
        } catch (e: Exception) {
            SdkLog.e("Error stopping service", e)
        }
    }
}
