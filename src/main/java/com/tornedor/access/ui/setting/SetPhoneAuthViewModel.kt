/*
 * Drives a screen that confirms a phone-number change with a verification code. A resend countdown
 * starts as soon as the view model is created, and resendEnabled stays false until that countdown
 * finishes. A successful resend restarts the countdown. Codes reach the repository only when they
 * have the expected length. Every result of verification, resend or going back is posted through
 * navigation as an Event. setPhone must run before onCode or reSendAuth, because both read the
 * lateinit phone and would throw otherwise.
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
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SetPhoneAuthViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {
    sealed class Navigation {
        object Back : Navigation()
        object PhoneAuthSuccess : Navigation()
        object BackWithSuccess : Navigation()
        data class PhoneAuthFailed(val message: String) : Navigation()
        object ResendSuccess : Navigation()
        data class ResendFailed(val message: String) : Navigation()
    }

    companion object {
        private const val FINISHED_DELAY = 2000L
        private const val RESEND_COUNT_DOWN_START = 60
        private const val RESEND_COUNT_DOWN_DELAY = 1000L
        private const val AUTH_CODE_LENGTH = 6
        private const val TIMER_COUNT_0_DELAY = 1000L
    }

    private val _navigation =
        MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    private val _resendCountDownValue = MutableLiveData<Event<Int>>()
    val resendCountDownValue: LiveData<Event<Int>> = _resendCountDownValue

    private val _resendEnabled = MutableLiveData<Boolean>(false)
    val resendEnabled: LiveData<Boolean> = _resendEnabled

    private lateinit var phone: String

    init {
        startResendCountDown()
    }

    fun setPhone(phoneToUpdate: String) {
        phone = phoneToUpdate
    }

    fun onCode(code: String) {
        // Codes of any other length, such as a partial 4-character entry, are ignored silently, so
        // no failure event is posted for them.
        if (code.length == AUTH_CODE_LENGTH) {
            userRepository.changePhone(phone, code, object : ResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    // PhoneAuthSuccess is posted first and BackWithSuccess two seconds later. If
                    // the view model is cleared in between, viewModelScope cancels the coroutine
                    // and the second event is never posted.
                    viewModelScope.launch {
                        _navigation.value = Event(Navigation.PhoneAuthSuccess)
                        delay(FINISHED_DELAY)
                        _navigation.value = Event(Navigation.BackWithSuccess)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    _navigation.value = Event(Navigation.PhoneAuthFailed(message))
                }
            })
        }
    }

    fun reSendAuth() {
        userRepository.getAuthForUpdatingPhone(phone, object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) {
                _navigation.value = Event(Navigation.ResendSuccess)
                // After a successful resend, the resend option is disabled again and the count
                // restarts from 60.
                startResendCountDown()
            }

            override fun onFailure(code: Int, message: String) {
                _navigation.value = Event(Navigation.ResendFailed(message))
            }
        })
    }

    fun onBack() {
        _navigation.value = Event(Navigation.Back)
    }

    fun startResendCountDown() {
        // Resend stays off for the whole run of the timer, including after a restart from
        // reSendAuth.
        _resendEnabled.value = false
        // The first value is emitted immediately, every following one after a delay
        val timer = (RESEND_COUNT_DOWN_START downTo 0).asSequence().asFlow().onEach {
            if (it != RESEND_COUNT_DOWN_START) {
                delay(RESEND_COUNT_DOWN_DELAY)
            }
        }
        viewModelScope.launch {
            timer.collect {
                _resendCountDownValue.value = Event(it)
                // The range 60 down to 0 gives 61 values separated by 60 one-second gaps, so 0
                // arrives about 60 s after start. Resend is then enabled one second later, about
                // 61 s in total.
                if (it == 0) {
                    delay(TIMER_COUNT_0_DELAY)
                    _resendEnabled.value = true
                }
            }
        }
    }

}
