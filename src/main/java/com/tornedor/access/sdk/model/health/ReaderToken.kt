/*
 * Immutable value holding a reader token string, key, kid, and exp/nbf dates.
 */
package com.tornedor.access.sdk.model.health

import java.util.Date

data class ReaderToken(
    val tok: String,
    val key: String,
    val kid: String,
    val exp: Date,
    val nbf: Date
)
