/*
 * Decides where the location-permission screen goes next. A tap sends a one-shot event asking the
 * activity to request the permission. Once the result is back, onLocationChecked routes to the
 * Bluetooth-adapter screen if Bluetooth is off and otherwise to main. On the way to main it
 * restarts the SDK service in the background when foreground location is granted and the user
 * repository's signal flow reports true.
 */
package com.tornedor.access.ui.onboardingpermission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.util.LocationPermission
import com.tornedor.access.util.PermissionProvider
import com.tornedor.common.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CheckLocationPermissionViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
    private val permissionProvider: PermissionProvider,
    private val userRepository: UserRepository

) : ViewModel() {

    /**
     * Only this class posts values. Setting value requires the main thread, and both callers run
     * from activity callbacks.
     */
    private val _navigationLiveData = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigationLiveData

    fun onLocationCheck() {
        _navigationLiveData.value = Event(Navigation.CheckLocationPermission)
    }

    fun onLocationChecked() {
        // Bluetooth is checked first. While it is off, no service restart is attempted, whatever
        // the location permission.
        if (!permissionProvider.isBTEnabled()) {
            _navigationLiveData.value = Event(Navigation.CheckBtAdapter)
        } else {
            if (permissionProvider.getLocationPermission() == LocationPermission.ForegroundLocationGranted) {

                viewModelScope.launch {
                    // Only the first emitted value is read. The coroutine suspends until a value
                    // arrives and is cancelled along with the view model.
                    if (userRepository.signalFlow.first()) {
                        accessSdkClient.restartService()
                    }
                }
            }
            // Set right away, without waiting for the launched restart, so navigation is not held
            // up by the flow.
            _navigationLiveData.value = Event(Navigation.Main)
        }
    }

    sealed class Navigation {
        object Main : Navigation()
        object CheckLocationPermission : Navigation()
        object CheckBtAdapter : Navigation()
    }
}
