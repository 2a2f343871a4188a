/*
 * Optional unlock and unlock-auto settings; each is null when absent.
 */
package com.tornedor.access.sdk.api.reader

import com.squareup.moshi.Json

data class CommandSettings(
    @Json(name = "unlock") val unlock: CommandSettingUnlock?,
    @Json(name = "unlock-auto") val unlock_auto: CommandSettingUnlock?
)
