/*
 * Drives the sign-in code entry screen: it signs the user in with a username and code through the
 * repository, then picks a navigation target from the BLE permission and Bluetooth adapter state.
 * Outcomes reach the UI as one-shot Event values on LiveData, and resend requests run beside a
 * countdown that turns resendEnabled off and back on. onUserName must be called before validation
 * or resend, because both read the lateinit userName.
 */
package com.tornedor.access.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tornedor.access.repo.UserRepository
import com.tornedor.access.sdk.AccessSdkClient
import com.tornedor.access.util.BlePermissionResult
import com.tornedor.access.util.PermissionProvider
import com.tornedor.common.Event
import com.tornedor.common.ResultCallback

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EnterAuthCodeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val permissionProvider: PermissionProvider,
    private val accessSdkClient: AccessSdkClient,
) : ViewModel() {
    /**
     * Set only by onUserName; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userName: String

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    private val _authEvent = MutableLiveData<Event<AuthEvent>>()
    val authEvent: LiveData<Event<AuthEvent>> = _authEvent

    private val _resendEnabled = MutableLiveData(true)
    val resendEnabled: LiveData<Boolean> = _resendEnabled

    private val _resendCountDownValue = MutableLiveData<Event<Int>>()
    val resendCountDownValue: LiveData<Event<Int>> = _resendCountDownValue

    fun onUserName(userName: String) {
        this.userName = userName
    }

    fun onCodeValidationRequested(code: String) {
        // A code of any length other than six is ignored, with no event or callback.
        if (code.length == AUTH_CODE_LENGTH) {
            userRepository.signInWithUserNameAndCode(userName, code,
                object : ResultCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        val permissionStatus = permissionProvider.getBlePermissionStatus()
                        // Checks run in a fixed order: location permission, then nearby-device
                        // permission, then adapter state. Only when all three pass does the full
                        // LoginSuccess path run.
                        if (permissionStatus is BlePermissionResult.MissingLocationPermission) {
                            _navigation.value = Event(Navigation.LoginSuccessWithoutLocationPermission)
                        } else if (permissionStatus is BlePermissionResult.MissingNearbyDevicePermission) {
                            _navigation.value = Event(Navigation.LoginSuccessWithoutNearByDevicePermission)
                        } else if (!permissionProvider.isBTEnabled()) {
                            _navigation.value = Event(Navigation.LoginSuccessWithoutBtAdapterOn)
                        } else {
                            // Only the first value of signalFlow is read. LoginSuccess is posted
                            // right after the launch without waiting for it, so navigation can
                            // happen before restartService runs.
                            viewModelScope.launch {
                                val enable = userRepository.signalFlow.first()
                                if (enable) {
                                    accessSdkClient.restartService()
                                }
                            }
                            _navigation.value = Event(Navigation.LoginSuccess)
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        // The failure code and message are not inspected; every failure becomes
                        // AuthCodeInvalid.
                        _authEvent.value = Event(AuthEvent.AuthCodeInvalid)
                    }
                })
        }
    }

    fun onBackClick() {
        _navigation.value = Event(Navigation.Back)
    }

    fun onResend() {
        // Each result posts its own AuthEvent; the countdown is started separately through
        // startResendCountDown.
        userRepository.requestAuthForUser(userName, object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) {
                _authEvent.value = Event(AuthEvent.ResendSuccess)
            }

            override fun onFailure(code: Int, message: String) {
                _authEvent.value = Event(AuthEvent.ResendFailed)
            }

        })
    }

    fun startResendCountDown() {
        _resendEnabled.value = false
        // The first value is emitted at once, every following one after a delay
        val timer = (RESEND_COUNT_DOWN_START downTo 0).asSequence().asFlow()
            .onEach { if (it != RESEND_COUNT_DOWN_START) delay(RESEND_COUNT_DOWN_DELAY) }
        // The flow emits 60 at once, then 59 down to 0 one second apart, so 0 arrives about 60 s
        // later and re-enables resend. The collection is tied to viewModelScope and stops when the
        // ViewModel is cleared.
        viewModelScope.launch {
            timer.collect {
                _resendCountDownValue.value = Event(it)
                if (it == 0) {
                    _resendEnabled.value = true
                }
            }
        }
    }

    /**
     * Losing focus does nothing; gaining focus asks the UI to clear the code field.
     */
    fun onCodeInputFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            _authEvent.value = Event(AuthEvent.ClearInput)
        }
    }

    /**
     * Each object is a distinct screen destination, wrapped in Event so an observer handles it
     * once.
     */
    sealed class Navigation {
        object LoginSuccess : Navigation()
        object LoginSuccessWithoutBtAdapterOn : Navigation()
        object LoginSuccessWithoutNearByDevicePermission : Navigation()
        object LoginSuccessWithoutLocationPermission : Navigation()
        object Back : Navigation()
    }

    /**
     * One-shot feedback posted to the code entry UI.
     */
    sealed class AuthEvent {
        object ClearInput : AuthEvent()
        object AuthCodeExpired : AuthEvent()
        object AuthCodeInvalid : AuthEvent()
        object ResendFailed : AuthEvent()
        object ResendSuccess : AuthEvent()
    }

    companion object {
        private const val AUTH_CODE_LENGTH = 6
        /**
         * With a delay of 1000 ms, the countdown goes from 60 to 0 over about 60 seconds.
         */
        private const val RESEND_COUNT_DOWN_START = 60
        private const val RESEND_COUNT_DOWN_DELAY: Long = 1000
    }
}
