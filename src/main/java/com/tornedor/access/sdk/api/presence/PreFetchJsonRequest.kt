/*
 * Request body carrying one public key, serialized by Moshi under the JSON name public_key.
 */
package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json

internal data class PreFetchJsonRequest(@Json(name = "public_key") val publicKey: String)
