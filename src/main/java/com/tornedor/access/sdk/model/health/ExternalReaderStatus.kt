package com.tornedor.access.sdk.model.health

import com.tornedor.access.sdk.data.cache.health.EdgeCommState
import com.tornedor.access.sdk.data.cache.health.EdgeDpsState
import com.tornedor.access.sdk.data.cache.health.EdgePairState
import com.tornedor.access.sdk.data.cache.health.ResetReason
import com.tornedor.access.sdk.data.cache.health.WifiHostStatus
import com.tornedor.access.sdk.data.cache.health.WifiOtaStatus
import com.tornedor.access.sdk.data.cache.health.WifiStatus

/**
 * Health, connectivity and version status reported for one external reader.
 */
data class ExternalReaderStatus(
    val presenceId: String,
    val version: Int?,
    val ticksSinceBoot: Int?,
    val timeUnit: Int?,
    val rolloverCounter: Int?,
    val resetCount: Int?,
    val resetReason: ResetReason,
    val lastEffectiveBootCount: Int?,
    val wifiStatus: WifiStatus,
    val wifiOtaStatus: WifiOtaStatus,
    val wifiHostStatus: WifiHostStatus,
    val supportedTokenVersion: Int?,
    val healthTimestamp: Long?,
    val modelVersion: String?,
    val nrfVersion: String?,
    val comboVersion: String?,
    val edgePairState: EdgePairState,
    val edgeCommState: EdgeCommState,
    val edgeDpsState: EdgeDpsState,
    val wifiDownloadProgress: Int?,
    val fwVersion: String?,
    val swVersion: String?,
    val hwVersion: String?,
    val model: String?,
    val lastUpdatedTime: Long,
    val readerId: String?,
)
