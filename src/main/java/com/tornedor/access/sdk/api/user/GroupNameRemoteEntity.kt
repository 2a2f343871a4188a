/*
 * Group name from the server, where formatted may be null.
 */
package com.tornedor.access.sdk.api.user

internal data class GroupNameRemoteEntity(
  val formatted: String?
)
