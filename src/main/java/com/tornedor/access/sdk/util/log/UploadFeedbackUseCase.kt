/*
 * Gathers device, permission, SDK configuration, user and presence details, writes them with the
 * stored log entries into a new text file in the cache directory, and sends a summary string plus
 * that file through the log repository. invoke runs all of this in a coroutine on the injected SDK
 * scope. It builds the two info maps first, then replaces older log files, fills the new file, and
 * builds the summary from the same maps. The repository result reaches the callback on the main
 * dispatcher.
 */
package com.tornedor.access.sdk.util.log

import android.content.Context
import android.os.Build
import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.UserRepository
import com.tornedor.access.sdk.model.presence.Grant
import com.tornedor.access.sdk.model.presence.SDKInternalPresence
import com.tornedor.access.sdk.model.user.Org
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.util.PermissionProvider
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider
import com.tornedor.access.sdk.util.getBluetoothAdapter
import com.tornedor.access.sdk.util.getCacheDirPath
import com.tornedor.access.sdk.util.isExtendedAdvertisementSupported
import com.tornedor.access.sdk.util.isMultipleAdvertisementSupported
import com.tornedor.access.sdk.util.isNFCEnabled
import java.io.File
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
internal class UploadFeedbackUseCase @Inject constructor(
    private val context: Context,
    private val sdkScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val logRepository: LogRepository,
    private val presenceRepository: PresenceRepository,
    private val userRepository: UserRepository,
    private val internalConfigProvider: InternalConfigProvider,
    private val permissionProvider: PermissionProvider
) {

    /**
     * Returns at once. The report is built and sent asynchronously, and the callback is called
     * only after the repository call returns.
     */
    fun invoke(userMessage: String, sdkCallback: SDKCallback<Unit>) {
        // No dispatcher switch happens before the file writes and repository calls, so they run on
        // whatever dispatcher sdkScope uses.
        sdkScope.launch {
            val deviceInfo = buildDeviceInfo()
            val sdkInfo = buildSDKInfo()
            // Must run before writeLogInfo, because it deletes earlier log files and creates the
            // empty file that later appends go to.
            val logFile = checkAndGenerateFile()

            writeLogInfo(
                logFile,
                deviceInfo,
                sdkInfo,
                userMessage
            )

            // Holds the same map lines as the file, minus the log entries. For example, key
            // "SystemInfo - Board:" with value "x" becomes "SystemInfo - Board: x \n".
            val reportMessage = buildString {
                append("User Message: $userMessage \n")
                deviceInfo.forEach { (key, value) ->
                    append("$key $value \n")
                }
                sdkInfo.forEach { (key, value) ->
                    append("$key $value \n")
                }
            }

            val sendFeedbackReport = logRepository.sendFeedbackReport(reportMessage, logFile)

            // The SdkResult is mapped to onSuccess or onFailure only after switching to the main
            // dispatcher, so callers receive it on that thread.
            withContext(dispatcherProvider.main) {
                when (sendFeedbackReport) {
                    is SdkResult.Success -> {
                        sdkCallback.onSuccess(Unit)
                    }

                    is SdkResult.Error -> {
                        sdkCallback.onFailure(
                            sendFeedbackReport.code,
                            sendFeedbackReport.message
                        )
                    }
                }
            }
        }
    }

    /**
     * Every line is appended in call order, so the file reads: dated header, user message, device
     * map, SDK map, then log entries, with separator lines in between.
     */
    private fun writeLogInfo(
        file: File,
        deviceInfo: Map<String, String>,
        sdkInfo: Map<String, String>,
        userMessage: String
    ) {
        appendTextWithNewLine(file, "--------------------File Generated Date : ${Date()}--------------------")
        appendTextWithNewLine(file, "User Message: $userMessage")
        appendTextWithNewLine(file, "-----------------------------------------------------------------------")
        deviceInfo.forEach { (key, value) ->
            appendTextWithNewLine(file, "$key $value")
        }
        appendTextWithNewLine(file, "-----------------------------------------------------------------------")
        sdkInfo.forEach { (key, value) ->
            appendTextWithNewLine(file, "$key $value")
        }
        appendTextWithNewLine(file, "-----------------------------------------------------------------------")
        // Entries are written in the order the repository returns them. The dataInMillis value is
        // turned into a Date for a readable timestamp.
        logRepository.getLogEntityList().forEach {
            appendTextWithNewLine(file,"${it.priority} | ${Date(it.dataInMillis)} | ${it.message}")
        }
    }

    /**
     * Deletes every file in the cache directory whose name contains the prefix, not only earlier
     * reports. When listFiles returns null, nothing is deleted. The result of createNewFile is not
     * checked, and the file is returned either way.
     */
    private fun checkAndGenerateFile(): File {
        val file = File(context.getCacheDirPath())
        file.listFiles()?.forEach {
            if (it.name.contains(LOG_FILE_PREFIX)) {
                it.delete()
            }
        }

        val logFile = File(context.getCacheDirPath(),"${LOG_FILE_PREFIX}-${Date()}.txt")
        logFile.createNewFile()
        return logFile
    }

    /**
     * mutableMapOf keeps insertion order, so keys appear in the file and message in the order they
     * are set here.
     */
    private fun buildDeviceInfo() = mutableMapOf<String, String>().apply {
        this["SystemInfo - Board:"] = Build.BOARD
        this["SystemInfo - Brand:"] = Build.BRAND
        this["SystemInfo - Device:"] = Build.DEVICE
        this["SystemInfo - Model:"] = Build.MODEL
        this["SystemInfo - Product:"] = Build.PRODUCT
        this["SystemInfo - Display:"] = Build.DISPLAY
        this["SystemInfo - SDK:"] = "${Build.VERSION.SDK_INT}"
        // extend device information
        // NFC
        this["SystemInfo - NFC:"] = if (context.isNFCEnabled()) "Enabled" else "Disabled"
        this["SystemInfo - BlueTooth Adapter Available:"] =
            if (context.getBluetoothAdapter() != null) "True" else "False"
        this["SystemInfo - Extend Advertisement Enabled:"] =
            if (context.isExtendedAdvertisementSupported()) "True" else "False"
        this["SystemInfo - Multi Advertisement Enabled:"] =
            if (context.isMultipleAdvertisementSupported()) "True" else "False"
        this["SystemInfo - Location Permission:"] =
            permissionProvider.getLocationPermission().toString()
        this["SystemInfo - BT Permission Acquired:"] =
            if (permissionProvider.isBlePermissionAcquired()) "True" else "False"
        this["SystemInfo - BT Enabled::"] = if (permissionProvider.isBTEnabled()) "True" else "False"
        this["SystemInfo - Location Adapter Enabled::"] =
            if (permissionProvider.isLocationEnabled()) "True" else "False"
    }

    /**
     * The version entries are fixed strings. getInternalConfig is only read after isConfigValid
     * returns true; otherwise Env shows "Not Configured".
     */
    private fun buildSDKInfo() = mutableMapOf<String, String>().apply {
        this["SDK - Version Name:"] = "1.0.0"
        this["SDK - Version Code:"] = "113"
        this["SDK - Version Type:"] = "release"
        this["SDK - Is Initialized:"] = if (internalConfigProvider.isConfigValid()) "True" else "False"
        this["SDK - Env:"] = if (internalConfigProvider.isConfigValid()) internalConfigProvider.getInternalConfig().env.name else "Not Configured"
        this["SDK - Is Auth:"] = if (userRepository.isAuth()) "True" else "False"
        // User information
        val userResult = userRepository.getUser()
        // Null names become empty strings. Org keys include the org id, so each org gets its own
        // line, and two orgs with the same id leave only the later one.
        if (userResult is SdkResult.Success) {
            this["SDK - User ID: "] = userResult.value.id
            this["SDK - User Email: "] = userResult.value.email
            this["SDK - User Name: "] = userResult.value.name ?: ""
            userResult.value.memberOfOrg.forEach { org: Org ->
                this["SDK - User Member Of Org: ${org.id}"] = org.name ?: ""
            }
            userResult.value.ownerOfOrg.forEach { org: Org ->
                this["SDK - User Owner Of Org: ${org.id}"] = org.name ?: ""
            }
        } else {
            // Any result other than Success produces only this single line and no user details.
            this["SDK - User:"] = "Get User Failed"
        }
        // Presence Information
        val presenceResult = presenceRepository.getInternalPresences()
        // One entry per presence, keyed by id and name. A repeated id and name pair overwrites the
        // earlier entry.
        presenceResult.forEach { sdkInternalPresence: SDKInternalPresence ->
            val permission = !sdkInternalPresence.hasGrants()
            val grant: String
            val manual: String
            val autoGrant: Grant? = sdkInternalPresence.getAutoUnlockGrant()
            val manualGrant: Grant? = sdkInternalPresence.getManualUnlockGrant()
            // A missing grant gives placeholder text in place of the expiration date. Both strings
            // end with a space.
            grant = "${autoGrant?.expirationDate ?: "no auto unlock grant"} "
            manual = "${manualGrant?.expirationDate ?: "no manual unlock grant"} "

            this["SDK - Presence: ${sdkInternalPresence.id} ${sdkInternalPresence.name}"] =
                "Permission denied: $permission  Manual grant expire: $manual Auto grant expire: $grant"
        }
    }

    /**
     * Each call opens the file in append mode and adds the text, a space and a newline.
     */
    private fun appendTextWithNewLine(file: File, text: String) {
        file.appendText("$text \n")
    }

    companion object {
        /**
         * Used both to name the new file and to match old files for deletion.
         */
        private const val LOG_FILE_PREFIX = "AccessSDK"
    }
}
