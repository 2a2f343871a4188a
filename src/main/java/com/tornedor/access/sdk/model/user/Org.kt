/*
 * Organisation identified by id; name, photo, photo flags, address and location all default to
 * null.
 */
package com.tornedor.access.sdk.model.user

import com.tornedor.access.sdk.model.PhotoFlags

data class Org(
    val id: String,
    val name: String? = null,
    val photo: String? = null,
    val photoFlags: PhotoFlags? = null,
    val buildingAddress: BuildingAddress? = null,
    val buildingLocation: BuildingLocation? = null
)
