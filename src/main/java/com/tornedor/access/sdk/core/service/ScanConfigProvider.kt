/*
 * Supplies the BLE scan settings and filters: low-latency scanning that reports every matching
 * advertisement, accepting devices that advertise either the current fixed service UUID carrying
 * the expected first data byte, or the legacy fixed UUID.
 */
package com.tornedor.access.sdk.core.service

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ScanConfigProvider @Inject constructor() {

    fun getScannerSettings(): ScanSettings = ScanSettings.Builder()
        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()

    /**
     * The filters are alternatives: a scan result passes if it matches either one.
     */
    fun getScannerFilterList(): List<ScanFilter> {

        // A one-byte mask of 0xFF means the first service-data byte must equal serviceFixedData
        // exactly, so data starting with serviceRadarData's 0x01 is rejected.
        val latestFilter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(AssignedNumbers.Service.FIXED.uuid))
            .setServiceData(
                ParcelUuid(AssignedNumbers.Service.FIXED.uuid),
                serviceFixedData,
                serviceDataMask
            )
            .build()

        // Legacy devices are matched by UUID alone, with no service-data check.
        val legacyFilter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(AssignedNumbers.Service.LEGACY_FIXED.uuid))
            .build()

        return mutableListOf(latestFilter, legacyFilter)
    }

    val serviceFixedData = byteArrayOf(0x00.toByte())
    val serviceRadarData = byteArrayOf(0x01.toByte())
    private val serviceDataMask = byteArrayOf(0xFF.toByte())
}
