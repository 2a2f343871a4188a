package com.tornedor.access.sdk.api.user

/**
 * Body of PATCH v1/users/me: the new display name.
 */
internal data class UpdateUserRequest(
  val name: String
)
