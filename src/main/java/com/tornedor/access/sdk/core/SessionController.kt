/*
 * Keeps a Session per presence id in SessionRepository and moves it through SessionStatus. A new
 * or Init session goes to Connecting, checkOrRequestPresence sets RequestingPresence, and
 * processSessionState turns Idle into Operating. Apart from the ChangeAutoRssi branch, this class
 * never sets Idle itself. Commands wait per presence in CommandRepository, and the session holds
 * the one in operation until a notify method removes it and tells the service listeners. A failed
 * write, read or server call drops the session to Init, and the next valid scan reconnects it.
 */
package com.tornedor.access.sdk.core

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Build
import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.core.service.AssignedNumbers
import com.tornedor.access.sdk.data.CommandRepository
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.ReaderRepository
import com.tornedor.access.sdk.data.ReaderStatusRepository
import com.tornedor.access.sdk.data.SessionRepository
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.model.health.ReaderCommandToken
import com.tornedor.access.sdk.model.presence.Capability
import com.tornedor.access.sdk.model.presence.Grant
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider
import com.tornedor.access.sdk.util.log.SdkLog
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs every BLE session with a door reader: a valid scan result makes or updates the session of
 * its presence and connects GATT; the GATT events go to the session extension files, which call
 * back into this class; an Idle session runs the next command of its presence.
 */
@Singleton
internal class SessionController @Inject constructor(
    private val context: Context,
    val sessionRepository: SessionRepository,
    val commandRepository: CommandRepository,
    val presenceRepository: PresenceRepository,
    val serviceListenerRepository: ServiceListenerRepository,
    val scope: CoroutineScope,
    val cryptoProvider: CryptoProvider,
    val dispatcherProvider: DispatcherProvider,
    val internalConfigProvider: InternalConfigProvider,
    val postReceiptOrCacheUseCase: PostReceiptOrCacheUseCase,
    val readerStatusRepository: ReaderStatusRepository,
    val updateReaderHealthAndPostUseCase: UpdateReaderHealthAndPostUseCase,
    val checkAndRefreshPresence: CheckAndRefreshPresence,
    val clearPresenceAndSessionUseCase: CleanPresenceAndSessionUseCase,
    val postReaderAndSaveCommandTokenUseCase: PostReaderAndSaveCommandTokenUseCase,
    val readerRepository: ReaderRepository,
) {

    /**
     * Null while no check runs. runPeriodicSessionCheckTimer cancels any earlier timer first, so
     * these two methods keep at most one timer alive.
     */
    private var periodicSessionCheckTimer: Timer? = null

    /**
     * A scan result of a known presence (or any presence in admin mode). A new session connects at
     * once; a known one is refreshed, reconnected when it was dropped, and reported again when Idle.
     */
    fun onValidScanResult(presenceId: String, targetId: String?, scanResult: ScanResult) {
        // Sessions are looked up by presence id, so repeated scans of a presence reuse its session
        // instead of making a new one.
        val session = sessionRepository.getSessionByPresenceId(presenceId)
        if (session == null) {
            // The trailing block reads status, so it runs with the session as receiver, and it
            // only logs to the console.
            val newSession = Session(presenceId, scanResult.device.address, scanResult.device) {
                SdkLog.logToConsoleOnly("Session($this) changed, status ${status::class.java.simpleName}")
            }
            // Must be set before connect, which passes session.gattCallback to connectGatt. The
            // callback captures this session, so its events are routed to it.
            newSession.gattCallback = createGattCallback(newSession)
            newSession.targetId = targetId
            // Filled from the scan before the session is stored and connected.
            newSession.updateFromScanResult(scanResult)
            sessionRepository.addSession(newSession)
            SdkLog.i("Session($newSession) created")
            connect(newSession)
            return
        }
        session.updateFromScanResult(scanResult)
        // A scan without a target id keeps the one the session already has.
        if (targetId != null) session.targetId = targetId
        // An Init session, as left by disconnectSession or closeSessionConnection, reconnects. An
        // Idle session reports the presence again on scope and is offered a queued command. Any
        // other status ignores the scan beyond the refresh above.
        when (session.status) {
            SessionStatus.Init -> connect(session)
            SessionStatus.Idle -> {
                scope.launch { notifyValidPresence(session) }
                processSessionState(session)
            }
            else -> {}
        }
    }

    /**
     * The command is already in the repository; it runs now if its reader's session is Idle, else
     * when the session next becomes Idle.
     */
    fun onNewCommand(command: Command) {
        // With no session, the command stays queued until a session exists and reaches Idle.
        // Launching on scope keeps processSessionState's work, including the server calls, off the
        // caller's thread.
        val session = sessionRepository.getSessionByPresenceId(command.presenceId) ?: return
        scope.launch { processSessionState(session) }
    }

    fun updateStatus(sessionLocal: Session, newStatus: SessionStatus) {
        sessionLocal.status = newStatus
    }

    /**
     * Only an Idle session starts a command: first the auto unlock is queued when due, then the
     * first command of the presence in CommandPriorityComparator order runs.
     */
    @Synchronized
    fun processSessionState(session: Session) {
        if (session.status != SessionStatus.Idle) return
        val presence = presenceRepository.getPresenceByPresenceId(session.presenceId)
        val autoGrant = presence?.getAutoUnlockGrant()
        // The none check keeps repeated Idle passes from queuing a second AutoUnlock while one is
        // already waiting.
        if (autoGrant != null && session.isAutoTokenExpired &&
            !internalConfigProvider.getInternalConfig().disableAutoUnlock &&
            commandRepository.getCommandsByPresenceId(session.presenceId).none { it is Command.AutoUnlock }
        ) {
            // The grant's expiration is passed in epoch milliseconds.
            commandRepository.addCommand(Command.AutoUnlock(session.presenceId, autoGrant.expirationDate.time))
        }
        // With no command queued, the session stays Idle and nothing is written.
        val command = commandRepository.getCommandsByPresenceId(session.presenceId)
            .sortedWith(CommandPriorityComparator()).firstOrNull() ?: return
        SdkLog.i("Session($session) processing $command")
        // Set before Operating and before any write, because the notify methods take the command
        // from here. While it is null they return early and the command stays queued.
        session.commandInOperation = command
        updateStatus(session, SessionStatus.Operating)
        when (command) {
            is Command.ManualUnlock -> writeUnlock(session, presence?.getManualUnlockGrant(), Capability.Unlock)
            is Command.AutoUnlock -> writeUnlock(session, autoGrant, Capability.UnlockAuto)
            is Command.ReadReceipt -> read(session, session.getCharacteristic(AssignedNumbers.Characteristic.COMMAND))
            is Command.ReadHealth -> read(session, session.getCharacteristic(AssignedNumbers.Characteristic.FW_VER))
            is Command.Provision -> {
                // The reader is posted to the server first, and the provision token is written
                // only if that post succeeds. A missing model or nonce is sent as an empty string,
                // and a missing nonce time as now.
                val posted = postReaderAndSaveCommandTokenUseCase(
                    command.orgId,
                    command.name,
                    session.presenceId,
                    readerStatusRepository.getReaderStatusByPresenceId(session.presenceId)?.model ?: "",
                    session.nonce ?: "",
                    session.nonceCreatedAt ?: System.currentTimeMillis()
                )
                if (posted) writeReaderCommand(session) { it.isProvisionCommand() }
                else failAndDisconnect(session, "Post reader failed")
            }
            is Command.Identify -> writeReaderCommand(session) { it.isIdentifyCommand() }
            is Command.Reset -> writeReaderCommand(session) { it.isResetCommand() }
            is Command.ResetSW -> writeReaderCommand(session) { it.isResetSWCommand() }
            is Command.ResetFW -> writeReaderCommand(session) { it.isResetFWCommand() }
            is Command.UnProvision -> {
                // No BLE write here. On a successful delete the connection is closed, which leaves
                // Init, and the presence and session are cleared with a prefetch afterwards. A
                // null target id counts as failure.
                val targetId = session.targetId
                if (targetId != null && readerRepository.deleteReader(targetId) is SdkResult.Success) {
                    notifyCommandResultSuccessAndRemoveCommand(session)
                    closeSessionConnection(session)
                    clearPresenceAndSessionUseCase(session.presenceId, prefetchAfter = true)
                } else {
                    failAndDisconnect(session, "Delete reader failed")
                }
            }
            is Command.ChangeAutoRssi -> {
                // This branch is server-only and keeps the connection even on failure. The result
                // removes the command, so after the return to Idle the recursive call picks the
                // next command instead of repeating this one.
                val targetId = session.targetId
                if (targetId != null && readerRepository.changeAutoUnlockRssi(targetId, command.rssi) is SdkResult.Success) {
                    notifyCommandResultSuccessAndRemoveCommand(session)
                } else {
                    notifyCommandResultFailedAndRemoveCommand(session, "Change auto unlock rssi failed")
                }
                updateStatus(session, SessionStatus.Idle)
                processSessionState(session)
            }
        }
    }

    private fun writeUnlock(session: Session, grant: Grant?, capability: Capability) {
        val nonce = session.nonce
        // The token is signed over the grant, the capability and the session's nonce. With no
        // grant or nonce, or a null from sign, the command fails and the session disconnects.
        val token = if (grant != null && nonce != null) cryptoProvider.sign(grant, capability, nonce) else null
        if (token == null) {
            failAndDisconnect(session, "No valid grant or nonce to sign the unlock token")
            return
        }
        // The token is a hex string, and Hex.decode turns it into the bytes to write.
        write(session, AssignedNumbers.Characteristic.COMMAND, Hex.decode(token))
    }

    private fun writeReaderCommand(session: Session, match: (ReaderCommandToken) -> Boolean) {
        // Takes the first token, in repository order, that matches the command kind and is not
        // expired or close to expiring.
        val token = readerStatusRepository.getReaderCommandsByPresenceId(session.presenceId)
            .firstOrNull { match(it) && !it.isExpireOrAboutToExpire() }
        if (token == null) {
            failAndDisconnect(session, "No reader command token")
            return
        }
        write(session, AssignedNumbers.Characteristic.COMMAND, Hex.decode(token.tok))
    }

    /**
     * Only starts the write; the result comes later through onCharacteristicWrite.
     */
    private fun write(session: Session, characteristic: AssignedNumbers.Characteristic, value: ByteArray) {
        val gatt = session.gatt
        val gattCharacteristic = session.getCharacteristic(characteristic)
        val started = if (gatt == null || gattCharacteristic == null) {
            false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(gattCharacteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS
        } else {
            gattCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            @Suppress("DEPRECATION")
            gattCharacteristic.value = value
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(gattCharacteristic)
        }
        // A null gatt or characteristic counts as not started.
        if (!started) failAndDisconnect(session, "Write $characteristic could not start")
    }

    fun read(session: Session, characteristic: BluetoothGattCharacteristic?) {
        // Only the start of the read is checked here, and the value arrives in
        // onCharacteristicRead. A null gatt or characteristic counts as not started.
        val started = characteristic != null && session.gatt?.readCharacteristic(characteristic) == true
        if (!started) failAndDisconnect(session, "Read ${characteristic?.uuid} could not start")
    }

    /**
     * With no command in operation, the failure notice returns early, so this only logs and
     * disconnects.
     */
    private fun failAndDisconnect(session: Session, reason: String) {
        SdkLog.e("Session($session) $reason")
        notifyCommandResultFailedAndRemoveCommand(session, reason)
        disconnectSession(session)
    }

    /**
     * Checks the presence against the nonce just read; CheckOrRequestPresenceCallback goes on.
     */
    fun checkOrRequestPresence(session: Session) {
        val nonce = session.nonce
        val nonceCreatedAt = session.nonceCreatedAt
        // Without both a nonce and its time, no check is requested and the session drops straight
        // to Init.
        if (nonce == null || nonceCreatedAt == null) {
            disconnectSession(session)
            return
        }
        // Set before the check, so scans that arrive during it fall into the else branch of
        // onValidScanResult and change nothing.
        updateStatus(session, SessionStatus.RequestingPresence)
        checkAndRefreshPresence(session.presenceId, nonce, nonceCreatedAt, CheckOrRequestPresenceCallback(session, this))
    }

    fun enqueueReadReceiptCommand(session: Session) {
        // Unlike the health command, nothing here checks whether a ReadReceipt is already queued.
        commandRepository.addCommand(Command.ReadReceipt(session.presenceId))
    }

    /**
     * Queues a health read when forced, when none was ever read or the last is over 30 minutes
     * old; never twice.
     */
    fun checkAndEnqueueHealthCommand(session: Session, force: Boolean = false) {
        // The queued check comes first, so even force never adds a second ReadHealth.
        if (commandRepository.getCommandsByPresenceId(session.presenceId).any { it is Command.ReadHealth }) return
        val lastUpdatedTime = readerStatusRepository.getReaderStatusByPresenceId(session.presenceId)?.lastUpdatedTime
        // Example: after a read at time t, a new one is queued at t + 1,800,001 ms but not at
        // exactly t + 1,800,000 ms, because the comparison is strict.
        if (force || lastUpdatedTime == null || System.currentTimeMillis() - lastUpdatedTime > HEALTH_READ_INTERVAL) {
            commandRepository.addCommand(Command.ReadHealth(session.presenceId))
        }
    }

    fun notifyCommandResultSuccessAndRemoveCommand(session: Session) {
        // The command is removed and the session cleared before listeners hear the result.
        // Listeners run on the calling thread here, while onPresence is switched to main.
        val command = session.commandInOperation ?: return
        commandRepository.removeCommandByCommandId(command.id)
        session.clearSessionCommandInOperation()
        serviceListenerRepository.getListeners().forEach { it.onCommandResult(CommandResult.Success(command.id)) }
    }

    fun notifyCommandResultFailedAndRemoveCommand(session: Session, reason: String) {
        val command = session.commandInOperation ?: return
        commandRepository.removeCommandByCommandId(command.id)
        session.clearSessionCommandInOperation()
        serviceListenerRepository.getListeners().forEach { it.onCommandResult(CommandResult.Failed(command.id, reason)) }
    }

    suspend fun notifyValidPresence(session: Session) {
        // Nothing is sent without a stored presence. The listeners get it on the main dispatcher,
        // together with the session's rssi.
        val presence = presenceRepository.getPresenceByPresenceId(session.presenceId) ?: return
        val externalPresence = presence.toExternalPresence(session.rssi)
        withContext(dispatcherProvider.main) {
            serviceListenerRepository.getListeners().forEach { it.onPresence(externalPresence) }
        }
    }

    fun notifyReaderStatus(session: Session) {
        // Nothing is sent until a reader status exists. A null targetId is passed through as is.
        val readerStatus = readerStatusRepository.getReaderStatusByPresenceId(session.presenceId) ?: return
        serviceListenerRepository.getListeners().forEach {
            it.onHealthResult(readerStatus.toExternalReaderStatus(session.targetId))
        }
    }

    /**
     * Ends at Init, as closeSessionConnection does, so the next valid scan result reconnects. The
     * two differ only in which Session method they call.
     */
    fun disconnectSession(session: Session) {
        SdkLog.i("Session($session) disconnect")
        session.disconnect()
        updateStatus(session, SessionStatus.Init)
    }

    fun closeSessionConnection(session: Session) {
        SdkLog.i("Session($session) close connection")
        session.closeConnection()
        updateStatus(session, SessionStatus.Init)
    }

    /**
     * Clears the GATT cache of the device (BluetoothGatt.refresh is hidden, so it is called by
     * reflection).
     */
    fun refreshBT(session: Session) {
        // An exception from the reflective call is logged, not rethrown. With no gatt, nothing
        // happens.
        try {
            session.gatt?.let { gatt -> gatt.javaClass.getMethod("refresh").invoke(gatt) }
        } catch (e: Exception) {
            SdkLog.e("Session($session) refresh failed", e)
        }
    }

    fun runPeriodicSessionCheckTimer() {
        cancelPeriodicSessionCheckTimer()
        // Runs on the Timer's own thread rather than on scope: first 5,000 ms after start, then
        // every 5,000 ms.
        periodicSessionCheckTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    removeStaleIdleSessions()
                }
            }, SESSION_CHECK_PERIOD, SESSION_CHECK_PERIOD)
        }
    }

    fun cancelPeriodicSessionCheckTimer() {
        // Does nothing when no timer is running.
        periodicSessionCheckTimer?.cancel()
        periodicSessionCheckTimer = null
    }

    private fun connect(session: Session) {
        SdkLog.i("Session($session) connecting")
        updateStatus(session, SessionStatus.Connecting)
        // Closes any earlier GATT client before opening a new one, so the old client stops sending
        // events to the shared callback.
        session.gatt?.close()
        // autoConnect false asks for a direct connection now, and TRANSPORT_LE keeps dual-mode
        // devices on Bluetooth LE.
        session.gatt = session.device.connectGatt(context, false, session.gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * Each method only launches its handler on scope and returns, passing along the session this
     * callback was created for.
     */
    private fun createGattCallback(session: Session) = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            scope.launch { onConnectionStateChangeResult(status, newState, session, gatt, session) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            scope.launch { onServicesDiscoveredResult(status, session, session) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic, status: Int) {
            scope.launch { handleCharacteristicRead(status, characteristic, session, session) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic, status: Int) {
            scope.launch { onCharacteristicWriteResult(characteristic, session, status, session) }
        }
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
         */
        private const val HEALTH_READ_INTERVAL = 30 * 60 * 1000L
        /**
         * 5 × 1000 = 5,000 ms between stale-session checks.
         */
        private const val SESSION_CHECK_PERIOD = 5 * 1000L
    }
}
