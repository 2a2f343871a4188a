/*
 * Moshi maps the snake_case keys of a token reply onto this class. toToken copies each field into
 * the cached Token, which AuthenticatedInterceptor saves after a refresh.
 */
package com.tornedor.access.sdk.api.oauth

import com.squareup.moshi.Json
import com.tornedor.access.sdk.data.cache.token.Token
import java.util.Date

data class TokenJsonResponse(
    @Json(name = "refresh_token")
    val refreshToken: String,
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "token_type")
    val tokenType: String,
    @Json(name = "expires_at")
    val expiresAt: Date
) {
    internal fun toToken(): Token = Token(
        refreshToken = refreshToken,
        accessToken = accessToken,
        tokenType = tokenType,
        expiresAt = expiresAt
    )
}
