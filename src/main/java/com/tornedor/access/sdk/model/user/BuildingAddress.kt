/*
 * Postal address parts of a building, with optional precomposed fullAddress.
 */
package com.tornedor.access.sdk.model.user

data class BuildingAddress(
    val address: String,
    val state: String,
    val postCode: String,
    val city: String,
    val country: String,
    val fullAddress: String? = null
)
