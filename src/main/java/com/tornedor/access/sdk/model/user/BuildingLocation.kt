/*
 * Holds a building's longitude and latitude, both kept as strings.
 */
package com.tornedor.access.sdk.model.user

data class BuildingLocation(
    val longitude: String,
    val latitude: String
)
