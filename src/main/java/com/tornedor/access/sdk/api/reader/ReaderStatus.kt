/*
 * Holds a reader's status report as decoded from JSON by Moshi. The @Json annotations map
 * snake_case keys to camelCase properties. Every property is nullable, so an absent key leaves
 * that property null instead of failing the parse.
 */
package com.tornedor.access.sdk.api.reader

import com.squareup.moshi.Json
import java.util.Date

data class ReaderStatus(
  val hw: String?,
  val sw: String?,
  val model: String?,
  val uptime: String?,
  @Json(name = "updated_at") val updatedAt: Date?,
  @Json(name = "hardware_id") val hardwareId: String?,
  @Json(name = "last_boot_at") val lastBootAt: Date?,
  val osdp_config: ReaderOSDPConfig?,
  @Json(name = "hardware_name") val hardwareName: String?,
  @Json(name = "last_boot_count") val lastBootCount: String?,
  @Json(name = "network_status") val networkStatus: String?,
  @Json(name = "command_version") val commandVersion: String?,
  @Json(name = "last_boot_reason") val lastBootReason: String?,
  @Json(name = "effective_boot_at") val effectiveBootAt: Date?,
  @Json(name = "effective_boot_count") val effectiveBootCount: String?,
  @Json(name = "network_update_status") val networkUpdateStatus: String?,
  @Json(name = "health_update_rejected_count") val healthUpdateRejectedCount: String?,
  @Json(name = "factory_id") val factoryId: String?,
  val name: String?,
  val ts: String?,
  val tu: String?,
  val nbf: String?,
  val boot: String?,
  val salt: String?,
  val totp: String?,
  val epoch: String?,
  val version: String?,
  val walltime: String?
)
