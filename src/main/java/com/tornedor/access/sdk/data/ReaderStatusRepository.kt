/*
 * Keeps one local status row per reader presence id, plus the command tokens stored for it, and
 * reports that status to the health service. Each update method reads the row for a presence,
 * changes one group of fields and writes it back, or inserts a fresh row holding just that group
 * when none exists. Health bytes are parsed by HealthResultParser before they are merged.
 * postHealthStatus reads the row, sends its model, versions and raw health to HealthNetwork, and
 * replaces that presence's stored commands with those from the response.
 */
package com.tornedor.access.sdk.data

import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.SdkResultErrorCode
import com.tornedor.access.sdk.api.NetworkResponse
import com.tornedor.access.sdk.api.health.HealthReportBody
import com.tornedor.access.sdk.core.HealthResultParser
import com.tornedor.access.sdk.data.cache.health.InternalHealthStatus
import com.tornedor.access.sdk.data.cache.health.InternalReaderStatus
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDataSource
import com.tornedor.access.sdk.data.cache.health.ReaderCommandEntity
import com.tornedor.access.sdk.data.cache.health.ReaderStatusEntity
import com.tornedor.access.sdk.data.cache.health.ReaderStatusLocalDataSource
import com.tornedor.access.sdk.data.network.health.HealthNetwork
import com.tornedor.access.sdk.model.health.ReaderCommand
import com.tornedor.access.sdk.model.health.ReaderCommandToken
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ReaderStatusRepository @Inject constructor(
    private val readerStatusLocalDataSource: ReaderStatusLocalDataSource,
    private val healthResultParser: HealthResultParser,
    private val healthNetwork: HealthNetwork,
    private val readerCommandDataSource: ReaderCommandDataSource
) {


    fun updateFwVersionForPresence(presenceId: String, fw: String) {
        // This is a read-modify-write. An existing row keeps its other fields and only fwVersion
        // changes. With no row, a new entity is built whose other fields take the
        // ReaderStatusEntity defaults. The sw, hw, model and last-updated methods follow the same
        // pattern.
        readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.let { entity ->
            entity.fwVersion = fw
            readerStatusLocalDataSource.insertReaderStatus(entity)
        } ?: readerStatusLocalDataSource.insertReaderStatus(
            ReaderStatusEntity(
                presenceId = presenceId,
                fwVersion = fw
            )
        )
    }

    fun updateSwVersionForPresence(presenceId: String, sw: String) {
        readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.let { entity ->
            entity.swVersion = sw
            readerStatusLocalDataSource.insertReaderStatus(entity)
        } ?: readerStatusLocalDataSource.insertReaderStatus(
            ReaderStatusEntity(
                presenceId = presenceId,
                swVersion = sw
            )
        )
    }

    fun updateHwVersionForPresence(presenceId: String, hw: String) {
        readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.let { entity ->
            entity.hwVersion = hw
            readerStatusLocalDataSource.insertReaderStatus(entity)
        } ?: readerStatusLocalDataSource.insertReaderStatus(
            ReaderStatusEntity(
                presenceId = presenceId,
                hwVersion = hw
            )
        )
    }

    fun updateModelForPresence(presenceId: String, model: String) {
        readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.let { entity ->
            entity.model = model
            readerStatusLocalDataSource.insertReaderStatus(entity)
        } ?: readerStatusLocalDataSource.insertReaderStatus(
            ReaderStatusEntity(
                presenceId = presenceId,
                model = model
            )
        )
    }

    fun updateHealthStatusForPresence(presenceId: String, health: ByteArray) {
        // Parsing runs before the lookup, so the same parsed status is used whether or not the row
        // exists.
        val healthStatus = healthResultParser.parse(health)

        readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.let { entity ->
            val mutatedEntity = applyHealthStatus(entity, healthStatus).apply {
                healthRaw = Hex.encode(health)
            }
            readerStatusLocalDataSource.insertReaderStatus(mutatedEntity)
        } ?: readerStatusLocalDataSource.insertReaderStatus(healthStatus.toHealthEntity(presenceId).apply {
            healthRaw = Hex.encode(health)
        })
    }

    fun getReaderStatusList() {
        val readerStatusList =
            readerStatusLocalDataSource.getReaderStatusList().map { it.toInternalReaderStatus() }
    }

    fun getReaderStatusByPresenceId(presenceId: String): InternalReaderStatus? {
        // Returns null when no row exists for the presence, and postHealthStatus relies on that to
        // refuse a report.
        return readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.toInternalReaderStatus()
    }

    private fun applyHealthStatus(readerStatus: ReaderStatusEntity, healthStatus: InternalHealthStatus): ReaderStatusEntity {
        // Mutates the given entity in place and returns the same instance. Fields outside the
        // health report, such as the versions, model, healthRaw and lastUpdatedTime, keep their
        // values.
        return readerStatus.apply {
            version = healthStatus.version
            ticksSinceBoot = healthStatus.ticksSinceBoot
            timeUnit = healthStatus.timeUnit
            rolloverCounter = healthStatus.rolloverCounter
            resetCount = healthStatus.resetCount
            resetReason = healthStatus.resetReason
            lastEffectiveBootCount = healthStatus.lastEffectiveBootCount
            // The three Wi-Fi statuses are stored by their getId() value, not as objects.
            wifiStatus = healthStatus.wifiStatus.getId()
            wifiOtaStatus = healthStatus.wifiOtaStatus.getId()
            wifiHostStatus = healthStatus.wifiHostStatus.getId()
            supportedTokenVersion = healthStatus.supportedTokenVersion
            healthTimestamp = healthStatus.healthTimestamp
            modelVersion = healthStatus.modelVersion
            nrfVersion = healthStatus.nrfVersion
            comboVersion = healthStatus.comboVersion
            // The edge states are nullable, so a null parsed state writes null and clears any id
            // stored earlier.
            edgePairState = healthStatus.edgePairState?.id
            edgeCommState = healthStatus.edgeCommState?.id
            edgeDpsState = healthStatus.edgeDpsState?.id
            wifiDownloadProgress = healthStatus.wifiDownloadProgress
        }
    }

    fun updateLastUpdatedTime(presenceId: String) {
        readerStatusLocalDataSource.getReaderStatusByPresenceId(presenceId)?.let { entity ->
            entity.lastUpdatedTime = System.currentTimeMillis()
            readerStatusLocalDataSource.insertReaderStatus(entity)
        } ?: readerStatusLocalDataSource.insertReaderStatus(
            ReaderStatusEntity(
                presenceId = presenceId,
                lastUpdatedTime = System.currentTimeMillis()
            )
        )
    }

    fun removeReaderStatus(presenceId: String) {
        // Both stores are cleared for the presence, so no commands are left behind for a removed
        // status.
        readerStatusLocalDataSource.removeReaderStatusByPresenceId(presenceId)
        readerCommandDataSource.removeReaderCommandByPresenceId(presenceId)
    }

    fun getReaderCommandsByPresenceId(presenceId: String): List<ReaderCommandToken> {
        return readerCommandDataSource.getReaderCommandsByPresenceId(presenceId).map { it.toReaderCommandToken() }
    }

    fun addReaderCommands(presenceId: String, command: ReaderCommand) {
        // A command with null tokens adds nothing. Otherwise one row is inserted per token, each
        // repeating the command's id, type and trigger beside that token's own values, so a
        // command with three tokens yields three rows sharing one id.
        command.tokens?.let { tokens ->
            for (token in tokens) {
                val entity = ReaderCommandEntity(
                    id = command.id,
                    type = command.type,
                    trigger = command.trigger,
                    tok = token.tok,
                    key = token.key,
                    kid = token.kid,
                    exp = token.exp.time,
                    nbf = token.nbf.time,
                    presenceId = presenceId,
                )
                readerCommandDataSource.insertReaderCommand(entity)
            }
        }
    }

    fun postHealthStatus(presenceId: String, bleName:String, nonce:String?, nonceCreatedAt:Long?) : SdkResult<Unit>{
        // A report needs a stored row. With none, an error is returned and no network call is
        // made, so the version, model and health updates must run first for the report to carry
        // them.
        val readerStatus = getReaderStatusByPresenceId(presenceId)
        if (readerStatus == null){
            return SdkResult.Error(code = SdkResultErrorCode.READER_STATUS_NOT_AVAILABLE.value, message = "Cannot find reader status to post (presence id = $presenceId)")
        }
        // A missing nonceCreatedAt falls back to the current time, so the request always carries a
        // Date even when nonce is null.
        val request = HealthReportBody(bleName, readerStatus.model, readerStatus.healthRaw, readerStatus.fwVersion, readerStatus.hwVersion, readerStatus.swVersion, nonce, Date(nonceCreatedAt ?: System.currentTimeMillis()))
        when(val response = healthNetwork.postHealth(presenceId, request))
        {
            is NetworkResponse.Success -> {
                // The response's commands are read first, and each one becomes token rows through
                // addReaderCommands after the clear below.
                val additionalCommands = response.data.extractReaderCommands()
                // Clears the stored commands of this presence before inserting those from the
                // response; other presences keep theirs. On error, the stored commands are left
                // untouched.
                readerCommandDataSource.removeReaderCommandByPresenceId(presenceId)
                additionalCommands.forEach { command ->
                    addReaderCommands(presenceId, command)
                }
                return SdkResult.Success(Unit)

            }
            is NetworkResponse.Error -> {
                return response.toSDKResultError()
            }
        }
    }
}
