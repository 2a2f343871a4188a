/*
 * Request body that carries a single public key string.
 */
package com.tornedor.access.sdk.api.user

internal data class PublicKeyRequest (
	val publicKey: String,
)
