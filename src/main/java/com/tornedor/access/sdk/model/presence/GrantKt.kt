/*
 * Converts a Grant into a cache GrantEntity, storing each Date as epoch milliseconds and attaching
 * the given presenceId; capabilities are not carried over.
 */
@file:JvmName("GrantKt")

package com.tornedor.access.sdk.model.presence

import com.tornedor.access.sdk.data.cache.presence.GrantEntity

fun Grant.toGrantEntity(presenceId: String): GrantEntity {
    return GrantEntity(id = this.id, iat = this.iat.time, expirationDate = this.expirationDate.time, nbf = this.nbf.time, tok = this.tok, publicKey = this.publicKey, presenceId = presenceId)
}
