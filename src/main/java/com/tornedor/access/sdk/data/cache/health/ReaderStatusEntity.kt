/*
 * Holds one reader's cached health and version snapshot, keyed by presenceId, with its state codes
 * stored as nullable Ints, and converts it into an InternalReaderStatus. The conversion maps those
 * codes into their typed forms and passes every other field through unchanged.
 */
package com.tornedor.access.sdk.data.cache.health

/**
 * Only presenceId is required. Every other property defaults to null, except lastUpdatedTime,
 * which defaults to 0L. The generated equals and hashCode include all properties, including the
 * mutable ones, so changing a field changes both.
 */
data class ReaderStatusEntity(
    val presenceId: String,
    var version: Int? = null,
    var ticksSinceBoot: Int? = null,
    var timeUnit: Int? = null,
    var rolloverCounter: Int? = null,
    var resetCount: Int? = null,
    var resetReason: Int? = null,                      // from fromValue(...)
    var lastEffectiveBootCount: Int? = null,

    var wifiStatus: Int? = null,                     // via fromId(...)
    var wifiOtaStatus: Int? = null,                                   // via fromId(...)
    var wifiHostStatus: Int? = null,                   // via fromId(...)
    var supportedTokenVersion: Int? = null,
    var healthTimestamp: Long? = null,

    var modelVersion: String? = null,
    var nrfVersion: String? = null,
    var comboVersion: String? = null,
    var edgePairState: Int? =null,   // via fromId(...)
    var edgeCommState:Int? =null,   // via fromId(...)
    var edgeDpsState: Int? =null,    // via fromId(...)
    var wifiDownloadProgress: Int? =null,
    var fwVersion: String? = null,
    var swVersion: String? = null,
    var hwVersion: String? = null,
    var model: String? = null,
    var lastUpdatedTime: Long = 0L,
    var healthRaw: String? = null
){
    /**
     * Plain fields are copied as they are. Each of the seven coded fields first turns null into 0
     * and then goes through ResetReason.fromValue or its own type's fromId. As a result, a missing
     * value and a stored 0 produce the same typed result. For example, wifiStatus = null becomes
     * WifiStatus.fromId(0).
     */
    fun toInternalReaderStatus() = InternalReaderStatus(
        presenceId = presenceId,
        version = version,
        ticksSinceBoot = ticksSinceBoot,
        timeUnit = timeUnit,
        rolloverCounter = rolloverCounter,
        resetCount = resetCount,
        resetReason = ResetReason.fromValue(resetReason ?: 0),
        lastEffectiveBootCount = lastEffectiveBootCount,
        wifiStatus = WifiStatus.fromId(wifiStatus ?: 0),
        wifiOtaStatus = WifiOtaStatus.fromId(wifiOtaStatus ?: 0),
        wifiHostStatus = WifiHostStatus.fromId(wifiHostStatus ?: 0),
        supportedTokenVersion = supportedTokenVersion,
        healthTimestamp = healthTimestamp,
        modelVersion = modelVersion,
        nrfVersion = nrfVersion,
        comboVersion = comboVersion,
        edgePairState = EdgePairState.fromId(edgePairState ?: 0),
        edgeCommState = EdgeCommState.fromId(edgeCommState ?: 0),
        edgeDpsState = EdgeDpsState.fromId(edgeDpsState ?: 0),
        wifiDownloadProgress = wifiDownloadProgress,
        fwVersion = fwVersion,
        swVersion = swVersion,
        hwVersion = hwVersion,
        model = model,
        lastUpdatedTime = lastUpdatedTime,
        healthRaw = healthRaw
    )
}
