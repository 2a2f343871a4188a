/*
 * Picks the screen after the splash. Init asks the repository for the user, waits a fixed 4000 ms
 * in viewModelScope and then checks isAuth to post Main or Login once. The timer starts when the
 * ViewModel is created and is cancelled if it is cleared first.
 */
package com.tornedor.access.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.repo.UserRepository
import com.tornedor.common.Event
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {
    sealed class Navigation {
        object Login : Navigation()
        object Main : Navigation()
    }

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>>
        get() = _navigation

    companion object {
        private const val SPLASH_DELAY_TIME = 4000L
    }

    init {
        // The call is not awaited: isAuth is read only after the delay, not when getUser finishes.
        userRepository.getUser()

        viewModelScope.launch {
            delay(SPLASH_DELAY_TIME)
            if (userRepository.isAuth())
                _navigation.setValue(Event(Navigation.Main))
            else
                _navigation.setValue(Event(Navigation.Login))
        }
    }
}
