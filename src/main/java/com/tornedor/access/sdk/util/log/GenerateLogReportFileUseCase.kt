/*
 * Builds a plain-text diagnostic report in the app cache directory and returns it, or null on any
 * failure. invoke first gathers device facts and SDK, user and presence state into two
 * insertion-ordered maps. It then deletes earlier report files and creates a fresh one. Last, it
 * appends a header, the user's message, both maps and every stored log row from LogRepository.
 * Lines are written one at a time with appendText, so a failure midway leaves a partly written
 * file on disk that invoke does not return.
 */
package com.tornedor.access.sdk.util.log

import android.content.Context
import android.os.Build

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.InternalConfigProvider
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.UserRepository
import com.tornedor.access.sdk.model.presence.SDKInternalPresence
import com.tornedor.access.sdk.model.user.Org
import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.util.PermissionProvider
import com.tornedor.access.sdk.util.getBluetoothAdapter
import com.tornedor.access.sdk.util.getCacheDirPath
import com.tornedor.access.sdk.util.isExtendedAdvertisementSupported
import com.tornedor.access.sdk.util.isMultipleAdvertisementSupported
import com.tornedor.access.sdk.util.isNFCEnabled

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.LinkedHashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class GenerateLogReportFileUseCase @Inject constructor(
    private val context: Context,
    private val logRepository: LogRepository,
    private val presenceRepository: PresenceRepository,
    private val userRepository: UserRepository,
    private val internalConfigProvider: InternalConfigProvider,
    private val permissionProvider: PermissionProvider,

    ) {

    /**
     * Catches any Exception from gathering, file creation or writing, logs it through SdkLog and
     * returns null, so callers must handle null. All file and repository work runs synchronously
     * on the caller's thread.
     */
    operator fun invoke(userMessage: String): File? {
        var file: File?
        try {
            // Both maps are built before any file is touched, so an exception here leaves earlier
            // reports in place.
            val deviceInfoMap: Map<String, String> = buildDeviceInfo()
            val sdkInfoMap: Map<String, String> = buildSDKInfo()
            file = checkAndGenerateFile()
            writeLogInfo(file, deviceInfoMap, sdkInfoMap, userMessage)
        } catch (e: Exception) {
            SdkLog.e("Error while generating log report File", e)
            file = null
        }
        return file
    }

    /**
     * Writes sections separated by dashed lines: a header with the current Date, the user message,
     * the device map, the SDK map, then one "priority | date | message" line per log row.
     */
    private fun writeLogInfo(file: File, deviceInfoMap: Map<String, String>, sdkInfoMap: Map<String, String>, userMessage: String) {
        appendTextWithNewLine(file, "--------------------File Generated Date : " + Date() + "--------------------")
        appendTextWithNewLine(file, "User Message: $userMessage")
        appendTextWithNewLine(file, "-----------------------------------------------------------------------")
        for ((key, value) in deviceInfoMap.entries) {
            appendTextWithNewLine(file, "$key $value")
        }
        appendTextWithNewLine(file, "-----------------------------------------------------------------------")

        for ((key, value) in sdkInfoMap.entries) {
            appendTextWithNewLine(file, "$key $value")
        }
        appendTextWithNewLine(file, "-----------------------------------------------------------------------")

        // Rows arrive oldest first because of the DAO's ORDER BY, and Date(dataInMillis) is
        // printed through Date.toString in the default time zone.
        for (logEntity in logRepository.getLogEntityList()) {
            appendTextWithNewLine(file, logEntity.priority + " | " + Date(logEntity.dataInMillis) + " | " + logEntity.message)
        }
    }

    @Throws(IOException::class)
    private fun checkAndGenerateFile(): File {
        val directory: File = File(context.getCacheDirPath())
        val files: Array<File>? = directory.listFiles()

        if (files != null) {
            for (file: File in files) {
                if (file.name.contains(LOG_FILE_PREFIX)) {
                    file.delete()
                }
            }
        }
        val file: File = File(context.getCacheDirPath(), "$LOG_FILE_PREFIX-" + Date() + ".txt")
        // The boolean from createNewFile is ignored, but it throws IOException if the cache
        // directory does not exist, which invoke turns into a null result.
        file.createNewFile()
        return file
    }

    /**
     * LinkedHashMap keeps insertion order, so the report lists entries in the order they are put
     * here. Each key carries its own trailing colon, and writeLogInfo joins key and value with a
     * space.
     */
    private fun buildDeviceInfo(): Map<String, String> {
        val hashMap: LinkedHashMap<String, String> = LinkedHashMap()
        hashMap["SystemInfo - Board:"] = android.os.Build.BOARD
        hashMap["SystemInfo - Brand:"] = android.os.Build.BRAND
        hashMap["SystemInfo - Device:"] = android.os.Build.DEVICE
        hashMap["SystemInfo - Model:"] = android.os.Build.MODEL
        hashMap["SystemInfo - Product:"] = android.os.Build.PRODUCT
        hashMap["SystemInfo - Display:"] = android.os.Build.DISPLAY
        hashMap["SystemInfo - SDK:"] = android.os.Build.VERSION.SDK_INT.toString()

        hashMap["SystemInfo - NFC:"] = if (context.isNFCEnabled()) "Enabled" else "Disabled"

        hashMap["SystemInfo - BlueTooth Adapter Available:"] = if (context.getBluetoothAdapter() != null) "True" else "False"

        hashMap["SystemInfo - Extend Advertisement Enabled:"] = if (context.isExtendedAdvertisementSupported()) "True" else "False"
        hashMap["SystemInfo - Multi Advertisement Enabled:"] = if (context.isMultipleAdvertisementSupported()) "True" else "False"

        // The value is the toString of whatever getLocationPermission returns, so its text depends
        // on that type.
        hashMap["SystemInfo - Location Permission:"] = permissionProvider.getLocationPermission().toString()

        hashMap["SystemInfo - BT Enabled::"] = if (permissionProvider.isBTEnabled()) "True" else "False"
        hashMap["SystemInfo - Location Adapter Enabled::"] = if (permissionProvider.isLocationEnabled()) "True" else "False"

        return hashMap
    }


    /**
     * Collects fixed version strings, config and auth state, the current user with their orgs, and
     * one line per internal presence. isConfigValid is checked before getInternalConfig, so env is
     * only read from a valid config.
     */
    private fun buildSDKInfo(): Map<String, String> {
        val sdkInfoMap: LinkedHashMap<String, String> = LinkedHashMap()
        sdkInfoMap["SDK - Version Name:"] = "1.0.0"
        sdkInfoMap["SDK - Version Code:"] = "113"
        sdkInfoMap["SDK - Version Type:"] = "release"
        sdkInfoMap["SDK - Is Initialized:"] = if (internalConfigProvider.isConfigValid()) "True" else "False"

        sdkInfoMap["SDK - Env:"] = if (internalConfigProvider.isConfigValid()) {
            internalConfigProvider.getInternalConfig().env.name
        } else {
            "Not Configured"
        }
        sdkInfoMap["SDK - Is Auth:"] = if (userRepository.isAuth()) "True" else "False"

        val userResult: SdkResult<User> = userRepository.getUser()
        // Any result other than Success writes a single failure line in place of all user fields.
        when (userResult) {
            is SdkResult.Success -> {
                sdkInfoMap["SDK - User ID: "] = userResult.value.id
                sdkInfoMap["SDK - User Email: "] = userResult.value.email
                sdkInfoMap["SDK - User Name: "] = if (userResult.value.name != null) userResult.value.name else "Empty String"

                // Keys include org.id, so each org gets its own line; two orgs with the same id in
                // one list share a key and the last one wins. An org in both lists appears twice,
                // since the member and owner prefixes differ.
                userResult.value.memberOfOrg.forEach { org: Org ->
                    sdkInfoMap["SDK - User Member Of Org: ${org.id}"] = org.name ?: "Empty String"
                }
                userResult.value.ownerOfOrg.forEach { org: Org ->
                    sdkInfoMap["SDK - User Owner Of Org: ${org.id}"] = org.name ?: "Empty String"
                }
            }

            else -> {
                sdkInfoMap["SDK - User:"] = "Get User Failed"
            }
        }


        // Keys combine presence id and name, so a repeated pair keeps only the last presence. A
        // missing grant and a grant with a null expirationDate both print the placeholder text.
        presenceRepository.getInternalPresences().forEach { presence: SDKInternalPresence ->
            val permissionDenied: Boolean = !presence.hasGrants()

            val manualGrantExpire: Any = presence.getManualUnlockGrant()?.expirationDate ?: "no manual unlock grant"
            val autoGrantExpire: Any = presence.getAutoUnlockGrant()?.expirationDate?: "no auto unlock grant"

            sdkInfoMap["SDK - Presence: ${presence.id} ${presence.name}"] = "Permission denied: $permissionDenied " +
                " " + "Manual grant expire: $manualGrantExpire " + " Auto grant expire: $autoGrantExpire "
        }

        return sdkInfoMap
    }

    /**
     * Each line ends with a space before the newline. appendText writes UTF-8 by default and
     * reopens the file on every call.
     */
    private fun appendTextWithNewLine(file: File, txtToAppend: String) {
        file.appendText(txtToAppend + " \n")
    }

    companion object {
        private val LOG_FILE_PREFIX: String = "AccessSDK"
    }
}
