/*
 * Retrofit endpoint that posts a JsonReceiptRequestBody to v1/events and parses no response body.
 */
package com.tornedor.access.sdk.api.receipt

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ReceiptApi {

  @POST("v1/events")
  fun postReceipt(@Body receiptRequestBody: JsonReceiptRequestBody): Call<Unit>
}
