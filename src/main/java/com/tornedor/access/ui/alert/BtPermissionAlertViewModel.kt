/*
 * Holds one LiveData of one-shot navigation events that a screen observes: an action click emits
 * RequestBtPermission, while a granted permission or a back click emits Back.
 */
package com.tornedor.access.ui.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.common.Event
import javax.inject.Inject

class BtPermissionAlertViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Setting value on MutableLiveData must happen on the main thread, so these handlers must be
     * called from it.
     */
    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onActionClick() {
        _navigation.value = Event(Navigation.RequestBtPermission)
    }

    fun onPermissionGranted() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onPermissionNotGranted() {

    }

    fun onBackClick() {
        _navigation.value = Event(Navigation.Back)
    }

    sealed class Navigation {
        object RequestBtPermission : Navigation()
        object Back : Navigation()
    }
}
