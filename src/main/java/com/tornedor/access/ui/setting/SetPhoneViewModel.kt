/*
 * Handles a screen where the user enters a new phone number. The repository's user flow keeps the
 * current phone shown, and text input updates a stored trimmed value plus the action-enabled flag.
 * Triggering the action sends that value to the repository for update authorization. The callback
 * result then becomes a one-shot navigation event wrapped in Event.
 */
package com.tornedor.access.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tornedor.access.repo.UserRepository
import com.tornedor.common.Event
import com.tornedor.common.ResultCallback
import com.tornedor.common.extension.isPhoneNumber

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SetPhoneViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    sealed class Navigation {
        object Back : Navigation()
        data class SetSuccess(val phone: String) : Navigation()
        data class SetPhoneFailed(val message: String) : Navigation()
    }

    /**
     * Holds the last trimmed entry, which onActionChange reads instead of the raw field text.
     */
    private var updatedPhone = ""

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>>
        get() = _navigation

    private val _actionEnabled = MutableLiveData(false)
    val actionEnabled: LiveData<Boolean>
        get() = _actionEnabled

    private val _currentPhone = MutableLiveData<String>()
    val currentPhone: LiveData<String>
        get() = _currentPhone

    init {
        // Only Authed accounts update currentPhone; other states keep the last value, and
        // collection stops when viewModelScope is cleared.
        userRepository.userFlow.onEach { account ->
            if (account is UserRepository.UserAccount.Authed) {
                _currentPhone.value = account.user.phone
            }
        }.launchIn(viewModelScope)
    }

    fun onEnterPhoneText(phone: String){
        updatedPhone = phone.trim()
        _actionEnabled.value = updatedPhone.isPhoneNumber()
    }

    fun onBack() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onActionChange() {
        if (updatedPhone.isPhoneNumber()) {
            // Captured so the success event reports the number that was sent, even if updatedPhone
            // changes while the request is pending.
            val requestPhone = updatedPhone
            userRepository.getAuthForUpdatingPhone(requestPhone, object : ResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    // viewModelScope launches on the main dispatcher, so these LiveData writes run
                    // there whatever thread the callback uses.
                    viewModelScope.launch {
                        _navigation.value = Event(Navigation.SetSuccess(requestPhone))
                        _actionEnabled.value = true
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    _navigation.value = Event(Navigation.SetPhoneFailed(message))
                    _actionEnabled.value = true
                }
            })
        }
    }

    /**
     * Finishing the follow-up step closes the screen with the same Back event that onBack sends.
     */
    fun onActivityResultSuccess() {
        _navigation.value = Event(Navigation.Back)
    }
}
