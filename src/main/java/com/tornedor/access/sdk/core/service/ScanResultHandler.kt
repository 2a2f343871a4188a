/*
 * Decodes BLE scan results and routes them either into presence sessions or to the SDK's external
 * listeners. Each advertised service UUID is checked: the legacy fixed UUID goes straight to
 * presence handling, while the newer fixed UUID's service data is split by its first byte into a
 * presence frame or a radar frame. Presence frames are turned into a hex presence ID, filtered by
 * length and signal strength, and looked up in PresenceRepository. The admin flag and the
 * enableFetchingUnknownPresence flag from InternalConfigProvider then decide whether the result
 * goes to SessionController, is announced as unresolved, or triggers a remote fetch.
 */
package com.tornedor.access.sdk.core.service

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.core.SessionController
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.model.presence.AccessStatus
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.model.presence.UnResolvedPresence

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScanResultHandler @Inject internal constructor(
    private val scanConfigProvider: ScanConfigProvider,
    private val presenceRepository: PresenceRepository,
    private val sessionController: SessionController,
    private val serviceListenerRepository: ServiceListenerRepository,
    private val internalConfigProvider: InternalConfigProvider,
    private val radarResultParser: RadarResultParser
) {
    /**
     * A record that lists several matching UUIDs is processed once per match, because each
     * continue only moves on to the next UUID.
     */
    fun handleResult(scanResult: ScanResult) {
        try {
            // If there is no scan record or no service UUID list, the result is ignored.
            val uuids = scanResult.scanRecord?.serviceUuids ?: return
            for (uuid in uuids) {
                if(uuid == null) continue
                // Legacy processing
                if(uuid == ParcelUuid(AssignedNumbers.Service.LEGACY_FIXED.uuid)) {
                    onScanResultFixedService(scanResult)
                    continue
                }

                // new processing
                if(uuid == ParcelUuid(AssignedNumbers.Service.FIXED.uuid)) {
                    val data = scanResult.scanRecord?.getServiceData(ParcelUuid(AssignedNumbers.Service.FIXED.uuid))
                    if(data == null || data.isEmpty()) continue
                    // Only the first byte selects the frame type. Data whose first byte matches
                    // neither configured value is ignored for this UUID.
                    val first1Byte = data.copyOfRange(0, 1)
                    if(first1Byte.contentEquals(scanConfigProvider.serviceFixedData)) {
                        onScanResultFixedService(scanResult)
                        continue
                    }

                    // Radar processing
                    if(first1Byte.contentEquals(scanConfigProvider.serviceRadarData)) {
                        // The parser receives the whole service data, including the leading type
                        // byte.
                        val radarResult = radarResultParser.parse(data)
                        handleRadarResult(radarResult)
                        continue;
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or from the repositories is only printed, and the
            // remaining UUIDs of this result are skipped.
            e.printStackTrace()
        }
    }

    private fun handleRadarResult(radarResult: RadarResult) {
        radarResult.flags.forEach { flag ->
            when (flag) {
                RadarResult.RadarSignallingFlag.LAST_HEALTH_READ_OVER_30MIN -> {}
                else -> {}
            }
        }
    }

    private fun onScanResultFixedService(scanResult: ScanResult) {
        // Callers reach this method only after handleResult has seen a non-null scanRecord, so the
        // non-null assertion holds.
        val scanRecord = scanResult.scanRecord!!
        val presenceId = Hex.encode(scanRecord.getManufacturerSpecificData(AssignedNumbers.COMPANY_ID))
        // Hex.encode emits two characters per byte, so manufacturer data shorter than 16 bytes is
        // rejected.
        if(presenceId.length < 32) return
        // For example, an rssi of -90 is below -82 and is dropped, while exactly -82 passes.
        if(scanResult.rssi < MIN_RSSI) return

        val presence = presenceRepository.getPresenceByPresenceId(presenceId)

        // In admin mode every filtered result reaches the session controller, even an unknown one
        // with a null target ID. Unknown IDs are also announced as unresolved.
        if(internalConfigProvider.getInternalConfig().isAdmin) {
            if(presence == null) {
                notifyUnResolvedPresence(presenceId, scanResult)
            }
            sessionController.onValidScanResult(presenceId, presence?.target?.id, scanResult)
            return
        }

        // statemachine of regular runtime
        if(presence == null) {
            if(internalConfigProvider.getInternalConfig().enableFetchingUnknownPresence) {
                handleUnknownPresence(presenceId, scanResult)
            } else {
                notifyUnResolvedPresence(presenceId, scanResult)
            }
            return
        }
        // Presences marked is404Presence are dropped without notifying anyone.
        if(presence.is404Presence) return
        sessionController.onValidScanResult(presenceId, presence.target.id, scanResult)
    }

    fun handleResults(resultList: MutableList<ScanResult>) {
        if(resultList.size > 1) {
            // Sorting happens in place on the caller's list and puts the strongest signal first,
            // so its presence is handled before weaker ones.
            resultList.sortByDescending { it.rssi }
        }
        for (result in resultList) {
            handleResult(result)
        }
    }

    private fun notifyUnResolvedPresence(presenceId: String, scanResult: ScanResult) {
        for (listener in serviceListenerRepository.getListeners()) {
            // Each listener gets its own UnResolvedPresence built from the device name and the
            // rssi of this scan.
            listener.onUnResolvedPresence(UnResolvedPresence(
                presenceId,
                scanResult.device.name,
                scanResult.rssi
            ))
        }
    }

    private fun handleUnknownPresence(presenceId: String, scanResult: ScanResult) {
        // The repository is queried again here. If the ID is still unknown, a remote fetch starts
        // unless a prefetch is already running, and the fetched data can only take effect on a
        // later scan.
        val presence = presenceRepository.getPresenceByPresenceId(presenceId)
        if(presence == null) {
            if(!presenceRepository.inPrefetching) presenceRepository.fetchRemotePresenceInfo(presenceId)
            return
        }
        if(presence.is404Presence) return
        // notify external listeners
        for (listener in serviceListenerRepository.getListeners()) {
            // Known presences found this way are reported with AccessStatus.Denied, and the name
            // falls back to "Unknown" when the target has none.
            listener.onPresence(ExternalPresence(
                presence.id,
                presence.target.id,
                presence.target.name ?: "Unknown",
                scanResult.rssi,
                presence.target.provisionedState,
                AccessStatus.Denied))
        }
    }

    companion object {
        /**
         * Weakest signal strength, in dBm, that onScanResultFixedService accepts.
         */
        const val MIN_RSSI: Int = -82
    }
}
