/*
 * Holds the changing state of one BLE peer: its GATT handle, signal strength, target id, current
 * command, nonce and auto-token expiry. Most setters and mutators pass the session to
 * onSessionValueChange so the owner sees each change. Assigning commandInOperation directly and
 * the timestamp set in updateFromScanResult do not fire the callback. Setting status to Init,
 * disconnect and closeConnection all drop the current command and nonce. As a data class, equality
 * and hashCode cover only the four constructor values.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import com.tornedor.access.sdk.core.service.AssignedNumbers

/**
 * 会话与终端设备的会话信息管理类
 * 记录终端的蓝牙基本信息，信标id等信息、连接信息、加密校验信息的传递
 * 信号强度等的维护
 */
data class Session(
    val presenceId: String,
    val address: String,
    val device: BluetoothDevice,
    val onSessionValueChange: (Session.() -> Unit)
) {
    var gatt: BluetoothGatt? = null

        set(value) {
            field = value
            onSessionValueChange.invoke(this)
        }

    /**
     * Stays -200 until updateFromScanResult stores the first scanned value.
     */
    var rssi: Int = -200

        set(value) {
            field = value
            onSessionValueChange.invoke(this)
        }

    private val characteristics: MutableList<BluetoothGattCharacteristic> = mutableListOf()

    var targetId: String? = null
        set(value) {
            field = value
            onSessionValueChange.invoke(this)
        }

    /**
     * 当前正在进行的操作类型（命令）
     */
    var commandInOperation: Command? = null

    var status: SessionStatus = SessionStatus.Init
        set(value) {
            // Ignored is final. Any later assignment, even to Init, is dropped and fires no
            // callback.
            if (field == SessionStatus.Ignored) return
            field = value
            when (value) {
                SessionStatus.Init -> {
                    commandInOperation = null
                    // Clears the backing field directly rather than calling setNonce, which would
                    // stamp a new time.
                    nonceValue = null
                    nonceCreatedAt = null
                }
                else -> {}
            }
            onSessionValueChange.invoke(this)
        }

    var autoTokenExpiresAt: Long? = null
        set(value) {
            field = value
            onSessionValueChange.invoke(this)
        }

    val isAutoTokenExpired: Boolean
        get() = autoTokenExpiresAt?.let { it < System.currentTimeMillis() } ?: true

    /**
     * 最后一次收到任何广播通信时间
     */
    var lastAdvertisementReceived: Long = System.currentTimeMillis()
        private set

    // Backing value so that resets can clear the nonce without triggering setNonce's side effects
    private var nonceValue: String? = null

    /**
     * 当前会话的nonce
     */
    val nonce: String?
        get() = nonceValue

    var nonceCreatedAt: Long? = null
        private set

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var gattCallback: BluetoothGattCallback

    fun setNonce(nonce: String) {
        nonceValue = nonce
        nonceCreatedAt = System.currentTimeMillis()
        onSessionValueChange.invoke(this)
    }

    /**
     * 结束本次操作，重置状态
     */
    fun clearSessionCommandInOperation() {
        commandInOperation = null
        onSessionValueChange.invoke(this)
    }

    /**
     * 断开设备连接
     */
    fun disconnect() {
        // Keeps the gatt reference. Only closeConnection also calls close on it.
        gatt?.disconnect()
        commandInOperation = null
        nonceValue = null
        nonceCreatedAt = null
        onSessionValueChange.invoke(this)
    }

    fun closeConnection() {
        gatt?.disconnect()
        gatt?.close()
        commandInOperation = null
        nonceValue = null
        nonceCreatedAt = null
        onSessionValueChange.invoke(this)
    }

    fun updateFromScanResult(scanResult: ScanResult) {
        lastAdvertisementReceived = System.currentTimeMillis()
        // This goes through the rssi setter, so each scan result fires the callback after the
        // receive time has been updated.
        rssi = scanResult.rssi
    }

    @Synchronized
    fun setAvailableCharacteristics(list: List<BluetoothGattCharacteristic>) {
        characteristics.clear()
        characteristics.addAll(list)
        onSessionValueChange.invoke(this)
    }

    @Synchronized
    fun getAvailableCharacteristics(): List<BluetoothGattCharacteristic> {
        // Returns the backing list itself. A later setAvailableCharacteristics call changes the
        // contents a caller already holds.
        return characteristics
    }

    @Synchronized
    fun getCharacteristic(characteristic: AssignedNumbers.Characteristic): BluetoothGattCharacteristic? {
        // Matches by the UUID string and returns the first hit, or null if none is found.
        return getAvailableCharacteristics().firstOrNull { characteristic.uuid.toString() == it.uuid.toString() }
    }

    override fun toString(): String {
        return "presence='$presenceId', name='${device.name}'， addr = '$address', rssi=${rssi})"
    }
}
