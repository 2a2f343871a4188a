/*
 * Server reply for the current presence: its id, its relative lifetime, and a list of next
 * presences read from "next". toSelfPresence maps only the current presence.
 */
package com.tornedor.access.sdk.api.selfpresence

import com.squareup.moshi.Json
import com.tornedor.access.sdk.model.selfpresence.SelfPresence

internal data class SelfPresenceRemoteEntity(
  val id: String,
  val expiresIn: Long,
  @Json(name = "next")
  val nextSelfPresences: List<NextSelfPresenceRemoteEntity>
) {
  private val createdAt: Long = System.currentTimeMillis()
  /**
   * Converts expiresIn seconds into epoch milliseconds after the moment this object was built.
   */
  val expiresAt = createdAt + (expiresIn * 1000)

  fun toSelfPresence(): SelfPresence {
    return SelfPresence(
      id = id,
      expiresAt = expiresAt
    )
  }
}
