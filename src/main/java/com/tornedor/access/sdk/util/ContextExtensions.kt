/*
 * Extension functions on Context that build a user-agent string and a device identifier, fetch
 * Bluetooth, location and notification system services, and report Bluetooth LE advertising and
 * NFC capability. They also locate a keysets folder under the cache directory and check whether
 * SDKService is running. Most lookups return null or false when the service or adapter is missing
 * instead of throwing.
 */
package com.tornedor.access.sdk.util

import android.app.ActivityManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.provider.Settings
import androidx.core.os.ConfigurationCompat
import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.sdk.util.log.SdkLog
import java.io.File
import java.util.Locale

/**
 * Package and version fields start as "unknown" and the installed version code as -1, so a failed
 * package lookup still yields a complete string with those placeholders.
 */
fun Context.generateUserAgent(isAdmin: Boolean = false): String {
    var packageName = "unknown"
    var versionName = "unknown"
    var installedPackage = "unknown"
    var installedVersionCode = -1L

    try {
        val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
        installedPackage = packageInfo.packageName
        versionName = packageInfo.versionName ?: versionName
        installedVersionCode = packageInfo.versionCode.toLong()
        packageName = installedPackage
    } catch (e: Exception) {
        SdkLog.e("Error generating user agent", e)
        installedVersionCode = -1L
    }


    // Language and country come from the first locale of the current resource configuration.
    val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
    val language = locale.language
    val country = locale.country
    val application = if (isAdmin) "admin" else "user"

    // Locale.US keeps the numeric fields in ASCII digits whatever the device locale; the SDK
    // version and build code are fixed literals here.
    return String.format(
        Locale.US,
        "VationAccess/%s/%s (android; %d %s %s %s; %s; %s:%d; %s_%s) %s/%s (%s:%d)",
        application,
        "1.0.0",
        Build.VERSION.SDK_INT,
        Build.VERSION.RELEASE,
        Build.ID,
        Build.MODEL.replace("([();])".toRegex(), ""),
        "release",
        "com.tornedor.access.sdk",
        113L,
        language,
        country,
        packageName,
        versionName,
        installedPackage,
        installedVersionCode
    )
}


fun Context.generateDeviceId(): String {
    return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
}

fun Context.getBluetoothAdapter(): BluetoothAdapter? {
    // The safe cast makes a missing Bluetooth service yield null rather than a ClassCastException.
    return (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
}

fun Context.getBluetoothManager(): BluetoothManager? {
    return getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
}

fun Context.getNotificationManager(): NotificationManager {
    return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

fun Context.getBluetoothAdvertiser(): BluetoothLeAdvertiser? {
    return getBluetoothAdapter()?.bluetoothLeAdvertiser
}

fun Context.getLocationManager(): LocationManager? {
    return getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}

fun Context.isExtendedAdvertisementSupported(): Boolean {
    // Extended advertising support is only queried from API 26 (O); older devices report false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        getBluetoothAdapter()?.isLeExtendedAdvertisingSupported ?: false
    } else
        false
}

fun Context.isMultipleAdvertisementSupported(): Boolean {
    return getBluetoothAdapter()?.isMultipleAdvertisementSupported ?: false
}

fun Context.getKeysetDir(): File {
    // mkdir creates just this one level under the cache directory.
    val dir = File("${getCacheDirPath()}/keysets")
    if (!dir.exists()) {
        dir.mkdir()
    }
    return dir
}

fun Context.isNFCEnabled(): Boolean {
    val adapter = NfcAdapter.getDefaultAdapter(this)
    return adapter?.isEnabled ?: false
}

fun Context.isSDKServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningServices: MutableList<ActivityManager.RunningServiceInfo> =
        manager.getRunningServices(Integer.MAX_VALUE)
    for (service in runningServices) {
        // A service counts as running when its component class name equals SDKService's fully
        // qualified name.
        if (service.service.className
            == SDKService::class.java.name
        ) {
            return true
        }
    }
    return false
}

fun Context.getCacheDirPath(): String = cacheDir.absolutePath
