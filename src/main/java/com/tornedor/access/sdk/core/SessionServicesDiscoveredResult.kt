/*
 * Handles the end of service discovery. On success it stores every characteristic of every
 * discovered service on the session and then reads the NONCE characteristic. If the status fails
 * or the gatt is missing, it disconnects the session instead.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.tornedor.access.sdk.core.service.AssignedNumbers
import com.tornedor.access.sdk.util.log.SdkLog

internal suspend fun SessionController.onServicesDiscoveredResult(
    status: Int,
    sessionObtained: Session,
    sessionLocal: Session
) {
    // The list is filled only on the success path and stays empty otherwise.
    val characteristics: MutableList<BluetoothGattCharacteristic> = ArrayList()

    if (status == BluetoothGatt.GATT_SUCCESS) {
        SdkLog.i("Session($sessionObtained) on onServicesDiscovered successful")

        val gatt = sessionLocal.gatt

        if (gatt == null) {
            SdkLog.i(
                "Session($sessionObtained) cannot add service/characteristics $ read nonce, gatt is null"
            )

            disconnectSession(
                session = sessionLocal
            )
        } else {
            // Characteristics are flattened in the order gatt.services returns them, and
            // duplicates are kept.
            for (service in gatt.services) {
                characteristics.addAll(
                    service.characteristics
                )
            }

            sessionLocal.setAvailableCharacteristics(characteristics)

            // The lookup runs after setAvailableCharacteristics, so it sees the characteristics
            // stored just above.
            read(
                session = sessionLocal,
                characteristic = sessionLocal.getCharacteristic(
                    AssignedNumbers.Characteristic.NONCE
                )
            )

        }
    } else {
        SdkLog.e(
            "Session($sessionObtained) on onServicesDiscovered failed"
        )

        disconnectSession(
            session = sessionLocal
        )
    }
}
