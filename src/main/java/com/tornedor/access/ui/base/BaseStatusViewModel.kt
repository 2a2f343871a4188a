/*
 * Merges the Bluetooth permission, network, Bluetooth power and user signal flows into one
 * prioritised status for the UI, and turns a tap on the alert into a navigation value. The init
 * block nests combine calls to build a single flow of snapshots, maps each snapshot to a Status,
 * and collects it in viewModelScope, which writes statusEvent. onAlertClick reads that latest
 * status, so it does nothing until the first snapshot arrives.
 */
package com.tornedor.access.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.repo.DeviceStatusRepository
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.util.BlePermissionResult
import com.tornedor.common.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BaseStatusViewModel @Inject constructor(
    private val deviceStatusRepository: DeviceStatusRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Intermediate snapshot from the innermost combine; AlertStatus adds Bluetooth power to it.
     */
    data class NetworkAndPermissionStatus(
        val networkAvailable: Boolean,
        val blePermissionStatus: BlePermissionResult
    )

    data class AlertStatus(
        val networkAvailable: Boolean,
        val blePermissionStatus: BlePermissionResult,
        val btOn: Boolean
    )

    sealed class Status {
        object StatusOk : Status()
        object NetworkNotAvailable : Status()
        object LocationPermissionNotGranted : Status()
        object BlePermissionNotGranted : Status()
        object SignalOff : Status()
        object BtOff : Status()
    }

    private val _statusEvent = MutableLiveData<Status>()
    val statusEvent: LiveData<Status> = _statusEvent

    /**
     * Kept separate from statusEvent so that it changes only when onAlertClick runs, not on every
     * status change.
     */
    private val _navigation = MutableLiveData<Event<Status>>()
    val navigation: LiveData<Event<Status>> = _navigation

    init {
        // combine emits only after every source has emitted at least once, and then again whenever
        // any source changes, so statusEvent stays null until all four flows have reported.
        val alertTriggerFlow =
            combine(
                combine(
                    combine(
                        deviceStatusRepository.blePermissionStatusFlow,
                        deviceStatusRepository.networkAvailableFlow
                    ) { blePermissionStatus, networkAvailable ->
                        NetworkAndPermissionStatus(networkAvailable, blePermissionStatus)
                    },
                    deviceStatusRepository.btAvailableFlow
                ) { networkAndPermissionStatus, btAvailable ->
                    AlertStatus(
                        networkAndPermissionStatus.networkAvailable,
                        networkAndPermissionStatus.blePermissionStatus,
                        btAvailable
                    )
                },
                userRepository.signalFlow
            ) { alertStatus, signalAvailable -> Pair(alertStatus, signalAvailable) }

        // The first failing check, in this order, decides the shown status.
        alertTriggerFlow.onEach {
            // For example, if no permission is missing but Bluetooth and the signal are both off,
            // the result is BtOff, because the Bluetooth check comes before the signal check.
            _statusEvent.value = when {
                it.first.blePermissionStatus is BlePermissionResult.MissingNearbyDevicePermission ->
                    Status.BlePermissionNotGranted
                it.first.blePermissionStatus is BlePermissionResult.MissingLocationPermission -> Status.LocationPermissionNotGranted
                !it.first.btOn -> Status.BtOff
                !it.second -> Status.SignalOff
                !it.first.networkAvailable -> Status.NetworkNotAvailable
                else -> Status.StatusOk
            }
        }.launchIn(viewModelScope)
    }

    fun onAlertClick() {
        // Wraps the current status, so the navigation target matches what the alert shows at the
        // moment of the tap.
        statusEvent.value?.run { _navigation.value = Event(this) }
    }
}
