/*
 * Pairs a disabled flag with an integer RSSI threshold for reader unlocking.
 */
package com.tornedor.access.sdk.api.reader

data class UnlockSettingRequest(val disabled: Boolean, val rssiThreshold: Int)
