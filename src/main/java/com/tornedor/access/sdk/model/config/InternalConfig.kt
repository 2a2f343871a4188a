/*
 * Holds the flat settings produced by Config.toInternalConfig, with device ID, user agent and SDK
 * version added.
 */
package com.tornedor.access.sdk.model.config

data class InternalConfig(
    val appId: String,
    val env: SdkEnv = SdkEnv.PROD,
    val serviceNotificationInfo: ServiceNotificationInfo,
    val disableAutoUnlock: Boolean,
    val isAdmin: Boolean,
    val deviceId: String,
    val userAgent: String,
    val sdkVersion: String,
    val enableFetchingUnknownPresence: Boolean,
)
