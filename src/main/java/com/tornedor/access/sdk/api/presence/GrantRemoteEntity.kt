package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json
import com.tornedor.access.sdk.model.presence.Grant
import java.util.Date

internal data class GrantRemoteEntity(
    val capabilities: List<CapabilityRemoteEntity>,
    val exp: Date,
    val iat: Date,
    val id: String,
    val nbf: Date,
    @Json(name = "public_key") val publicKey: String,
    val tok: String
){
    /**
     * Renames exp to expirationDate; any unsupported capability type throws, so one bad entry rejects the
     * whole grant.
     */
    fun toGrant()= Grant(
        id = id, capabilities = capabilities.map { it.toCapability()}, publicKey = publicKey, iat = iat,expirationDate = exp, nbf = nbf, tok = tok
    )
}
