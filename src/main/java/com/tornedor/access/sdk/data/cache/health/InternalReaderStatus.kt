/*
 * Holds one reader's cached health status as a Room row in reader_status, keyed by presence id,
 * and turns it into the public ExternalReaderStatus model. Fields of non-primitive types, such as
 * resetReason, the three Wi-Fi statuses and the three edge states, are stored through the
 * Converters type converters named on the class. The only behaviour is toExternalReaderStatus,
 * which copies the stored columns one to one and adds a reader id supplied by the caller.
 */
package com.tornedor.access.sdk.data.cache.health

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tornedor.access.sdk.model.health.ExternalReaderStatus

/**
 * Because presenceId is the only primary key, the table keeps at most one row per presence id.
 * Most numeric and version columns are nullable, so a status with fields the reader did not report
 * can still be stored. The converted status fields and lastUpdatedTime are non-null and must
 * always be supplied.
 */
@Entity(tableName = "reader_status")
@TypeConverters(Converters::class)
data class InternalReaderStatus(

    @PrimaryKey
    @ColumnInfo(name = "presence_id")
    val presenceId: String,                              // Presence id of the reader
    @ColumnInfo(name = "status_version")
    val version: Int?,                      // Status version
    @ColumnInfo(name = "ticks_since_boot")
    val ticksSinceBoot: Int?,               // Ticks since boot
    @ColumnInfo(name = "time_unit")
    val timeUnit: Int?,                     // Time unit
    @ColumnInfo(name = "rollover_counter")
    val rolloverCounter: Int?,              // Rollover count
    @ColumnInfo(name = "reset_count")
    val resetCount: Int?,                   // Reset count
    @ColumnInfo(name = "reset_reason")
    val resetReason: ResetReason,               // Reset reason
    @ColumnInfo(name = "effective_boot_count")
    val lastEffectiveBootCount: Int?,        // Effective boot count
    @ColumnInfo(name = "wifi_status")
    val wifiStatus: WifiStatus,                 // Wi-Fi status
    @ColumnInfo(name = "wifi_ota_status")
    val wifiOtaStatus: WifiOtaStatus,           // Wi-Fi OTA status
    @ColumnInfo(name = "wifi_host_status")
    val wifiHostStatus: WifiHostStatus,         // Wi-Fi host status
    @ColumnInfo(name = "supported_token_ver")
    val supportedTokenVersion: Int?,      // Supported token version
    @ColumnInfo(name = "health_timestamp")
    val healthTimestamp: Long?,               // Timestamp from reader for reader status
    @ColumnInfo(name = "model_ver")
    val modelVersion: String?,              // Model version
    @ColumnInfo(name = "nrf_ver")
    val nrfVersion: String?,                // NRF version
    @ColumnInfo(name = "combo_ver")
    val comboVersion: String?,              // Combo version
    @ColumnInfo(name = "edge_pair_state")
    val edgePairState: EdgePairState,           // Edge pair state
    @ColumnInfo(name = "edge_comm_state")
    val edgeCommState: EdgeCommState,           // Edge communication state
    @ColumnInfo(name = "edge_dps_state")
    val edgeDpsState: EdgeDpsState,             // Edge DPS state
    @ColumnInfo(name = "wifi_dl_progress")
    val wifiDownloadProgress: Int?,            // Wi-Fi download progress
    @ColumnInfo(name = "fw_ver")
    val fwVersion: String?,                 // Firmware version
    @ColumnInfo(name = "sw_ver")
    val swVersion: String?,                 // Software version
    @ColumnInfo(name = "hw_ver")
    val hwVersion: String?,                 // Hardware version
    @ColumnInfo(name = "model_name")
    val model: String?,                     // Reader model
    @ColumnInfo(name = "last_updated_time")
    val lastUpdatedTime: Long,  // Timestamp of last update
    @ColumnInfo(name = "health_raw")
    val healthRaw: String?
) {
    // Each argument is passed under the same name, except healthRaw, which is not carried into the
    // result. readerId is not a column of this row: it comes only from the caller and may be null,
    // so toExternalReaderStatus(null) gives a status with no reader id.
    fun toExternalReaderStatus(readerId: String?): ExternalReaderStatus =
        ExternalReaderStatus(
            presenceId = presenceId,
            version = version,
            ticksSinceBoot = ticksSinceBoot,
            timeUnit = timeUnit,
            rolloverCounter = rolloverCounter,
            resetCount = resetCount,
            resetReason = resetReason,
            lastEffectiveBootCount = lastEffectiveBootCount,
            wifiStatus = wifiStatus,
            wifiOtaStatus = wifiOtaStatus,
            wifiHostStatus = wifiHostStatus,
            supportedTokenVersion = supportedTokenVersion,
            healthTimestamp = healthTimestamp,
            modelVersion = modelVersion,
            nrfVersion = nrfVersion,
            comboVersion = comboVersion,
            edgePairState = edgePairState,
            edgeCommState = edgeCommState,
            edgeDpsState = edgeDpsState,
            wifiDownloadProgress = wifiDownloadProgress,
            fwVersion = fwVersion,
            swVersion = swVersion,
            hwVersion = hwVersion,
            model = model,
            lastUpdatedTime = lastUpdatedTime,
            readerId = readerId
        )
}
