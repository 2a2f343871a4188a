/*
 * Builds the Bluetooth LE settings and payloads that BleAdvertiser passes to the platform
 * advertiser. The main advertisement carries a fixed flags-and-zero manufacturer block plus the
 * roaming service UUID and its service data. The scan response carries the flags, a zero byte and
 * the roaming id returned by CryptoProvider on each call. Both payloads use
 * AssignedNumbers.COMPANY_ID and include the TX power level.
 */
package com.tornedor.access.sdk.core.service

import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.AdvertisingSetParameters
import android.os.ParcelUuid

import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.util.crypto.CryptoProvider

import java.nio.ByteBuffer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvertiseConfigProvider @Inject internal constructor(
    private val cryptoProvider: CryptoProvider
){

    /**
     * Used only by the legacy startAdvertising path. A timeout of 0 means no time limit, so
     * advertising runs until it is stopped.
     */
    fun getAdvertiseSetting(): AdvertiseSettings =
        AdvertiseSettings.Builder()
            .setConnectable(true)
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setTimeout(0)
            .build()

    /**
     * Legacy mode restricts each payload to the 31-byte legacy advertising size.
     */
    fun getAdvertiseSetParameters(): AdvertisingSetParameters =
        AdvertisingSetParameters.Builder()
            .setScannable(true)
            .setConnectable(true)
            .setLegacyMode(true)
            .setInterval(AdvertisingSetParameters.INTERVAL_LOW)
            .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_MEDIUM)
            .build()

    /**
     * Returns null when CryptoProvider gives no roaming id. A decoded id of any length other than
     * 20 falls back to the 2-byte block, so the id is left out of the scan response.
     */
    fun buildLocalScanResponseData(): AdvertiseData? {
        return cryptoProvider.generateRoamingId()?.let {
            Hex.decode(it).run {
                // A 20-byte roaming id is sent after the flags and a zero byte
                val mfgDataTmp = when (this.size) {
                    20 -> {
                        // 22 bytes is 1 flags byte, plus 1 zero byte, plus 20 id bytes, which
                        // fills the buffer exactly.
                        ByteArray(22).also { buf ->
                            ByteBuffer.wrap(buf).apply {
                                put(getRoamingFlags())
                                put(0.toByte())
                                put(this@run)
                            }
                        }
                    }

                    else -> {
                        getRoamingMfgData()
                    }
                }

                AdvertiseData.Builder()
                    .addManufacturerData(AssignedNumbers.COMPANY_ID, mfgDataTmp)
                    .setIncludeTxPowerLevel(true)
                    .build()
            }
        }
    }
    private fun getRoamingMfgData(): ByteArray =
        byteArrayOf(
            getRoamingFlags(),
            0.toByte(),
        )

    private fun getRoamingServiceData(): ByteArray =
        byteArrayOf(
            getVersionAsByte(),
            0.toByte(),
            0x1.toByte(),
        )

    fun buildRoamingAdvertiserData(): AdvertiseData =
        AdvertiseData.Builder()
            .addManufacturerData(AssignedNumbers.COMPANY_ID, getRoamingMfgData())
            .addServiceUuid(
                ParcelUuid(AssignedNumbers.Service.ROAMING.uuid)
            )
            .addServiceData(
                ParcelUuid(AssignedNumbers.Service.ROAMING.uuid),
                getRoamingServiceData()
            )
            .setIncludeTxPowerLevel(true)
            .build()

    /**
     * ORing 0x01, 0x04 and 0x4 gives 0x05.
     */
    private fun getRoamingFlags(): Byte {
        val scanRspSupported = ADVERTISE_FLAG_SCAN_RSP_SUPPORTED or ADVERTISE_FLAG_NO_CHAP
        val aesSupported = 0x4
        return (scanRspSupported or aesSupported).toByte()
    }

    /**
     * Major goes into bits 6–7 and minor into bits 4–5. rotateLeft(2, 6) is 0x80 and rotateLeft(0,
     * 4) is 0, so the byte is 0x80 (-128 as a signed Byte).
     */
    private fun getVersionAsByte(): Byte {
        val minor = 0
        val major = 2
        val res = Integer.rotateLeft(major, 6) or Integer.rotateLeft(minor, 4)
        return res.toByte()
    }

    companion object {
        private const val ADVERTISE_FLAG_SCAN_RSP_SUPPORTED = 0x01

        private const val ADVERTISE_FLAG_NO_CHAP = 0x04
    }
}
