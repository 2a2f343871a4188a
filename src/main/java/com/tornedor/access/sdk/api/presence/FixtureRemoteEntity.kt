/*
 * Fixture data with a required id, optional name, and org_id mapped to orgId.
 */
package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json

internal data class FixtureRemoteEntity(
    val id: String,
    val name: String?,
    @Json(name = "org_id") val orgId: String?
)
