/*
 * Starts the SDK foreground service only after three checks pass in a fixed order: valid config,
 * then an authenticated user, then BLE permission. The first failing check sends one matching
 * ServiceError status event to every registered listener and stops, so a call produces at most one
 * kind of error. When all checks pass, SDKService is started through
 * ContextCompat.startForegroundService. Any exception is logged rather than thrown to the caller.
 */
package com.tornedor.access.sdk.core.service.usecases

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.UserRepository
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.sdkinterfaces.ServiceError
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.util.PermissionProvider
import com.tornedor.access.sdk.util.log.SdkLog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartServiceUseCase @Inject internal constructor(
    private val context: Context,
    private val internalConfigProvider: InternalConfigProvider,
    private val serviceListenerRepository: ServiceListenerRepository,
    private val userRepository: UserRepository,
    private val permissionProvider: PermissionProvider
) {
    operator fun invoke() {
        try {
            // Configuration is checked first, so an unconfigured SDK reports SdkNotInitialized
            // even if the user is also unauthenticated or permission is missing.
            if (!internalConfigProvider.isConfigValid()) {
                SdkLog.e("StartServiceUseCase, sdk is not configured")
                serviceListenerRepository.getListeners().forEach {
                    it.onStatus(ServiceStatusEvent.Error(ServiceError.SdkNotInitialized))
                }
                return
            }
            if (!userRepository.isAuth()) {
                SdkLog.e("StartServiceUseCase, sdk is authed")
                serviceListenerRepository.getListeners().forEach {
                    it.onStatus(ServiceStatusEvent.Error(ServiceError.UserNotAuthenticated))
                }
                return
            }
            if(!permissionProvider.isBlePermissionAcquired()) {
                SdkLog.e("StartServiceUseCase, ble permission is not acquired")
                serviceListenerRepository.getListeners().forEach {
                    it.onStatus(ServiceStatusEvent.Error(ServiceError.PermissionNotSufficient))
                }
                return
            }
            SdkLog.i("StartServiceUseCase, starting service...")
            val serviceIntent = Intent(context, SDKService::class.java)
            // On Android versions that enforce foreground services, the started service must
            // promote itself with startForeground soon after starting.
            ContextCompat.startForegroundService(context, serviceIntent)
        } catch (e: Exception) {
            SdkLog.e("Error starting service", e)
        }
    }
}
