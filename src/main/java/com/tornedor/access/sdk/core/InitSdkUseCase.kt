/*
 * Starts the SDK from a public Config. It first stores an internal config built with the API
 * device id and a user agent that depends on the admin flag. It then creates the service
 * notification channel, starts the timed job runner and starts the periodic session check timer.
 * An exception at any step is logged and swallowed, which skips the remaining steps and leaves the
 * caller with no failure signal.
 */
package com.tornedor.access.sdk.core

import android.content.Context
import com.tornedor.access.sdk.api.ApiFactory
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.model.config.Config
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.generateUserAgent
import com.tornedor.access.sdk.util.log.SdkLog
import com.tornedor.access.sdk.util.notification.NotificationProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class InitSdkUseCase @Inject constructor(
    private val sdkTimedJobRunner: SdkTimedJobRunner,
    private val sessionController: SessionController,
    private val internalConfigProvider: InternalConfigProvider,
    private val notificationProvider: NotificationProvider,
    private val cryptoProvider: CryptoProvider,
    private val apiFactory: ApiFactory,
    private val context: Context
) {
    operator fun invoke(config: Config) {
        try {
            internalConfigProvider.setSDKConfig(
                config.toInternalConfig(
                    apiFactory.apiDeviceId,
                    context.generateUserAgent(config.isAdmin)
                )
            )

            notificationProvider.createServiceNotificationChannel()

            sdkTimedJobRunner.run()

            sessionController.runPeriodicSessionCheckTimer()

            SdkLog.i("SDK init successfully")
        } catch (e: java.lang.Exception) {
            SdkLog.e("SDK init failed", e)
        }
    }
}
