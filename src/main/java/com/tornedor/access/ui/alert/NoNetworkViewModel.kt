/*
 * Maps both the action click and the back click to a single Back event on the navigation LiveData,
 * which NoNetworkAlertActivity observes in order to finish itself.
 */
package com.tornedor.access.ui.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.common.Event
import javax.inject.Inject

class NoNetworkViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Writes must happen on the main thread, as MutableLiveData.value requires.
     */
    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onActionClick() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onBackClick() {
        _navigation.value = Event(Navigation.Back)
    }

    sealed class Navigation {
        object Back : Navigation()
    }
}
