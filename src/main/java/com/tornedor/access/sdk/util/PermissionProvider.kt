package com.tornedor.access.sdk.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionProvider @Inject constructor(private val context: Context): PermissionProviderInterface {

    // check the location permission level
    override fun getLocationPermission(): LocationPermission {
        // Before Android 10 there is no separate background permission, so fine location alone
        // counts as full access.
        val backgroundPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        val isBackgroundLocationGranted = context.checkSelfPermission(backgroundPermission) == PackageManager.PERMISSION_GRANTED
        // Only fine location counts; coarse-only grants report Denied.
        val isLocationGranted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        return when {
            // Checked first, because the foreground check also passes when background access is
            // granted.
            isBackgroundLocationGranted -> LocationPermission.FullLocationGranted
            isLocationGranted -> LocationPermission.ForegroundLocationGranted
            else -> LocationPermission.Denied
        }
    }

    // check if location service is turned on
    override fun isLocationEnabled(): Boolean {
        // Only the GPS provider is checked; a device with network location only reports disabled.
        return context.getLocationManager()?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    override fun isBTEnabled(): Boolean {
        return context.getBluetoothAdapter()?.isEnabled ?: false
    }

    /**
     * Check if permissions to use ble is acquired
     * For Android 12 and above, check if BT is enabled and bluetooth connect, scan, advertise permissions are granted
     * For Android 11 and below, check if BT is enabled and location permission is granted at any level
     */
    override fun isBlePermissionAcquired(): Boolean {
        // API 31 is Android 12, where Bluetooth runtime permissions replace the location
        // requirement.
        return if (Build.VERSION.SDK_INT >= 31) {
            isAndroid12BlePermissionGranted() && isBTEnabled()
        } else {
            (getLocationPermission() is LocationPermission.ForegroundLocationGranted ||
                    getLocationPermission() is LocationPermission.FullLocationGranted) &&
                    isBTEnabled()
        }
    }

    /**
     * These permissions exist only from API 31; call only behind that SDK check.
     */
    @RequiresApi(31)
    private fun isAndroid12BlePermissionGranted(): Boolean {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED
    }
}
