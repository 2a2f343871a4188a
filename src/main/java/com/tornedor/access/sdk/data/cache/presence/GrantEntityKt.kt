/*
 * Builds the domain Grant from a stored row, wrapping the three Long timestamps as Date values in
 * milliseconds since the epoch and attaching the capabilities the caller supplies. presenceId is
 * not carried over.
 */
@file:JvmName("GrantEntityKt")

package com.tornedor.access.sdk.data.cache.presence

import com.tornedor.access.sdk.model.presence.Capability
import com.tornedor.access.sdk.model.presence.Grant
import java.util.Date

fun GrantEntity.toGrant(capabilities: List<Capability>): Grant  {
    return Grant(
        id=id,
        iat= Date(iat),
        expirationDate = Date(expirationDate),
        nbf= Date(nbf),
        tok= tok,
        publicKey = publicKey,
        capabilities = capabilities
    )
}
