/*
 * Request body for a reader call that sends a name, presence id, model and nonce with the nonce's
 * creation time.
 */
package com.tornedor.access.sdk.api.reader

import com.squareup.moshi.Json
import java.util.Date

data class ReaderRequestJsonBody(
    val name: String,
    @Json(name = "presence_id") val presenceId: String,
    val model: String,
    val nonce: String,
    @Json(name = "nonce_created_at") val nonceCreatedAt: Date,
)
