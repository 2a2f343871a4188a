/*
 * Converts a token from the health response into a ReaderToken, passing all five fields through
 * unchanged.
 */
package com.tornedor.access.sdk.api.health

import com.tornedor.access.sdk.model.health.ReaderToken

import java.util.Date

internal data class HealthRemoteToken(
    val tok: String,
    val key: String,
    val kid: String,
    val exp: Date,
    val nbf: Date
) {
    fun toReaderToken(): ReaderToken = ReaderToken(tok, key, kid, exp, nbf)
}
