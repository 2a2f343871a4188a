/*
 * An upcoming presence from the server, whose relative lifetime becomes an absolute expiry in
 * SelfPresence.
 */
package com.tornedor.access.sdk.api.selfpresence

import com.tornedor.access.sdk.model.selfpresence.SelfPresence

internal data class NextSelfPresenceRemoteEntity(
  val id: String,
  val expiresIn: Long
) {
  private val createdAt: Long = System.currentTimeMillis()
  /**
   * expiresIn is counted in seconds from construction, giving epoch milliseconds: built at
   * 1,000,000 ms with expiresIn 30 gives 1,030,000.
   */
  val expiresAt = createdAt + (expiresIn * 1000)

  fun toSelfPresence(): SelfPresence {
    return SelfPresence(
      id = id,
      expiresAt = expiresAt
    )
  }
}
