/*
 * Runs BLE advertising for the roaming service and restarts it on a java.util.Timer, so that each
 * run carries a scan response rebuilt by AdvertiseConfigProvider. On API 26 and above it uses
 * advertising sets with AdvertisingSetCallback. Below that it uses legacy startAdvertising with
 * AdvertiseCallback, and the choice is fixed once in init. startAdvertising schedules the timer,
 * whose first run starts advertising at once; stopAdvertising stops the advertisement and cancels
 * the timer. Start failures, whether reported by the stack or thrown while starting, reach every
 * registered service listener as an AdvertiserError status.
 */
package com.tornedor.access.sdk.core.service

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.sdkinterfaces.ServiceError
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.util.getBluetoothAdvertiser
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.log.SdkLog

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BleAdvertiser @Inject internal constructor(
    private val context: Context,
    private val cryptoProvider: CryptoProvider,
    private val serviceListenerRepository: ServiceListenerRepository,
    private val advertiseConfigProvider: AdvertiseConfigProvider
) {

    /**
     * Replaced on each scheduleTimer call and cancelled by stopAdvertising. A cancelled
     * java.util.Timer cannot schedule again, so resuming needs a new one.
     */
    private var rotateTimer: Timer? = null

    /**
     * Only one of the two lateinit callbacks is ever set, matching the API check in init. Every
     * later use repeats the same check, so the unset one is never read.
     */
    private lateinit var advertisingSetCallback: AdvertisingSetCallback
    private lateinit var advertisingCallback: AdvertiseCallback

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initAdvertisingSetCallback()
        } else {
            initAdvertisingCallback()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun initAdvertisingSetCallback() {
        advertisingSetCallback = object : AdvertisingSetCallback() {
            override fun onAdvertisingSetStarted(advertisingSet: AdvertisingSet?, txPower: Int, status: Int) {
                super.onAdvertisingSetStarted(advertisingSet, txPower, status)
                // ALREADY_STARTED is treated as a start, so no error is sent to listeners for it.
                if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS || status == AdvertisingSetCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
                    SdkLog.i("Ble Advertiser started successfully")
                } else {
                    SdkLog.e("Ble Advertiser started unsuccessfully with status code $status")
                    notifyAdvertiserError()
                    // Only this failure retries: rotateTimer is kept, and its next run starts the
                    // set again. Other failures stop advertising, which also cancels rotateTimer,
                    // so rotation halts until startAdvertising is called again.
                    if (status != AdvertisingSetCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                        stopAdvertising()
                    }
                }
            }

            override fun onAdvertisingSetStopped(advertisingSet: AdvertisingSet?) {
                super.onAdvertisingSetStopped(advertisingSet)
                SdkLog.i("Ble Advertiser stopped successfully")
            }

        }
    }

    fun initAdvertisingCallback() {
        advertisingCallback = object : AdvertiseCallback() {
            override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
                super.onStartSuccess(settingsInEffect)
                SdkLog.i("Ble Advertiser started successfully")
            }

            // Unlike the set callback, every legacy failure code stops advertising and cancels
            // rotation.
            override fun onStartFailure(errorCode: Int) {
                super.onStartFailure(errorCode)
                notifyAdvertiserError()
                stopAdvertising()
            }
        }
    }

    /**
     * Called from both callbacks and from the catch blocks in the timer task. Each listener
     * receives the same Error status.
     */
    private fun notifyAdvertiserError() {
        serviceListenerRepository.getListeners().forEach {
            it.onStatus(ServiceStatusEvent.Error(ServiceError.AdvertiserError))
        }
    }

    private fun scheduleTimer() {
        // toLong before multiplying keeps the product in Long. Each unit of roamingIdPeriod is
        // 30,000 ms, so 20 gives 600,000 ms (10 minutes) and an advertisePeriod of 300,000 ms.
        val roamingIdPeriod =
            (cryptoProvider.roamingIdPeriod.toLong()) * 30 * 1000
        // Restart the advertiser five minutes before the roaming id period ends
        val advertisePeriod = roamingIdPeriod - 1000 * 60 * 5

        // Runs on the Timer's own thread, first with delay 0 and then every advertisePeriod. Each
        // run stops and restarts advertising so that a newly generated roaming id goes into the
        // scan response. A timer left from an earlier start is cancelled first.
        rotateTimer?.cancel()
        Timer().apply {
            // scheduleAtFixedRate rejects a non-positive period with IllegalArgumentException,
            // which happens when roamingIdPeriod is 10 or less. startAdvertising catches this and
            // returns false, and rotateTimer is then not replaced.
            scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The current set is stopped first, so the rebuilt scan response goes
                            // out in a new set. If anything below fails, advertising stays off
                            // until the next run.
                            context.getBluetoothAdvertiser()?.stopAdvertisingSet(advertisingSetCallback)
                            context.getBluetoothAdvertiser()
                                ?.let { advertiser ->
                                    advertiseConfigProvider.buildLocalScanResponseData()
                                        ?.let { scanData ->
                                            try {
                                                // Exceptions are caught so the TimerTask never
                                                // throws. An uncaught exception would end the
                                                // Timer's thread and every later rotation.
                                                advertiser.startAdvertisingSet(
                                                    advertiseConfigProvider.getAdvertiseSetParameters(),
                                                    advertiseConfigProvider.buildRoamingAdvertiserData(),
                                                    scanData, null, null,
                                                    advertisingSetCallback
                                                )
                                            } catch (e: Exception) {
                                                SdkLog.e("Error starting advertiser", e)
                                                notifyAdvertiserError()
                                            }
                                            true
                                        } ?: run {
                                            // A null roaming id means no advertising for this
                                            // period, because the previous set was already stopped
                                            // above.
                                            SdkLog.e("Ble Advertiser local scan response data s null")
                                            false
                                        }
                                } ?: SdkLog.e("Ble Advertiser is null")
                        } else {
                            // Same sequence for the legacy API, using the AdvertiseSettings from
                            // getAdvertiseSetting.
                            context.getBluetoothAdvertiser()
                                ?.stopAdvertising(advertisingCallback)
                            context.getBluetoothAdvertiser()
                                ?.let { advertiser ->
                                    advertiseConfigProvider.buildLocalScanResponseData()
                                        ?.let { scanData ->
                                            try {
                                                advertiser.startAdvertising(
                                                    advertiseConfigProvider.getAdvertiseSetting(),
                                                    advertiseConfigProvider.buildRoamingAdvertiserData(),
                                                    scanData, advertisingCallback
                                                )
                                            } catch (e: Exception) {
                                                SdkLog.e("Error starting advertiser", e)
                                                notifyAdvertiserError()
                                            }
                                            true
                                        } ?: run {
                                            SdkLog.e("Ble Advertiser local scan response data s null")
                                            false
                                        }
                                } ?: SdkLog.e("Ble Advertiser is null")
                        }
                    }
                }, 0, advertisePeriod
            )

        }.also { timer ->
            rotateTimer = timer
        }
    }

    /**
     * Each call cancels rotateTimer and replaces it with a new Timer. Returns false only if scheduling
     * throws. Start failures from the stack arrive later through the callbacks.
     */
    fun startAdvertising(): Boolean {
        return try {
            scheduleTimer()
            true
        } catch (e: Exception) {
            SdkLog.e("Error starting advertiser", e)
            false
        }
    }


    /**
     * Stopping passes the same callback object the start used, which is how the platform
     * identifies the advertisement to stop.
     */
    fun stopAdvertising() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getBluetoothAdvertiser()?.stopAdvertisingSet(advertisingSetCallback)
        } else {
            context.getBluetoothAdvertiser()?.stopAdvertising(advertisingCallback)
        }
        // Cancelling lets the timer thread end. The cancelled timer stays in rotateTimer until the
        // next start replaces it.
        rotateTimer?.cancel()
    }
}
