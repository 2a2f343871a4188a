/*
 * Reacts to a GATT connection state change for a session. With a success status, a connect stores
 * the gatt and starts service discovery, and a disconnect or a discovery that fails to start
 * disconnects the session. Any failed status closes the session connection, and a GATT_FAILURE
 * first tears down the gatt and refreshes Bluetooth.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothGatt

import com.tornedor.access.sdk.util.log.SdkLog

import kotlinx.coroutines.delay

internal suspend fun SessionController.onConnectionStateChangeResult(
    status: Int,
    newState: Int,
    sessionObtained: Session,
    gatt: BluetoothGatt?,
    sessionLocal: Session
) {
    if (status == BluetoothGatt.GATT_SUCCESS) {

        // With a success status, states other than connected and disconnected are ignored.
        if (newState == BluetoothGatt.STATE_CONNECTED) {

            SdkLog.i("Session($sessionObtained) connected")

            // A null gatt keeps whatever gatt is already stored on the session.
            if (gatt != null) {
                sessionLocal.gatt = gatt
            }

            val sessionGattIsReady = sessionLocal.gatt != null
            // discoverServices returns false when the request cannot start; with no gatt this is
            // null, the check below does nothing, and the session stays connected without
            // discovery.
            val discoverServicesSuccess = sessionLocal.gatt?.discoverServices()

            if (sessionGattIsReady && discoverServicesSuccess == false) {
                SdkLog.e(
                    "Session($sessionObtained) discoverServices failed, disconnecting session"
                )

                disconnectSession(
                    session = sessionLocal
                )
            }
        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            SdkLog.e(
                "Session($sessionObtained) STATE_DISCONNECTED, disconnecting session"
            )

            disconnectSession(
                session = sessionLocal
            )
        }
    } else {
        SdkLog.e(
            "Session($sessionObtained) connection change failed, status:$status"
        )

        // On status 257 the gatt is torn down and Bluetooth is refreshed after a short wait
        if (status == BluetoothGatt.GATT_FAILURE) {
            gatt?.disconnect()
            gatt?.close()

            // This suspends only this coroutine for 2000 ms.
            delay(2000)

            refreshBT(
                session = sessionLocal
            )
        }

        // This runs for every failed status, after the refresh when one was made.
        closeSessionConnection(
            session = sessionLocal
        )
    }
}
