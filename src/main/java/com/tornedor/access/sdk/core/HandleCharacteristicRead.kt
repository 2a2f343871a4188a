/*
 * Dispatches the result of a GATT characteristic read for a session. A failed read fails and
 * removes the pending command, then disconnects. A nonce read stores the nonce and starts the
 * presence check. A receipt read posts or caches a non-empty receipt and completes the command.
 * Firmware, software, hardware and model reads each store their value and chain the next read,
 * ending with health, which posts the health data, completes the command and notifies reader
 * status. The branches that complete work set the session Idle and call processSessionState to
 * continue with queued work.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.core.service.AssignedNumbers
import com.tornedor.access.sdk.model.receipt.Receipt
import com.tornedor.access.sdk.util.log.SdkLog

/**
 * thisSession is used only for logging and the reader-status notification, while every state
 * change, command result and follow-up read targets gattSession.
 */
internal suspend fun SessionController.handleCharacteristicRead(
    status: Int,
    characteristic: BluetoothGattCharacteristic,
    thisSession: Session,
    gattSession: Session
) {
    if (status != BluetoothGatt.GATT_SUCCESS) {
        SdkLog.e("Session (${thisSession}) trying to read ${getNameFromBluetoothGattCharacteristic(characteristic)} but read result is not success, status: $status, closing session connection")
        notifyCommandResultFailedAndRemoveCommand(
            gattSession,
            "Read result is not success, status: $status "
        )
        disconnectSession(gattSession)
        // Returning here keeps the code below from decoding the value of an unsuccessful read.
        return
    }

    if (characteristic.isNonceCharacteristic()) {
        SdkLog.i("Session(${thisSession}) on read nonce successful ${Hex.encode(characteristic.value)}")
        val nonce = Hex.encode(characteristic.value)
        gattSession.setNonce(nonce)
        checkOrRequestPresence(gattSession)
    } else if (characteristic.isReceiptCharacteristic()) {
        val receipt = Hex.encode(characteristic.value)
        // An empty value hex-encodes to an empty string, so nothing is posted, but the command
        // still completes below.
        if (receipt.isNotEmpty()) {
            postReceiptOrCacheUseCase.invoke(Receipt(gattSession.presenceId, Hex.encode(characteristic.value)))
        }
        notifyCommandResultSuccessAndRemoveCommand(gattSession)
        checkAndEnqueueHealthCommand(gattSession)
        updateStatus(gattSession, SessionStatus.Idle)
        processSessionState(gattSession)
    } else if (characteristic.isFWCharacteristic()) {
        // String(bytes) decodes the raw value with Kotlin's default UTF-8 charset.
        readerStatusRepository.updateFwVersionForPresence(
            gattSession.presenceId,
            String(characteristic.value)
        )
        // The version reads run strictly in sequence (FW, SW, HW, model, then health), and each
        // next read is issued only from the previous read's callback.
        read(gattSession, gattSession.getCharacteristic(AssignedNumbers.Characteristic.SW_VER))
    } else if (characteristic.isSWCharacteristic()) {
        readerStatusRepository.updateSwVersionForPresence(
            gattSession.presenceId,
            String(characteristic.value)
        )
        read(gattSession, gattSession.getCharacteristic(AssignedNumbers.Characteristic.HW_VER))
    } else if (characteristic.isHWCharacteristic()) {
        readerStatusRepository.updateHwVersionForPresence(
            gattSession.presenceId,
            String(characteristic.value)
        )
        read(gattSession, gattSession.getCharacteristic(AssignedNumbers.Characteristic.MODEL))
    } else if (characteristic.isModelCharacteristic()) {
        readerStatusRepository.updateModelForPresence(
            gattSession.presenceId,
            String(characteristic.value)
        )
        read(gattSession, gattSession.getCharacteristic(AssignedNumbers.Characteristic.HEALTH))
    } else if (characteristic.isHealthCharacteristic()) {
        updateReaderHealthAndPostUseCase.invoke(gattSession.presenceId, characteristic.value)
        readerStatusRepository.updateLastUpdatedTime(gattSession.presenceId)
        notifyCommandResultSuccessAndRemoveCommand(gattSession)
        notifyReaderStatus(thisSession)
        updateStatus(gattSession, SessionStatus.Idle)
        processSessionState(gattSession)
    }
}
