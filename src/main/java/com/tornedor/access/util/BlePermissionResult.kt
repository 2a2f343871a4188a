/*
 * Outcomes of a Bluetooth permission check: which permission group is missing, or all held.
 */
package com.tornedor.access.util

sealed class BlePermissionResult {
    object MissingLocationPermission : BlePermissionResult()
    object MissingNearbyDevicePermission : BlePermissionResult()
    object Aquired : BlePermissionResult()
}
