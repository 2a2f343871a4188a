/*
 * Request body pairing a phone number with a code string.
 */
package com.tornedor.access.sdk.api.user

internal data class ChangePhoneRequest(
  val phone: String,
  val code: String
)
