/*
 * Top-level body that changeMode sends, nesting the unlock-auto setting.
 */
package com.tornedor.access.sdk.api.reader

internal data class CommandSettingsJsonRequestBody(
    val commandSettings: CommandSettingJsonEntity
)
