/*
 * Backs the settings screen with profile text, a signal switch state and one-shot navigation and
 * error events. The name, email and phone fields are filled from the repository's user flow for as
 * long as the ViewModel lives. Each click handler posts an Event-wrapped Navigation for the screen
 * to act on. Sign-out goes through the repository's callback and ends in either a navigation to
 * the guide screen or a SignOutFailed error. The switch writes to the repository and reads its
 * state back through the signal flow.
 */
package com.tornedor.access.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.common.Event
import com.tornedor.common.ResultCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingViewModel @Inject constructor(
    private val accessSdkClient: AccessSdkClient,
    private val userRepository: UserRepository
) : ViewModel() {
    sealed class Error {
        object SignOutFailed : Error()
    }

    sealed class Navigation {
        object Back : Navigation()
        object PrivacyLink : Navigation()
        object ChangeName : Navigation()
        object ChangePhone : Navigation()
        object SystemSetting : Navigation()
        object ReportIssue : Navigation()
        object UserTerms : Navigation()
        object GuideScreen : Navigation()
        object HelpCenter : Navigation()
    }

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name
    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email
    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String> = _phone
    private val _version = MutableLiveData<String>()
    val version: LiveData<String> = _version

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>>
        get() = _navigation

    /**
     * The switch state is not stored here: setChecked writes to the repository, and the new value
     * comes back through this flow.
     */
    val signal: LiveData<Boolean> = userRepository.signalFlow.asLiveData()

    private val _error = MutableLiveData<Event<Error>>()
    val error: LiveData<Event<Error>> = _error

    init {
        userRepository.userFlow
            .onEach {
                // Any state other than Authed is ignored, so the fields keep their last values, or
                // stay unset if no Authed user has arrived yet.
                if ((it is UserRepository.UserAccount.Authed)) {
                    // A null name or phone is shown as an empty string; email is assigned as it
                    // comes.
                    _name.value = it.user.name ?: ""
                    _email.value = it.user.email
                    _phone.value = it.user.phone ?: ""
                }
            }
            .launchIn(viewModelScope)
        // The version text is set once here and never changes afterwards.
        _version.value = "1.0.0-113"
    }

    fun onBack() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onHelpCenter() {
        _navigation.value = Event(Navigation.HelpCenter)
    }

    fun onPrivacyLink() {
        _navigation.value = Event(Navigation.PrivacyLink)
    }

    fun onChangeName() {
        _navigation.value = Event(Navigation.ChangeName)
    }

    fun onChangePhone() {
        _navigation.value = Event(Navigation.ChangePhone)
    }

    fun onSystemSetting() {
        _navigation.value = Event(Navigation.SystemSetting)
    }

    fun onReportIssue() {
        _navigation.value = Event(Navigation.ReportIssue)
    }

    fun onUserTerms() {
        _navigation.value = Event(Navigation.UserTerms)
    }

    /**
     * The SDK service is stopped only after revocation succeeds. On failure the service keeps
     * running and no navigation happens. Both callbacks set LiveData.value, which must happen on
     * the main thread.
     */
    fun onSignOut() {
        userRepository.revokeUser(object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) {
                accessSdkClient.stopService()
                _navigation.value = Event(Navigation.GuideScreen)
            }

            override fun onFailure(code: Int, message: String) {
                _error.value = Event(Error.SignOutFailed)
            }
        })
    }

    fun setChecked(checked: Boolean) {
        userRepository.setSignal(checked)
    }
}
