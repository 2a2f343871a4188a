/*
 * Immutable token pair with its type and absolute expiry as a Date.
 */
package com.tornedor.access.sdk.data.cache.token

import java.util.Date

internal data class Token(
    val refreshToken: String,
    val accessToken: String,
    val tokenType: String,
    val expiresAt: Date
)
