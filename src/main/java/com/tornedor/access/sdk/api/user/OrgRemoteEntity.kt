/*
 * Server organization record mapped to the Org model. The photo URL is read from "cardface_url",
 * and optional fields default to null when absent.
 */
package com.tornedor.access.sdk.api.user

import com.squareup.moshi.Json
import com.tornedor.access.sdk.model.user.BuildingAddress
import com.tornedor.access.sdk.model.user.BuildingLocation
import com.tornedor.access.sdk.model.user.Org

internal data class OrgRemoteEntity(
  val id: String,
  val name: String,
  @Json(name = "cardface_url")
  val photo: String? = null,
  val photoFlags: PhotoFlagsRemoteEntity? = null,
  val buildingAddress: BuildingAddress? = null,
  val buildingLocation: BuildingLocation? = null
) {
  /**
   * Arguments are passed by position, so their order must match Org's constructor; photo flags are
   * converted only when present and stay null otherwise.
   */
  fun toOrg(): Org {
    return Org(
      id,
      name,
      photo,
      photoFlags?.toPhotoFlags(),
      buildingAddress,
      buildingLocation
    )
  }
}
