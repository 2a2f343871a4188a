/*
 * Moshi JSON body for a receipt event sent by ReceiptApi; the type field is "receipt" unless a
 * caller overrides it.
 */
package com.tornedor.access.sdk.api.receipt

import com.squareup.moshi.Json
import java.util.Date

internal data class JsonReceiptRequestBody(
  val type: String = "receipt",
  @Json(name = "ts")
  val timeStamp: Date,
  val receipt: String,
  @Json(name = "presence_id")
  val presenceId: String
)
