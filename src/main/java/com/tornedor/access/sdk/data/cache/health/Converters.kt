/*
 * Turns the enum fields of a cached reader-status row into values SQLite can store, and turns them
 * back, with a pair of from and to functions for each type that Room calls on every write and
 * read. A stored column can only be read back if its from and to functions use the same key.
 */
package com.tornedor.access.sdk.data.cache.health

import androidx.room.TypeConverter

/**
 * Room type converters for InternalReaderStatus: the reset reason by name, the Wi-Fi and edge
 * states by their ids.
 */
class Converters {
    /**
     * Stored by constant name, so renaming a constant leaves older rows unreadable: valueOf throws
     * IllegalArgumentException for any text that no constant has.
     */
    @TypeConverter
    fun fromResetReason(value: ResetReason): String = value.name

    @TypeConverter
    fun toResetReason(value: String): ResetReason = ResetReason.valueOf(value)

    /**
     * The remaining types are stored by the id each enum exposes. Renaming a constant therefore
     * leaves stored rows intact, but changing an id changes what older rows decode to.
     */
    @TypeConverter
    fun fromWifiStatus(value: WifiStatus): Int = value.getId()

    @TypeConverter
    fun toWifiStatus(value: Int): WifiStatus = WifiStatus.fromId(value)

    @TypeConverter
    fun fromWifiOtaStatus(value: WifiOtaStatus): Int = value.getId()

    @TypeConverter
    fun toWifiOtaStatus(value: Int): WifiOtaStatus = WifiOtaStatus.fromId(value)

    @TypeConverter
    fun fromWifiHostStatus(value: WifiHostStatus): Int = value.getId()

    @TypeConverter
    fun toWifiHostStatus(value: Int): WifiHostStatus = WifiHostStatus.fromId(value)

    @TypeConverter
    fun fromEdgePairState(value: EdgePairState): Int = value.id

    @TypeConverter
    fun toEdgePairState(value: Int): EdgePairState = EdgePairState.fromId(value)

    @TypeConverter
    fun fromEdgeCommState(value: EdgeCommState): Int = value.id

    @TypeConverter
    fun toEdgeCommState(value: Int): EdgeCommState = EdgeCommState.fromId(value)

    @TypeConverter
    fun fromEdgeDpsState(value: EdgeDpsState): Int = value.id

    @TypeConverter
    fun toEdgeDpsState(value: Int): EdgeDpsState = EdgeDpsState.fromId(value)
}
