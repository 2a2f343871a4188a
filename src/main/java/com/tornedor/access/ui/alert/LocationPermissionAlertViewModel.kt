/*
 * Holds the navigation LiveData that LocationPermissionAlertActivity observes. An action click
 * emits RequestLocationPermission, and a granted permission or a back click emits Back, which
 * finishes that activity.
 */
package com.tornedor.access.ui.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.common.Event
import javax.inject.Inject

class LocationPermissionAlertViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Only this class writes it; the activity sees the read-only navigation view.
     */
    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onActionClick() {
        _navigation.value = Event(Navigation.RequestLocationPermission)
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
        object RequestLocationPermission : Navigation()
        object Back : Navigation()
    }
}
