/*
 * Collects the SDK settings an app supplies through a fluent Builder and checks them once in
 * build(). A built Config exposes only isAdmin directly. The SDK reads the other settings by
 * calling toInternalConfig with a device ID and user agent. That call also adds a fixed SDK
 * version string.
 */
package com.tornedor.access.sdk.model.config

class Config private constructor(builder: Builder) {

    /**
     * The !! cannot fail here, because the constructor is private and build() calls it only after
     * checking appId and serviceNotificationInfo for null.
     */
    private val appId: String = builder.appId!!
    private val env = builder.env
    private val serviceNotificationInfo: ServiceNotificationInfo = builder.serviceNotificationInfo!!
    private val disableAutoUnlock: Boolean = builder.disableAutoUnlock
    val isAdmin: Boolean = builder.isAdmin
    private val enableFetchingUnknownPresence: Boolean = builder.enableFetchingUnknownPresence

    /**
     * Copies every stored setting into an InternalConfig and adds the caller's deviceId and
     * userAgent; sdkVersion is a literal rather than a stored setting.
     */
    internal fun toInternalConfig(deviceId: String, userAgent: String): InternalConfig {
        return InternalConfig(
            appId = appId,
            env = env,
            serviceNotificationInfo = serviceNotificationInfo,
            disableAutoUnlock = disableAutoUnlock,
            isAdmin = isAdmin,
            deviceId = deviceId,
            userAgent = userAgent,
            sdkVersion = "1.0.0",
            enableFetchingUnknownPresence = enableFetchingUnknownPresence
        )
    }

    override fun toString(): String {
        return "Config(appId='$appId', env=$env, serviceNotificationInfo=$serviceNotificationInfo, disableAutoUnlock=$disableAutoUnlock, isAdmin=$isAdmin)"
    }

    class Builder{
        var appId: String? = null
            private set
        var env = SdkEnv.PROD
            private set
        var serviceNotificationInfo: ServiceNotificationInfo? = null
            private set
        var disableAutoUnlock = false
            private set
        var isAdmin = false
            private set
        var enableFetchingUnknownPresence = false
            private set

        fun setAppId(id: String) = apply { appId = id }
        fun setEnv(env: SdkEnv) = apply { this.env = env }
        fun setServiceNotificationInfo(info: ServiceNotificationInfo) = apply { serviceNotificationInfo = info }
        fun setDisableAutoUnlock(disableAutoUnlock: Boolean) = apply { this.disableAutoUnlock = disableAutoUnlock }
        fun setIsAdmin(isAdmin: Boolean) = apply { this.isAdmin = isAdmin }
        fun setFetchingUnknownPresenceEnabled(enableFetchingUnknownPresence: Boolean) = apply { this.enableFetchingUnknownPresence = enableFetchingUnknownPresence }

        /**
         * Only appId and serviceNotificationInfo are required; the other settings keep their
         * defaults, which are PROD and false for each flag. A missing required field throws a
         * plain Exception that does not say which field is unset.
         */
        fun build(): Config{
            if(this.appId == null || this.serviceNotificationInfo == null){
                throw Exception("some field(s) is not set correctly")
            }
            return Config(this)
        }
    }
}
