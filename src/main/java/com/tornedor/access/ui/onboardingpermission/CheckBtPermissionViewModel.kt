/*
 * Turns the activity's button tap and permission results into one-shot navigation events. A tap
 * asks for the permission request. A grant leads to the adapter check when the provider reports
 * Bluetooth off, and otherwise to the main screen. A denial leads to the main screen.
 */
package com.tornedor.access.ui.onboardingpermission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.util.PermissionProvider
import com.tornedor.common.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

class CheckBtPermissionViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
    private val permissionProvider: PermissionProvider,
) : ViewModel() {

    /**
     * Only the view model writes to this; the activity sees the read-only view. Values are set
     * through .value, so every caller must be on the main thread.
     */
    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onNearbyDevicePermissionCheck() {
        _navigation.value = Event(Navigation.CheckNearbyDevicePermission)
    }

    fun onNearbyDevicePermissionGranted() {
        if (!permissionProvider.isBTEnabled()) {
            _navigation.value = Event(Navigation.CheckBtAdapter)
        } else {
            _navigation.value = Event(Navigation.Main)
        }
    }

    fun onNearbyDevicePermissionDenied() {
        viewModelScope.launch {
            accessSdkClient
        }
        _navigation.value = Event(Navigation.Main)
    }

    sealed class Navigation {
        object CheckNearbyDevicePermission : Navigation()
        object Main : Navigation()
        object CheckBtAdapter: Navigation()
    }
}
