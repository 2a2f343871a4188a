/*
 * Holds the SDK's current InternalConfig and passes each new one to ApiFactory. The config counts
 * as valid only after setSDKConfig and until setSdkTerminated is called. Calling getInternalConfig
 * before any setSDKConfig throws, because the lateinit field is still unset.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.model.config.InternalConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class InternalConfigProvider @Inject constructor(
    private val apiFactory: ApiFactory
) {

    private lateinit var config: InternalConfig
    private var sdkTerminated: Boolean = false

    fun setSDKConfig(internalConfig: InternalConfig) {
        config = internalConfig
        sdkTerminated = false
        apiFactory.updateConfig(internalConfig)
    }

    fun getInternalConfig(): InternalConfig {
        return config
    }

    fun isConfigValid() = this::config.isInitialized && !sdkTerminated

    fun setSdkTerminated() {
        sdkTerminated = true
    }
}
