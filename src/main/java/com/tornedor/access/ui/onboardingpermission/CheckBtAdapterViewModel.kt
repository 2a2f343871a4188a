/*
 * Turns the button click and the enable-request result into one-shot navigation events for
 * CheckBtAdapterActivity. A click emits CheckAdapter, and onAdapterChecked always ends by emitting
 * Main.
 */
package com.tornedor.access.ui.onboardingpermission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.util.PermissionProvider
import com.tornedor.common.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CheckBtAdapterViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
    private val permissionProvider: PermissionProvider,
    private val userRepository: UserRepository,
) : ViewModel() {
    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> get() = _navigation

    fun onCheckAdapterClick() {
        _navigation.value = Event(Navigation.CheckAdapter)
    }

    fun onAdapterChecked() {
        // A service restart is considered only if Bluetooth is now enabled. Main is set without
        // waiting for the launched coroutine, so navigation can happen while restartService is
        // still pending.
        if (permissionProvider.isBTEnabled()) {
            viewModelScope.launch {
                // first() suspends until signalFlow emits, then reads only that single value.
                if (userRepository.signalFlow.first()) {
                    accessSdkClient.restartService()
                }
            }
        }
        _navigation.value = Event(Navigation.Main)
    }

    sealed class Navigation {
        object CheckAdapter : Navigation()
        object Main : Navigation()
    }
}
