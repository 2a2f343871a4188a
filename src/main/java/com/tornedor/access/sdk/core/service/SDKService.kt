/*
 * Runs the SDK's Bluetooth work as a started foreground service: each start shows the service
 * notification, then starts BLE scanning and, unless the internal config sets disableAutoUnlock or
 * isAdmin, also starts advertising. Listeners receive ServiceStarted on the main dispatcher when
 * startup succeeds, and the service stops itself when a required step fails. Destroying the
 * service triggers asynchronous cleanup in the injected scope.
 */
package com.tornedor.access.sdk.core.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.SessionRepository
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.di.SDKComponentProvider
import com.tornedor.access.sdk.sdkinterfaces.ServiceListener
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider
import com.tornedor.access.sdk.util.log.SdkLog
import com.tornedor.access.sdk.util.notification.NotificationProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SDKService : Service() {

    @Inject
    lateinit var notificationProvider: NotificationProvider

    @Inject
    lateinit var bleScanner: BleScanner

    @Inject
    lateinit var bleAdvertiser: BleAdvertiser

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var serviceListenerRepository: ServiceListenerRepository

    @Inject
    lateinit var serviceScope: CoroutineScope

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var internalConfigProvider: InternalConfigProvider

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before onStartCommand reads any lateinit field; reading one
        // before injection throws UninitializedPropertyAccessException.
        initialiseDI()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground runs synchronously, before the coroutine is launched, so the service is
        // in the foreground before any Bluetooth work begins.
        startForeground(
            notificationProvider.getServiceNotificationId(),
            notificationProvider.getServiceNotification()
        )
        SdkLog.i("Foreground notification started")

        // Startup runs asynchronously, so START_STICKY is returned before it is known whether
        // scanning or advertising succeeded.
        serviceScope.launch {
            if (bleScanner.startScan()) {
                // In scan-only mode (either flag true), advertising is skipped and success is
                // reported as soon as the scan starts.
                if (internalConfigProvider.getInternalConfig()
                        .disableAutoUnlock || internalConfigProvider.getInternalConfig()
                        .isAdmin
                ) {
                    withContext(dispatcherProvider.main) {
                        getServiceListeners().forEach { listener ->
                            listener.onStatus(ServiceStatusEvent.ServiceStarted)
                        }
                    }
                } else {
                    // Otherwise a started scan is not enough: startup succeeds only if advertising
                    // starts too.
                    if (bleAdvertiser.startAdvertising()) {
                        withContext(dispatcherProvider.main) {
                            getServiceListeners().forEach { listener ->
                                listener.onStatus(ServiceStatusEvent.ServiceStarted)
                            }
                        }
                    } else {
                        SdkLog.i("SDKService stopSelf")
                        // stopSelf leads the system to call onDestroy, so cleanup still stops the
                        // scan that did start.
                        stopSelf()
                    }
                }
            } else {
                SdkLog.i("SDKService stopSelf")
                stopSelf()
            }
        }

        // With START_STICKY the system may recreate the service after it is killed and call
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY
    }

    /**
     * Started-only service: binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        SdkLog.i("SDK service onDestroy")
        cleanAndDestroy()
        super.onDestroy()
    }

    private fun initialiseDI() {
        SDKComponentProvider.getSDKComponent(this).inject(this)
    }

    private fun cleanAndDestroy() {
        SdkLog.i("clear and destroy sdk service")
        // Cleanup runs in a new coroutine, so onDestroy returns before it finishes; the steps run
        // in order, so listeners learn of the stop before the session is cleared.
        serviceScope.launch {
            bleScanner.stopScan()
            bleAdvertiser.stopAdvertising()
            notificationProvider.cancelServiceNotification()
            stopForeground(true)
            getServiceListeners().forEach { listener ->
                listener.onStatus(ServiceStatusEvent.ServiceStopped)
            }
            sessionRepository.clear()
            // cancels the scope of this launched coroutine
            cancel()
        }
    }

    private fun getServiceListeners(): List<ServiceListener> {
        return serviceListenerRepository.getListeners()
    }
}
