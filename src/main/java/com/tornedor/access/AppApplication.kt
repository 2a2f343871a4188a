/*
 * Wires process-wide behaviour at startup: analytics starts only if privacy was accepted, the SDK
 * is initialized and an authentication timeout sends the user back to account entry, and
 * receivers, a network callback and a resume observer push Bluetooth, permission, location and
 * network state into DeviceStatusRepository. Repository and user signal flows are combined into
 * one boolean that restarts or stops the SDK service, and a unique periodic SdkServiceWorker is
 * scheduled. Flow collection runs in GlobalScope, so it lives for the whole process and is never
 * cancelled here.
 */
package com.tornedor.access

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.tornedor.access.analytics.AnalyticsProvider
import com.tornedor.access.receivers.BluetoothStateChangeReceiver
import com.tornedor.access.receivers.LocationModeReceiver
import com.tornedor.access.repo.DeviceStatusRepository
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.sdk.sdkinterfaces.ServiceError
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.ui.login.EnterAccountActivity
import com.tornedor.access.util.LocationPermission
import com.tornedor.access.util.PermissionProvider
import com.tornedor.access.work.SdkServiceWorker
import com.tornedor.common.extension.getConnectionType
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class AppApplication : Hilt_AppApplication(), LifecycleObserver {

    @Inject
    lateinit var accessSdkClient: AccessSdkClient

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var deviceStatusRepository: DeviceStatusRepository

    @Inject
    lateinit var permissionProvider: PermissionProvider

    @Inject
    lateinit var analyticsProvider: AnalyticsProvider

    @Inject
    lateinit var workManager: WorkManager

    /**
     * super.onCreate must run first because the Hilt base class injects the lateinit fields there;
     * every init step below reads them. initSdk runs before the gating collector can call
     * restartService or stopService.
     */
    override fun onCreate() {
        super.onCreate()
        initNewRelic()
        initSdk()
        initReceiver()
        initBleStatusFlowForStartAndStopService()
        registerLifecycleObserver()
        registerNetworkCallback()
        initWorkManager()
    }

    private fun initWorkManager() {
        // REPLACE means each process start swaps any existing schedule for a fresh 20-minute one
        // under the same unique name, so only one such periodic job exists.
        workManager.enqueueUniquePeriodicWork(
            "SdkServiceWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequest.Builder(SdkServiceWorker::class.java, 20, TimeUnit.MINUTES)
                .build()
        )
    }

    private fun initNewRelic() {
        // Checked once per process start, so accepting privacy later does not start analytics from
        // here.
        if (userRepository.isPrivacyAccepted()) {
            analyticsProvider.start()
        }
    }

    private fun initBleStatusFlowForStartAndStopService() {
        // From API 31 the gate uses the BLE permission flow; below it, location permission takes
        // that role.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // combine emits only after every source has emitted once, then on any change; the
            // service runs only when all three inputs hold, e.g. Bluetooth on, permission true,
            // user signal false gives false and stopService.
            combine(
                combine(
                    deviceStatusRepository.btAvailableFlow,
                    deviceStatusRepository.blePermissionFlow
                ) { btStatus, blePermission ->
                    Pair(btStatus, blePermission)
                },
                userRepository.signalFlow,
            ) { combine, userSignal ->
                combine.first && combine.second && userSignal
            }.onEach {
                if (it) {
                    accessSdkClient.restartService()
                } else {
                    accessSdkClient.stopService()
                }
            }.launchIn(GlobalScope)
        } else {
            // Only ForegroundLocationGranted or FullLocationGranted count; any other
            // LocationPermission value makes the result false and stops the service.
            combine(
                combine(
                    deviceStatusRepository.btAvailableFlow,
                    deviceStatusRepository.locationPermissionFlow
                ) { btStatus, locationPermission ->
                    Pair(btStatus, locationPermission)
                },
                userRepository.signalFlow
            ) { combine, userSignal ->
                combine.first && userSignal && (combine.second is LocationPermission.ForegroundLocationGranted
                        || combine.second is LocationPermission.FullLocationGranted)
            }.onEach {
                if (it) {
                    accessSdkClient.restartService()
                } else {
                    accessSdkClient.stopService()
                }
            }.launchIn(GlobalScope)
        }
    }

    private fun registerLifecycleObserver() {
        // one shot checker at app open or resume
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Fires on every return to the foreground, re-reading live state from
            // permissionProvider so repository flows and the service gate reflect changes made
            // while the app was in the background.
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                deviceStatusRepository.updateBtStatusAvailable(permissionProvider.isBTEnabled())
                deviceStatusRepository.updateBlePermissionAvailable(permissionProvider.isBleAvailable())
                deviceStatusRepository.updateLocationPermission(permissionProvider.getLocationPermission())
                deviceStatusRepository.updateBlePermissionStatus(permissionProvider.getBlePermissionStatus())
                deviceStatusRepository.blePermissionFlow
            }
        })
    }

    private fun initReceiver() {
        // Registered on the application context and never unregistered, so both receivers update
        // the repository for the process lifetime.
        registerReceiver(
            BluetoothStateChangeReceiver(deviceStatusRepository),
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        registerReceiver(
            LocationModeReceiver(deviceStatusRepository),
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
    }

    private fun registerNetworkCallback() {
        // A SecurityException is swallowed, so if registration is refused the network status is
        // simply never updated by this callback.
        try {
            val builder = NetworkRequest.Builder()
            // Adding two transports matches networks that have either cellular or Wi-Fi.
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                builder.build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        updateNetworkStatus()
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        updateNetworkStatus()
                    }

                    // Both callbacks re-read the overall connection type instead of trusting the
                    // single network event, e.g. losing Wi-Fi while cellular is up still yields a
                    // non-zero type and keeps the status true.
                    private fun updateNetworkStatus() {
                        // connection type 0 means no connection
                        if (getConnectionType(this@AppApplication) != 0) {
                            deviceStatusRepository.updateNetworkStatusAvailable(true)
                        } else {
                            deviceStatusRepository.updateNetworkStatusAvailable(false)
                        }
                    }
                })
        } catch (e: SecurityException) {
            //try catch just to ignore.
        }
    }

    private fun initSdk() {
        accessSdkClient.initAccessSdk()
        // Only the UserAuthenticatedTimedOut error acts; every other status event, including other
        // errors, is ignored here.
        accessSdkClient.serviceStatus
            .onEach {
                if (it is ServiceStatusEvent.Error) {
                    if (it.error is ServiceError.UserAuthenticatedTimedOut) {
                        // The user is revoked before the login screen opens, so account entry
                        // starts without the timed-out session.
                        userRepository.revokeUser()
                        val intent = Intent(this, EnterAccountActivity::class.java)
                        // NEW_TASK is required to start an activity from the application context,
                        // and CLEAR_TASK removes existing activities so back navigation cannot
                        // return to signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                }
            }.launchIn(GlobalScope)
    }
}
