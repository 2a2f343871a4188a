/*
 * Contract for querying location and Bluetooth permission and enablement state, so callers can
 * depend on it.
 */
package com.tornedor.access.util

interface PermissionProviderInterface {
    fun getLocationPermission(): LocationPermission
    fun isLocationEnabled(): Boolean
    fun isBTEnabled(): Boolean
    fun isBleAvailable(): Boolean
    fun getBlePermissionStatus(): BlePermissionResult
}
