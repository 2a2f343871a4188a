package com.tornedor.access.sdk.sdkinterfaces.setting

import com.tornedor.access.sdk.sdkinterfaces.SDKCallback

/**
 * Settings entry points for SDK users. sendReport reports its outcome only through the callback.
 */
interface SettingModule {

    /**
     * Send the feedback from the user to the developers
     * @param message the message the user will send
     */
    fun sendReport(message: String, callback: SDKCallback<Unit>)

    /**
     * Get the SDK version plus the build code. This is useful for letting the user know
     * what version they're on
     */
    fun getVersionInfo(): String
}
