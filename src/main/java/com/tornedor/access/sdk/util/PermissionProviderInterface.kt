/*
 * Contract for querying the location permission level and location, Bluetooth and BLE readiness.
 */
package com.tornedor.access.sdk.util

interface PermissionProviderInterface {
    fun getLocationPermission(): LocationPermission
    fun isLocationEnabled(): Boolean
    fun isBTEnabled(): Boolean
    fun isBlePermissionAcquired(): Boolean
}
