/*
 * Adapts the AccessSDK object for the app. It builds the SDK Config, registers one
 * ServiceListener, and turns listener callbacks into Flows and PresenceController calls.
 * initAccessSdk must run before any other method, because every other call reaches AccessSDK's
 * lateinit fields. Service status, reader health and command results are held in nullable
 * MutableStateFlows and exposed through filterNotNull, so collectors see nothing until the first
 * callback and then only the latest value. Presence tracking is stopped when the service stops and
 * restarted when it starts, both from the listener and from stopService and restartService.
 */
package com.tornedor.access.sdk

import android.content.Context
import com.tornedor.access.R
import com.tornedor.access.repo.PresenceController
import com.tornedor.access.sdk.core.CommandResult
import com.tornedor.access.sdk.model.config.Config
import com.tornedor.access.sdk.model.config.SdkEnv
import com.tornedor.access.sdk.model.config.ServiceNotificationInfo
import com.tornedor.access.sdk.model.health.ExternalReaderStatus
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.model.presence.UnResolvedPresence
import com.tornedor.access.sdk.model.reader.ExternalReaderInfo
import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.sdkinterfaces.ServiceListener
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.access.util.isProd
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Singleton scope means every injection point shares these state flows and the same
 * PresenceController.
 */
@Singleton
class AccessSdkClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val presenceController: PresenceController
) {
    /**
     * PresenceController owns presence state; this class feeds it from SDK callbacks and from
     * successfully enqueued commands.
     */
    val presenceFlow = presenceController.presenceStatusFlow

    /**
     * The null start value is hidden by filterNotNull; being a StateFlow, a status equal to the
     * current one is not re-emitted.
     */
    private val _serviceStatus by lazy { MutableStateFlow<ServiceStatusEvent?>(null) }
    val serviceStatus = _serviceStatus.filterNotNull()

    private val _readerHealth by lazy { MutableStateFlow<ExternalReaderStatus?>(null) }
    val readerHealth = _readerHealth.filterNotNull()

    private val _commandResult by lazy { MutableStateFlow<CommandResult?>(null) }
    val commandResult = _commandResult.filterNotNull()

    /**
     * Registers the listener after AccessSDK.init, because addServiceListener goes through the
     * repository that init assigns.
     */
    fun initAccessSdk() {
        val serviceNotificationInfo = ServiceNotificationInfo.Builder()
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(context.getString(R.string.service_notification_title))
            .setMessage(context.getString(R.string.service_notification_content))
            .setForegroundServiceNotificationId(NOTIFICATION_ID)
            .setNotificationChannelName(NOTIFICATION_CHANNEL_NAME)
            .build()
        val config = Config.Builder()
            .setAppId("com.tornedor.access")
            .setServiceNotificationInfo(serviceNotificationInfo)
            .setIsAdmin(false)
            .setEnv(if (isProd()) SdkEnv.PROD else SdkEnv.STAGE)
            .setDisableAutoUnlock(false)
            .setFetchingUnknownPresenceEnabled(true)
            .build()
        AccessSDK.init(context, config)
        addServiceListener(object : ServiceListener {
            override fun onStatus(status: ServiceStatusEvent) {
                // A stop clears presence and a start restarts it; any other status only updates
                // the flow.
                if (status is ServiceStatusEvent.ServiceStopped) {
                    // stop observing presence flow
                    presenceController.stopAndClearPresence()
                } else if (status is ServiceStatusEvent.ServiceStarted) {
                    // Restart observing presence flow when service started
                    presenceController.restart()
                }

                // Published after the controller call returns, so collectors react after presence
                // has been stopped or restarted.
                _serviceStatus.value = status
            }

            override fun onHealthResult(externalReaderStatus: ExternalReaderStatus) {
                super.onHealthResult(externalReaderStatus)
                _readerHealth.value = externalReaderStatus
            }

            override fun onPresence(presence: ExternalPresence) {
                presenceController.onExternalPresence(presence)
            }

            override fun onUnResolvedPresence(unResolvedPresence: UnResolvedPresence) {

            }

            override fun onCommandResult(result: CommandResult) {
                // The controller sees the result before it is published on commandResult.
                presenceController.onPresenceCommandResult(result)
                _commandResult.value = result
            }
        })
    }

    fun restartPresenceStatusFlow() {
        presenceController.restart()
    }

    fun getSdkVersionInfo() = AccessSDK.settingModule.getVersionInfo()

    fun sendReport(message: String, callback: SDKCallback<Unit>) {
        AccessSDK.settingModule.sendReport(message, callback)
    }

    /**
     * Clears presence immediately instead of waiting for ServiceStopped; if that event arrives,
     * the listener clears it again.
     */
    fun stopService() {
        AccessSDK.stopService()
        presenceController.stopAndClearPresence()
    }

    /**
     * Does nothing unless the user is authenticated. Otherwise it starts the service, suspends for
     * RESTART_DELAY (300 ms) and restarts presence tracking. A ServiceStarted event also restarts
     * it through the listener, so the restart can run twice.
     */
    suspend fun restartService() {
        if (isAuth()) {
            AccessSDK.startService()
            delay(RESTART_DELAY)
            restartPresenceStatusFlow()
        }
    }

    /**
     * On SdkResult.Success("c1") it records "c1" against presenceId in PresenceController and
     * returns "c1". Any other result records nothing and returns null.
     */
    fun enqueueCommand(presenceId: String, command: UserCommand): String? {
        val sdkRes = AccessSDK.enqueueCommand(presenceId, command)
        var commandId: String? = null
        if (sdkRes is SdkResult.Success) {
            presenceController.onCommandEnqueued(presenceId, sdkRes.value)
            commandId = sdkRes.value
        }

        return commandId
    }

    private fun addServiceListener(listener: ServiceListener) {
        AccessSDK.addServiceListener(listener)
    }

    fun removeServiceListener(listener: ServiceListener) {
        AccessSDK.removeServiceListener(listener)
    }

    fun terminate() {
        AccessSDK.terminate()
    }

    fun isAuth(): Boolean {
        return AccessSDK.userModule.isAuth()
    }

    /**
     * Account methods here forward to userModule and report only through the callback; nothing is
     * mirrored into this class's flows.
     */
    fun requestAuthCodeForUserName(
        account: String,
        callback: SDKCallback<Unit>
    ) {
        AccessSDK.userModule.getVerificationCodeForUserName(
            account,
            callback
        )
    }

    fun signInWithUserNameAndAuthCode(
        username: String,
        code: String,
        callback: SDKCallback<Unit>
    ) {
        AccessSDK.userModule.signInWithVerificationCode(
            username,
            code,
            callback
        )
    }

    fun changeName(username: String, callback: SDKCallback<Unit>) {
        AccessSDK.userModule.changeUserName(
            username,
            callback
        )
    }

    fun changePhone(
        phone: String,
        auth: String,
        callback: SDKCallback<Unit>
    ) {
        AccessSDK.userModule.updatePhone(
            phone,
            auth,
            callback
        )
    }

    fun getAuthForUpdatingPhone(
        phone: String,
        callback: SDKCallback<Unit>
    ) {
        AccessSDK.userModule.getAuthForUpdatingPhone(
            phone,
            callback
        )
    }

    fun revokeUser(callback: SDKCallback<Unit>) {
        AccessSDK.userModule.revokeUser(callback)
    }

    fun getUser(callback: SDKCallback<User>) {
        AccessSDK.userModule.requestUser(callback)
    }

    fun refreshPermission(callback: SDKCallback<Unit>) {
        AccessSDK.userModule.refreshUserPermission(callback)
    }

    fun getReaderInfo(
        readerId: String,
        callback: SDKCallback<ExternalReaderInfo>
    ) {
        AccessSDK.readerModule.getReader(
            readerId,
            callback
        )
    }

    fun updateReaderName(
        readerId: String,
        readerName: String,
        callback: SDKCallback<Unit>
    ) {
        AccessSDK.readerModule.updateReaderName(
            readerId,
            readerName,
            callback
        )
    }

    companion object {
        /**
         * NOTIFICATION_ID is given to the foreground-service notification; RESTART_DELAY is in
         * milliseconds, as passed to delay.
         */
        private const val NOTIFICATION_ID = 9997
        private const val NOTIFICATION_CHANNEL_NAME = "Access Channel"
        private const val RESTART_DELAY = 300L
    }
}
