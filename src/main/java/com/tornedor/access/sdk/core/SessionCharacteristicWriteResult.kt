/*
 * Handles the result of a GATT write on the command characteristic and picks a follow-up based on
 * the kind of command in operation. Manual and auto unlock writes settle the command, queue a
 * receipt read on success, and always set the session back to Idle before processSessionState runs
 * again. An identify write returns to Idle on success but disconnects on failure. After a
 * successful write, any other command closes the connection and clears the presence.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.tornedor.access.sdk.util.log.SdkLog

internal suspend fun SessionController.onCharacteristicWriteResult(
    characteristic: BluetoothGattCharacteristic,
    sessionLocal: Session,
    status: Int,
    sessionObtained: Session
) {
    // Only writes to the command characteristic are handled; a write to any other characteristic
    // passes through with no effect.
    if (characteristic.isCommandCharacteristic()) {
        // The command is read from sessionLocal, while sessionObtained appears only in log text; a
        // null commandInOperation falls to the else branch.
        when (val command = sessionLocal.commandInOperation) {
            is Command.ManualUnlock -> {

                // On success the unlock is reported and removed before the receipt read is queued,
                // and the session still passes through Idle below.
                if (status == BluetoothGatt.GATT_SUCCESS) {

                    SdkLog.i(
                        "Session($sessionObtained) write manual unlock success"
                    )

                    notifyCommandResultSuccessAndRemoveCommand(
                        session = sessionLocal
                    )

                    enqueueReadReceiptCommand(
                        session = sessionLocal
                    )
                } else {
                    // These statuses clear the presence and enqueue a health check instead of failing the command
                    when (status) {
                        154,
                        147,
                        146 -> {
                            // On this path the command is neither reported as failed nor removed;
                            // it stays in place while the health check is queued.
                            presenceRepository.clearPresencesById(sessionLocal.presenceId)
                            checkAndEnqueueHealthCommand(sessionLocal, true)
                        }

                        else -> notifyCommandResultFailedAndRemoveCommand(
                            sessionLocal,
                            "Ble error: $status"
                        )
                    }
                    // This is logged for every failed status, including those that fail the
                    // command outright.
                    SdkLog.e(
                        "Session ($sessionObtained) trying to write manual unlock but write is not success, enqueue health and continue trying, status: $status"
                    )
                }

                // This runs on both success and failure, so an unlock write always leaves the
                // session Idle, and processSessionState then works from that state.
                updateStatus(
                    sessionLocal = sessionLocal,
                    newStatus = SessionStatus.Idle
                )
                processSessionState(sessionLocal)
            }

            is Command.AutoUnlock -> {

                if (status == BluetoothGatt.GATT_SUCCESS) {

                    SdkLog.i(
                        "Session($sessionObtained) write auto unlock success"
                    )

                    // The expiry comes from the smart-cast AutoUnlock command and is stored before
                    // success is reported, so it is already set when the result goes out.
                    sessionLocal.autoTokenExpiresAt = command.grantExpiresAt

                    notifyCommandResultSuccessAndRemoveCommand(
                        session = sessionLocal
                    )

                    enqueueReadReceiptCommand(
                        session = sessionLocal
                    )

                } else {
                    // Failed statuses are split exactly as in the manual unlock branch.
                    when (status) {
                        154,
                        147,
                        146 -> {
                            presenceRepository.clearPresencesById(sessionLocal.presenceId)

                            checkAndEnqueueHealthCommand(sessionLocal, true)
                        }

                        else -> notifyCommandResultFailedAndRemoveCommand(
                            sessionLocal,
                            "Ble error: $status"
                        )
                    }

                    SdkLog.e(
                        "Session ($sessionObtained) trying to write auto unlock but write is not success, status: $status"
                    )
                }

                updateStatus(
                    sessionLocal = sessionLocal,
                    newStatus = SessionStatus.Idle
                )
                processSessionState(sessionLocal)
            }

            is Command.Identify -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    SdkLog.i(
                        "Session($sessionObtained) identify token write success"
                    )

                    notifyCommandResultSuccessAndRemoveCommand(
                        session = sessionLocal
                    )

                    // Unlike the unlock branches, identify moves to Idle only on success; on
                    // failure the session is disconnected without a status change here.
                    updateStatus(
                        sessionLocal = sessionLocal,
                        newStatus = SessionStatus.Idle
                    )
                    processSessionState(sessionLocal)
                } else {
                    notifyCommandResultFailedAndRemoveCommand(
                        sessionLocal,
                        "Ble error: $status"
                    )

                    SdkLog.e(
                        "Session ($sessionObtained) trying to identify token write but write is not success, status: $status"
                    )

                    disconnectSession(
                        session = sessionLocal
                    )
                }
            }

            else -> {
                // A successful write ends the session: the connection is closed, then the presence
                // and session are cleared with prefetchAfter set.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    SdkLog.i("Session($sessionObtained) $command write success")

                    notifyCommandResultSuccessAndRemoveCommand(
                        session = sessionLocal
                    )

                    closeSessionConnection(session = sessionLocal)
                    clearPresenceAndSessionUseCase(
                        presenceId = sessionLocal.presenceId,
                        prefetchAfter = true
                    )
                } else {
                    // On failure the session is disconnected rather than closed, and the presence
                    // is left in place.
                    notifyCommandResultFailedAndRemoveCommand(
                        sessionLocal,
                        "Ble error: $status"
                    )

                    SdkLog.e(
                        "Session ($sessionObtained) trying to identify token write but write is not success, status: $status"
                    )

                    disconnectSession(
                        session = sessionLocal
                    )
                }
            }
        }
    }
}
