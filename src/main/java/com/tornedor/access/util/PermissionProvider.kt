/*
 * Reads the app's location and Bluetooth permission state, and whether GPS and the Bluetooth
 * adapter are on, through the application context. Each call queries the system afresh and keeps
 * no state. The answers depend on API level: from Android 12 (S) Bluetooth is gated on the scan,
 * connect and advertise permissions, while below it Bluetooth is gated on fine location through
 * getLocationPermission.
 */
package com.tornedor.access.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import com.tornedor.access.sdk.util.getBluetoothAdapter
import com.tornedor.access.sdk.util.getLocationManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionProviderInterface {

    override fun getLocationPermission(): LocationPermission {
        // From Android 10 (Q) full access means background location is granted; below Q fine
        // location alone counts as full, so ForegroundLocationGranted is never returned there.
        val permissionFg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        return if (context.checkSelfPermission(
                permissionFg
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationPermission.FullLocationGranted
        } else if (context.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationPermission.ForegroundLocationGranted
        } else {
            LocationPermission.Denied
        }
    }

    override fun isLocationEnabled(): Boolean {
        // A missing location manager reads as disabled, and only the GPS provider is checked.
        return context.getLocationManager()?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    override fun isBTEnabled(): Boolean {
        return context.getBluetoothAdapter()?.isEnabled ?: false
    }

    override fun isBleAvailable(): Boolean {

        // Below Android 12, either granted location level plus an enabled adapter makes BLE
        // available.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isAndroid12BlePermissionGranted() && isBTEnabled()
        } else {
            (getLocationPermission() is LocationPermission.ForegroundLocationGranted || getLocationPermission() is LocationPermission.FullLocationGranted)
                    && isBTEnabled()
        }
    }

    /**
     * Unlike isBleAvailable, this ignores whether the adapter is switched on.
     */
    override fun getBlePermissionStatus(): BlePermissionResult {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!isAndroid12BlePermissionGranted()) BlePermissionResult.MissingNearbyDevicePermission else BlePermissionResult.Aquired
        } else {
            if (getLocationPermission() !is LocationPermission.ForegroundLocationGranted && getLocationPermission() !is LocationPermission.FullLocationGranted) BlePermissionResult.MissingLocationPermission else BlePermissionResult.Aquired
        }
    }

    /**
     * All three permissions must be granted; lacking any one counts as not granted.
     */
    private fun isAndroid12BlePermissionGranted() =
        context.checkSelfPermission(
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED
                &&
                context.checkSelfPermission(
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(
            Manifest.permission.BLUETOOTH_ADVERTISE
        ) == PackageManager.PERMISSION_GRANTED
}
