/*
 * Builds and manages the foreground service notification from the values returned by the internal
 * config. The channel is created with the config's appId as its id, and getServiceNotification
 * builds into that same channel id. On Android 8 and later createServiceNotificationChannel must
 * therefore run before the notification is posted, because a notification for a missing channel is
 * not shown. getServiceNotificationId and cancelServiceNotification read the same configured id,
 * so a cancel removes the notification that was started under it.
 */
package com.tornedor.access.sdk.util.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.util.getNotificationManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class NotificationProvider @Inject constructor(
    private val context: Context,
    private val internalConfigProvider: InternalConfigProvider
) {

    fun createServiceNotificationChannel() {
        // Channels exist only from API 26; on older versions nothing is created and the compat
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val config = internalConfigProvider.getInternalConfig()
            val service = NotificationChannel(
                config.appId,
                config.serviceNotificationInfo.notificationChannelName,
                NotificationManager.IMPORTANCE_LOW
            )

            context.getNotificationManager().createNotificationChannel(service)
        }
    }

    fun getServiceNotificationId(): Int {
        return internalConfigProvider.getInternalConfig().serviceNotificationInfo.foregroundServiceNotificationId
    }

    fun getServiceNotification(): Notification {
        val config = internalConfigProvider.getInternalConfig()
        val builder = NotificationCompat.Builder(context, config.appId)
            .apply {
                setSmallIcon(config.serviceNotificationInfo.icon)
                setContentTitle(config.serviceNotificationInfo.title)
                setContentText(config.serviceNotificationInfo.message)
                // Low priority is what pre-Android 8 devices use in place of the channel's low
                // importance.
                setPriority(NotificationCompat.PRIORITY_LOW)
            }
        return builder.build()
    }

    fun cancelServiceNotification() {
        context.getNotificationManager()
            .cancel(internalConfigProvider.getInternalConfig().serviceNotificationInfo.foregroundServiceNotificationId)
    }
}
