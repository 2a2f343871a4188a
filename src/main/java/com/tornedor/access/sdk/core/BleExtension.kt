/*
 * Extension predicates that classify a GATT characteristic by comparing its UUID string with
 * entries of AssignedNumbers.Characteristic. A reverse lookup maps a characteristic back to the
 * matching entry name.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothGattCharacteristic
import com.tornedor.access.sdk.core.service.AssignedNumbers

fun BluetoothGattCharacteristic.isNonceCharacteristic(): Boolean {
	// Both sides are formatted by UUID.toString, so equal UUIDs always give equal strings.
	return uuid.toString() == AssignedNumbers.Characteristic.NONCE.uuid.toString()
}

/**
 * This matches the COMMAND entry, so it returns the same answer as isCommandCharacteristic.
 */
fun BluetoothGattCharacteristic.isReceiptCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.COMMAND.uuid.toString()
}

fun BluetoothGattCharacteristic.isHealthCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.HEALTH.uuid.toString()
}

fun BluetoothGattCharacteristic.isFWCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.FW_VER.uuid.toString()
}

fun BluetoothGattCharacteristic.isSWCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.SW_VER.uuid.toString()
}

fun BluetoothGattCharacteristic.isModelCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.MODEL.uuid.toString()
}

fun BluetoothGattCharacteristic.isHWCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.HW_VER.uuid.toString()
}

fun BluetoothGattCharacteristic.isCommandCharacteristic(): Boolean {
	return uuid.toString() == AssignedNumbers.Characteristic.COMMAND.uuid.toString()
}

/**
 * Scans the Characteristic entries in declaration order and returns the name of the first one
 * whose UUID string matches. It returns null when the UUID is not in the table.
 */
internal fun getNameFromBluetoothGattCharacteristic(
	bluetoothGattCharacteristic: BluetoothGattCharacteristic
): String? {
	for (value in AssignedNumbers.Characteristic.values()) {
		if (value.uuid.toString() == bluetoothGattCharacteristic.uuid.toString()) {
			return value.name
		}
	}
	return null
}
