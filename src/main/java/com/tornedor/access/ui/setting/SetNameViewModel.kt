/*
 * Holds the name being edited and asks UserRepository to save it. The screen feeds it trimmed text
 * through onEnterNameText and starts saving with onActionChange. The outcome comes back to the
 * screen as one-shot navigation events and the actionEnabled flag.
 */
package com.tornedor.access.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornedor.access.repo.UserRepository
import com.tornedor.common.Event
import com.tornedor.common.ResultCallback
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetNameViewModel @Inject constructor(
    private val userRepository: UserRepository
) :
    ViewModel() {

    companion object {
        /**
         * Milliseconds the success panel stays up before Back is emitted.
         */
        private const val FINISHED_DELAY: Long = 2000
    }

    /**
     * Latest trimmed input; it is empty until the first edit, and onActionChange does nothing
     * while it is empty.
     */
    private var updatedName: String = ""

    internal val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    private val _actionEnabled = MutableLiveData<Boolean>(false)
    val actionEnabled: LiveData<Boolean> = _actionEnabled

    fun onEnterNameText(name: String) {
        updatedName = name.trim()
        if (updatedName.isNotEmpty()) {
            _actionEnabled.value = true
        }
    }

    fun onBack() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onActionChange() {
        if (updatedName.isNotEmpty()) {
            userRepository.changeName(updatedName, object : ResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    // Runs in viewModelScope, so the delay is cancelled along with the view model:
                    // SetSuccess is emitted now and Back 2000 ms later.
                    viewModelScope.launch {
                        _navigation.value = Event(Navigation.SetSuccess)
                        delay(FINISHED_DELAY)
                        _navigation.value = Event(Navigation.Back)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    // The message is shown as a toast by the screen, and the button is set enabled
                    // so the user can try again.
                    _navigation.value = Event(Navigation.SetNameFailed(message))
                    _actionEnabled.value = true
                }
            })
        }
    }

    sealed class Navigation {
        data class SetNameFailed(val message: String) : Navigation()
        object SetSuccess : Navigation()
        object Back : Navigation()
    }
}
