/*
 * Holds the icon, title, message, foreground-service notification ID and channel name for a
 * notification, and is passed to Config.Builder. All five values must be set through the Builder.
 * Its build() checks them before the private constructor runs, so a built instance has none unset.
 */
package com.tornedor.access.sdk.model.config

class ServiceNotificationInfo private constructor(builder: Builder){

    /**
     * Each !! relies on build() having already rejected null values.
     */
    val icon: Int = builder.icon!!
    val title: String = builder.title!!
    val message: String = builder.message!!
    val foregroundServiceNotificationId: Int = builder.foregroundServiceNotificationId!!
    val notificationChannelName: String = builder.notificationChannelName!!

    override fun toString(): String {
        return "ServiceNotificationInfo(icon=$icon, title='$title', message='$message', foregroundServiceNotificationId=$foregroundServiceNotificationId, notificationChannelName='$notificationChannelName')"
    }

    class Builder{
        var icon: Int? = null
            private set
        var title: String? = null
            private set
        var message: String? = null
            private set
        var foregroundServiceNotificationId: Int? = null
            private set
        var notificationChannelName: String? = null
            private set

        fun setIcon(icon: Int) = apply { this.icon = icon }
        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setForegroundServiceNotificationId(id: Int) = apply { this.foregroundServiceNotificationId = id }
        fun setNotificationChannelName(name: String) = apply { this.notificationChannelName = name }

        /**
         * Checks all five fields together. Any unset field throws a generic Exception that does
         * not name it. The setters may be called in any order or more than once, and the last
         * value set is kept.
         */
        fun build(): ServiceNotificationInfo{

            if (icon == null || title == null || message == null
                || foregroundServiceNotificationId == null
                || notificationChannelName == null
            ) {
                throw Exception("some field(s) is not set correctly")
            }
            return ServiceNotificationInfo(this)
        }

    }
}
