/*
 * Response wrapper whose JSON items array becomes a list of PresenceRemoteEntity entries.
 */
package com.tornedor.access.sdk.api.presence

import com.squareup.moshi.Json

internal data class PreFetchRemoteEntity(@Json(name = "items") val items: List<PresenceRemoteEntity>)
