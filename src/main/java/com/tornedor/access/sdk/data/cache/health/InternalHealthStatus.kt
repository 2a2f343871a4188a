/*
 * Holds one reader's health readings and turns them into other forms. The uptime getter derives
 * whole elapsed units from the tick, rollover and time-unit fields. lastResetReason maps the raw
 * reset code through ResetReason. toHealthEntity copies every field into a ReaderStatusEntity
 * keyed by the given presenceId, and toString builds a one-line dump for logs. Each field is a
 * plain mutable var, so callers fill it in before reading any derived value.
 */
package com.tornedor.access.sdk.data.cache.health

import java.util.Locale

internal class InternalHealthStatus {
    companion object {
        /**
         * Sentinel that wifiDownloadProgress keeps until a real progress value is assigned.
         */
        private const val WIFI_DOWNLOAD_PROGRESS_NOT_PROVIDED = 255
    }

    var version: Int = 0
    var ticksSinceBoot: Int = 0
    var timeUnit: Int = 0
    var rolloverCounter: Int = 0
    var resetCount: Int = 0
    var resetReason: Int = 0
    var lastEffectiveBootCount: Int = 0
    var wifiStatus: WifiStatus = WifiStatus.UNKNOWN
    var wifiOtaStatus: WifiOtaStatus = WifiOtaStatus.UNKNOWN
    var wifiHostStatus: WifiHostStatus = WifiHostStatus.UNKNOWN
    var supportedTokenVersion: Int = 0
    var healthTimestamp: Long = 0
    var modelVersion: String? = null
    var nrfVersion: String? = null
    var comboVersion: String? = null
    /**
     * The three edge states stay null when not reported; toHealthEntity then stores a null id and
     * toString leaves the entry out.
     */
    var edgePairState: EdgePairState? = null
    var edgeCommState: EdgeCommState? = null
    var edgeDpsState: EdgeDpsState? = null
    var wifiDownloadProgress: Int = WIFI_DOWNLOAD_PROGRESS_NOT_PROVIDED

    val uptime: Long
        get() {
            // Zero means ticks are milliseconds, so 1000 ticks make one unit; any other value n
            // means n + 1 ticks per unit.
            val timeUnitDivisor: Int =
                if (timeUnit == 0) {
                    // Default to ticks in ms
                    1000
                } else {
                    timeUnit + 1
                }

            // Subtracts rolloverCounter from the raw tick count before dividing.
            val shiftedTicksSinceBoot: Int =
                (rolloverCounter * -1) + ticksSinceBoot

            // The Int division truncates before the conversion, so floor receives a whole number.
            // For example, timeUnit 0, ticks 5500 and rollover 0 give 5500 / 1000 = 5, so 5000.
            // timeUnit 9, ticks 250 and rollover 50 give 200 / 10 = 20, so 20000.
            return Math.floor((
                    shiftedTicksSinceBoot / timeUnitDivisor
                    ).toDouble()).toLong() * 1000
        }

    val lastResetReason: ResetReason
        get() = ResetReason.fromValue(resetReason)

    /**
     * The enum fields are stored through getId() and the nullable edge states through their id, so
     * the entity holds only raw codes.
     */
    fun toHealthEntity(presenceId: String): ReaderStatusEntity {
        val readerStatusEntity = ReaderStatusEntity(presenceId)
        readerStatusEntity.version = version
        readerStatusEntity.ticksSinceBoot = ticksSinceBoot
        readerStatusEntity.timeUnit = timeUnit
        readerStatusEntity.rolloverCounter = rolloverCounter
        readerStatusEntity.resetCount = resetCount
        readerStatusEntity.resetReason = resetReason
        readerStatusEntity.lastEffectiveBootCount = lastEffectiveBootCount
        readerStatusEntity.wifiStatus = wifiStatus.getId()
        readerStatusEntity.wifiOtaStatus = wifiOtaStatus.getId()
        readerStatusEntity.wifiHostStatus = wifiHostStatus.getId()
        readerStatusEntity.supportedTokenVersion = supportedTokenVersion
        readerStatusEntity.healthTimestamp = healthTimestamp
        readerStatusEntity.modelVersion = modelVersion
        readerStatusEntity.nrfVersion = nrfVersion
        readerStatusEntity.comboVersion = comboVersion
        readerStatusEntity.edgePairState = edgePairState?.id
        readerStatusEntity.edgeCommState = edgeCommState?.id
        readerStatusEntity.edgeDpsState = edgeDpsState?.id
        readerStatusEntity.wifiDownloadProgress = wifiDownloadProgress
        return readerStatusEntity
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(String.format("version=%s, ", version))
        sb.append(String.format("modelVersion=%s, ", modelVersion))
        sb.append(String.format("nrfVersion=%s, ", nrfVersion))
        sb.append(String.format("comboVersion=%s, ", comboVersion))
        sb.append(String.format("ticksSinceBoot=%s, ", ticksSinceBoot))
        sb.append(String.format("timeUnit=%s, ", timeUnit))
        sb.append(String.format("rolloverCounter=%s, ", rolloverCounter))
        sb.append(String.format("resetCount=%s, ", resetCount))
        sb.append(String.format("lastEffectiveBootCount=%s, ", lastEffectiveBootCount))
        sb.append(String.format("lastResetReason=%s, ", lastResetReason.toString()))
        sb.append(String.format("wifiStatus=%s, ", wifiStatus))
        sb.append(String.format("wifiOtaStatus=%s, ", wifiOtaStatus))
        sb.append(String.format("wifiHostStatus=%s, ", wifiHostStatus))
        sb.append(String.format("supportedTokenVersion=%s, ", supportedTokenVersion))
        // Only this entry passes Locale.US; the other entries format with the default locale.
        sb.append(String.format(Locale.US, "healthTimestamp=%d, ", healthTimestamp))
        // Null edge states add nothing, so the text lists only the states that are present.
        edgePairState?.name?.let { edgePairStateName ->
            sb.append(
                String.format(
                    "edgePairState=%s, ",
                    edgePairStateName
                )
            )
        }
        edgeCommState?.name?.let { edgeCommStateName ->
            sb.append(
                String.format(
                    "edgeCommState=%s, ",
                    edgeCommStateName
                )
            )
        }
        edgeDpsState?.name?.let { edgeDpsStateName ->
            sb.append(
                String.format(
                    "edgeDpsState=%s, ",
                    edgeDpsStateName
                )
            )
        }
        // Every entry, this last one included, ends with ", ", so the result carries a trailing
        // separator.
        sb.append(String.format("wifiDownloadProgress=%s, ", wifiDownloadProgress))
        return sb.toString()
    }
}
