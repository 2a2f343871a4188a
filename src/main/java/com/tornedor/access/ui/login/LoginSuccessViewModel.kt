package com.tornedor.access.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.common.Event
import javax.inject.Inject

/**
 * Last step of sign-in: the user confirms and goes on to Home.
 */
class LoginSuccessViewModel @Inject constructor() : ViewModel() {

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    fun onActionClick() {
        _navigation.value = Event(Navigation.Main)
    }

    sealed class Navigation {
        object Main : Navigation()
    }
}
