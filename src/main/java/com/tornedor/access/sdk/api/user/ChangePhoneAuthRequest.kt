/*
 * Request body carrying just a phone number, with no code field, unlike ChangePhoneRequest.
 */
package com.tornedor.access.sdk.api.user

internal data class ChangePhoneAuthRequest(
  val phone: String
)
