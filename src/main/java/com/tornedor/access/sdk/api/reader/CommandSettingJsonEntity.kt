/*
 * Wraps an unlock setting that is serialized under the hyphenated key unlock-auto.
 */
package com.tornedor.access.sdk.api.reader

import com.squareup.moshi.Json

data class CommandSettingJsonEntity(
    @Json(name = "unlock-auto")
    val unlockAuto: UnlockSettingRequest
)
