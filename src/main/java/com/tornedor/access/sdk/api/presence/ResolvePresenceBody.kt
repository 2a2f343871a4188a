/*
 * Request body for resolving presence; Moshi writes two of its fields under snake_case keys.
 */
package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json

import java.util.Date

internal data class ResolvePresenceBody(
    val nonce: String,
    @Json(name = "nonce_created_at") val nonceCreatedAt: Date,
    @Json(name = "public_key") val publicKey: String
)
