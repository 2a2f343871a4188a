// Stand-in for a door reader (a BLE peripheral), played through Robolectric's Bluetooth shadows.
// It advertises like a fixed reader (FIXED service data 0x00, its presence id as manufacturer
// data of company 0x0304) to every running scan whose filters match, and answers the GATT session
// the SDK opens: the characteristics of AssignedNumbers, a fresh nonce per connection, the signed
// unlock token written to COMMAND (checked: tok|01|type|Ed25519 signature over tok|01|type|last
// four nonce bytes, with the grant holder's key from grantKey), a receipt read back from COMMAND
// (the grant's tok followed by an event counter), version strings and a health record in the
// layout HealthResultParser reads.
package com.tornedor.reader

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tornedor.access.sdk.core.service.AssignedNumbers
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

class ReaderStandIn(
    val presenceId: String,
    val name: String = "Reader",
    address: String = "C0:FF:EE:00:00:01",
    var rssi: Int = -60,
    /** The Ed25519 public key (hex) of the holder of a grant tok (hex), or null for an unknown grant. */
    private val grantKey: (String) -> String?,
) {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)
    /** Every token the reader accepted (hex), in order. */
    val unlocks = mutableListOf<String>()

    private val random = SecureRandom()
    private val main = Handler(Looper.getMainLooper())
    /** The radio link: the reader's answers reach the phone one connection interval later, on a thread of their own. */
    private val radio = Executors.newSingleThreadScheduledExecutor { Thread(it, "reader-radio").apply { isDaemon = true } }

    private fun answer(block: () -> Unit) {
        radio.schedule(block, CONNECTION_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }
    private var advertising = false
    private var events = 0
    private var nonce = ByteArray(8)

    private val service = BluetoothGattService(AssignedNumbers.Service.FIXED.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val deviceInformation = BluetoothGattService(DEVICE_INFORMATION, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val nonceCharacteristic = characteristic(service, AssignedNumbers.Characteristic.NONCE, read = true)
    private val commandCharacteristic = characteristic(service, AssignedNumbers.Characteristic.COMMAND, read = true, write = true)

    init {
        Shadow.extract<ShadowBluetoothDevice>(device).apply {
            setName(name)
            setGattConnectionInterceptor { gatt -> onConnect(gatt) }
        }
        characteristic(service, AssignedNumbers.Characteristic.HEALTH, read = true).value = health()
        characteristic(deviceInformation, AssignedNumbers.Characteristic.MODEL, read = true).value = "TR-100".toByteArray()
        characteristic(deviceInformation, AssignedNumbers.Characteristic.FW_VER, read = true).value = "2.4.1".toByteArray()
        characteristic(deviceInformation, AssignedNumbers.Characteristic.HW_VER, read = true).value = "C".toByteArray()
        characteristic(deviceInformation, AssignedNumbers.Characteristic.SW_VER, read = true).value = "1.9.0".toByteArray()
    }

    /** Advertises once a second (on the main looper, so on Robolectric's clock) until stopped. */
    fun startAdvertising(scanner: ShadowBluetoothLeScanner) {
        advertising = true
        scanner.addScanResult(scanResult())
        val tick = object : Runnable {
            override fun run() {
                if (!advertising) return
                advertiseOnce(scanner)
                main.postDelayed(this, ADVERTISING_INTERVAL_MS)
            }
        }
        main.post(tick)
    }

    fun stopAdvertising() {
        advertising = false
    }

    /** Hands one advertisement to every active scan with a matching filter. */
    fun advertiseOnce(scanner: ShadowBluetoothLeScanner) {
        val result = scanResult()
        for (scan in scanner.activeScans) {
            val filters = scan.scanFilters()
            if (filters.isNullOrEmpty() || filters.any { it.matches(result) }) {
                scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    private fun scanResult(): ScanResult {
        val id = hexToBytes(presenceId)
        val fixed = AssignedNumbers.Service.FIXED.uuid.toString().substring(4, 8).toInt(16)
        val record = ByteBuffer.allocate(64).apply {
            put(byteArrayOf(2, 0x01, 0x06))                                              // flags
            put(byteArrayOf(3, 0x03, fixed.toByte(), (fixed shr 8).toByte()))            // 16-bit service uuid
            put(byteArrayOf(4, 0x16, fixed.toByte(), (fixed shr 8).toByte(), 0x00))      // service data: fixed reader
            put((3 + id.size).toByte()); put(0xFF.toByte())                              // manufacturer data
            put(AssignedNumbers.COMPANY_ID.toByte()); put((AssignedNumbers.COMPANY_ID shr 8).toByte()); put(id)
        }
        val bytes = record.array().copyOf(record.position())
        return ScanResult(device, ScanRecord.parseFromBytes(bytes), rssi, SystemClock.elapsedRealtimeNanos())
    }

    /** A new nonce: tokens signed over the old one are refused from now on. */
    fun renewNonce() {
        random.nextBytes(nonce)
        nonceCharacteristic.value = nonce.copyOf()
    }

    /** A phone connects: a fresh nonce, the services to discover, and the link comes up. */
    private fun onConnect(gatt: BluetoothGatt) {
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        renewNonce()
        commandCharacteristic.value = ByteArray(0)
        shadow.addDiscoverableService(service)
        shadow.addDiscoverableService(deviceInformation)
        shadow.setGattCallback(Link(shadow.gattCallback))
        main.post { gatt.connect() }
    }

    /** The reader's side of the link: it sees each write before the phone gets its result. */
    private inner class Link(private val phone: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            phone.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            answer { phone.onCharacteristicRead(gatt, characteristic, value, status) }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            answer { phone.onCharacteristicRead(gatt, characteristic, status) }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid != AssignedNumbers.Characteristic.COMMAND.uuid) {
                answer { phone.onCharacteristicWrite(gatt, characteristic, status) }
                return
            }
            val token = characteristic.value ?: ByteArray(0)
            if (!accept(token)) {
                characteristic.value = ByteArray(0)
                answer { phone.onCharacteristicWrite(gatt, characteristic, REJECTED) }
                return
            }
            unlocks.add(bytesToHex(token))
            events++
            characteristic.value = token.copyOfRange(0, TOK_SIZE) + ByteBuffer.allocate(4).putInt(events).array()
            answer { phone.onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS) }
        }
    }

    /** tok(16) | 01 | type 01 (manual) or 02 (auto) | signature(64) by the grant holder over header | last 4 nonce bytes. */
    private fun accept(token: ByteArray): Boolean {
        if (token.size != HEADER_SIZE + 64 || token[TOK_SIZE] != 1.toByte() || token[TOK_SIZE + 1] !in 1..2) return false
        val key = grantKey(bytesToHex(token.copyOfRange(0, TOK_SIZE))) ?: return false
        val signer = Ed25519Signer()
        signer.init(false, Ed25519PublicKeyParameters(hexToBytes(key), 0))
        val signed = token.copyOfRange(0, HEADER_SIZE) + nonce.copyOfRange(nonce.size - 4, nonce.size)
        signer.update(signed, 0, signed.size)
        return signer.verifySignature(token.copyOfRange(HEADER_SIZE, token.size))
    }

    /** Health status version 11: ticks, time unit, rollover, boot count, reset count and reason, wifi, versions, edge. */
    private fun health(): ByteArray = ByteArray(103).also { h ->
        h[0] = 11
        h[1] = 0x10; h[2] = 0x27                         // ticks since boot
        h[5] = 1                                         // time unit
        h[7] = 3                                         // last effective boot count
        h[9] = 3                                         // reset count
        h[11] = 1                                        // reset reason
        h[50] = 1; h[51] = 0; h[52] = 1                  // wifi, wifi ota, wifi host
        "TR-100".toByteArray().copyInto(h, 53)           // model version (12 bytes)
        byteArrayOf(2, 4, 1, 0, 7, 0, 0, 0).copyInto(h, 65)   // nrf version 2.4.1.7
        byteArrayOf(1, 9, 0, 0, 3, 0, 0, 0).copyInto(h, 73)   // combo version 1.9.0.3
        h[81] = 1                                        // supported token version
        h[100] = 0x11; h[101] = 1; h[102] = 100          // edge pair/comm, dps, wifi download
    }

    private fun characteristic(
        owner: BluetoothGattService,
        which: AssignedNumbers.Characteristic,
        read: Boolean = false,
        write: Boolean = false,
    ): BluetoothGattCharacteristic {
        val properties = (if (read) BluetoothGattCharacteristic.PROPERTY_READ else 0) or
            (if (write) BluetoothGattCharacteristic.PROPERTY_WRITE else 0)
        val permissions = (if (read) BluetoothGattCharacteristic.PERMISSION_READ else 0) or
            (if (write) BluetoothGattCharacteristic.PERMISSION_WRITE else 0)
        return BluetoothGattCharacteristic(which.uuid, properties, permissions).also { owner.addCharacteristic(it) }
    }

    companion object {
        private val DEVICE_INFORMATION: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        private const val ADVERTISING_INTERVAL_MS = 1000L
        private const val CONNECTION_INTERVAL_MS = 15L
        private const val TOK_SIZE = 16
        private const val HEADER_SIZE = TOK_SIZE + 2
        /** ATT "application error": the reader refuses the token. */
        const val REJECTED = 0x80

        fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
    }
}
