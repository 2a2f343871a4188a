/*
 * Holds the Bluetooth-alert screen's navigation as Event values that the activity observes and
 * consumes. The action click asks for the enable request, back always navigates Back, and
 * onAdapterSet navigates Back only when PermissionProvider reports Bluetooth enabled, otherwise
 * leaving the screen open.
 */
package com.tornedor.access.ui.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.access.util.PermissionProvider
import com.tornedor.common.Event
import javax.inject.Inject

internal class BtAlertViewModel @Inject constructor(
    private val permissionProvider: PermissionProvider
) : ViewModel() {

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onActionClick() {
        _navigation.value = Event(Navigation.RequestBtAdapterOn)
    }

    fun onAdapterSet() {
        if (permissionProvider.isBTEnabled())
            _navigation.value = Event(Navigation.Back)
    }

    fun onBackClick() {
        _navigation.value = Event(Navigation.Back)
    }

    sealed class Navigation {
        object RequestBtAdapterOn : Navigation()
        object Back : Navigation()
    }
}
