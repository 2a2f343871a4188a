/*
 * Holds the latest known device state: Bluetooth and network availability, location permission and
 * enablement, and BLE permission. Each kind of state lives in its own state holder that producers
 * set and consumers collect. Every holder starts at null, and nulls are filtered out, so a
 * collector sees nothing until the first update. After that, a new collector immediately gets the
 * current value and then each change. Setting a value equal to the current one emits nothing.
 */
package com.tornedor.access.repo

import com.tornedor.access.util.BlePermissionResult
import com.tornedor.access.util.LocationPermission
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

@Singleton
class DeviceStatusRepository @Inject constructor() {

    /**
     * The public flow below reads this property during construction, so the lazy delegate is
     * initialized as soon as the repository is created.
     */
    private val _btAvailableFlow by lazy {
        MutableStateFlow<Boolean?>(null)
    }
    val btAvailableFlow: Flow<Boolean> = _btAvailableFlow
        .filterNotNull()

    private val _networkAvailableFlow by lazy {
        MutableStateFlow<Boolean?>(null)
    }
    /**
     * Emits only after the first network update.
     */
    val networkAvailableFlow: Flow<Boolean> = _networkAvailableFlow
        .filterNotNull()

    private val _locationPermissionFlow by lazy {
        MutableStateFlow<LocationPermission?>(null)
    }
    val locationPermissionFlow: Flow<LocationPermission> = _locationPermissionFlow
        .filterNotNull()

    private val _blePermissionFlow by lazy {
        MutableStateFlow<Boolean?>(null)
    }
    val blePermissionFlow: Flow<Boolean> = _blePermissionFlow
        .filterNotNull()

    private val _locationEnabledFlow by lazy {
        MutableStateFlow<Boolean?>(null)
    }
    val locationEnabledFlow: Flow<Boolean> = _locationEnabledFlow
        .filterNotNull()

    private val _blePermissionStatusFlow by lazy {
        MutableStateFlow<BlePermissionResult?>(null)
    }
    val blePermissionStatusFlow: Flow<BlePermissionResult> = _blePermissionStatusFlow
        .filterNotNull()


    /**
     * Setting a StateFlow value is thread-safe, so any of these update methods may be called from
     * any thread.
     */
    fun updateBtStatusAvailable(available: Boolean) {
        _btAvailableFlow.value = available
    }

    fun updateNetworkStatusAvailable(available: Boolean) {
        _networkAvailableFlow.value = available
    }

    fun updateLocationPermission(permission: LocationPermission) {
        _locationPermissionFlow.value = permission
    }

    fun updateLocationEnabled(enabled: Boolean) {
        _locationEnabledFlow.value = enabled
    }

    /**
     * Only the availability flag is kept here; the detailed BLE permission result has its own flow
     * and update method.
     */
    fun updateBlePermissionAvailable(available: Boolean) {
        _blePermissionFlow.value = available
    }

    /**
     * This flow and the boolean BLE permission flow are set by separate calls, so nothing here
     * keeps them in agreement.
     */
    fun updateBlePermissionStatus(status: BlePermissionResult) {
        _blePermissionStatusFlow.value = status
    }
}
