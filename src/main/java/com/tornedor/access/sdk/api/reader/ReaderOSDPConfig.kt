/*
 * Holds OSDP reader settings; property names match their snake_case JSON keys directly.
 */
package com.tornedor.access.sdk.api.reader

data class ReaderOSDPConfig(
    val baud_rate: Int,
    val pd_address: Int,
    val secure_mode: Boolean,
    val zero_padding: Boolean
)
