/*
 * Drives a login screen where the user enters either an email or a phone number. onTextInput
 * stores the text and enables the action button only when the text fits the current account type,
 * and onAccountTypeSwitch toggles that type. onEnterAccountClick checks the stored text again
 * before asking the repository to start authentication. Navigation and errors are one-shot Event
 * values, while button state, account type and visibility flags are plain LiveData values.
 */
package com.tornedor.access.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornedor.access.repo.UserRepository
import com.tornedor.common.Event
import com.tornedor.common.ResultCallback
import com.tornedor.common.extension.isEmail
import com.tornedor.common.extension.isPhoneNumber
import javax.inject.Inject

class EnterAccountViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Holds the last text passed to onTextInput and is what onEnterAccountClick checks and sends;
     * switching account type does not clear it.
     */
    private var account = ""

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>> = _navigation

    /**
     * Starts InActive, so the button is disabled until text that fits the account type arrives.
     */
    private val _actionButtonState = MutableLiveData<ButtonState>(ButtonState.InActive)
    val actionButtonState: LiveData<ButtonState> = _actionButtonState

    private val _error = MutableLiveData<Event<Error>>()
    val error: LiveData<Event<Error>> = _error

    private val _accountType = MutableLiveData<AccountType>()
    val accountType: LiveData<AccountType> = _accountType

    private val _inputErrorHintVisibility = MutableLiveData<Boolean>()
    val inputErrorHintVisibility: LiveData<Boolean> = _inputErrorHintVisibility

    private val _clearInputVisibility = MutableLiveData<Boolean>()
    val clearInputVisibility: LiveData<Boolean> = _clearInputVisibility

    /**
     * Email is the starting type and the error hint starts hidden.
     */
    init {
        _accountType.value = AccountType.Email
        _inputErrorHintVisibility.value = false
    }

    /**
     * Checks the text again rather than trusting the button state, because onAccountTypeSwitch
     * leaves the button as the previous type's check set it. When the check fails, the button goes
     * back to Active rather than InActive, so the user can retry after seeing the error.
     */
    fun onEnterAccountClick() {
        var isValid = true
        if (accountType.value == AccountType.Email) {
            if (!account.isEmail()) {
                isValid = false
                _error.value = Event(Error.InvalidEmailInput)
                _actionButtonState.value = ButtonState.Active
                _inputErrorHintVisibility.value = true
            }
        } else {
            if (!account.isPhoneNumber()) {
                isValid = false
                _inputErrorHintVisibility.value = true
                _error.value = Event(Error.InvalidPhoneInput)
                _actionButtonState.value = ButtonState.Active
            }
        }

        if (isValid) {
            // Loading lasts until one of the callbacks sets Active again; if neither callback
            // runs, the button stays in Loading.
            _actionButtonState.value = ButtonState.Loading

            // The account is taken when the request starts, so text entered meanwhile does not
            // reach LoginSuccess.
            val requestedAccount = account
            userRepository.requestAuthForUser(requestedAccount, object : ResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    _navigation.value = Event(Navigation.LoginSuccess(requestedAccount))
                    _actionButtonState.value = ButtonState.Active
                }

                override fun onFailure(code: Int, message: String) {
                    _inputErrorHintVisibility.value = true
                    // The repository's message is passed through as a GeneralError, and the hint
                    // is shown just as for invalid input.
                    _error.value = Event(Error.GeneralError(message))
                    _actionButtonState.value = ButtonState.Active
                }
            })
        }
    }

    fun onAccountTypeSwitch() {
        if (_accountType.value == AccountType.Email) {
            _accountType.value = AccountType.Phone
        } else {
            _accountType.value = AccountType.Email
        }
        // Only the hint is reset here; the stored account and the button state stay as they were
        // until the next onTextInput call.
        _inputErrorHintVisibility.value = false
    }

    fun onTextInput(text: String) {
        account = text
        // Any non-empty text shows the clear control, valid or not; for example "a" shows it while
        // the button stays InActive.
        _clearInputVisibility.value = text.isNotEmpty()
        if (accountType.value == AccountType.Email) {
            // Valid text hides the error hint, but invalid text only deactivates the button and
            // leaves the hint as it was, so typing never shows the hint.
            if (text.isEmail()) {
                _actionButtonState.value = ButtonState.Active
                _inputErrorHintVisibility.value = false
            } else {
                _actionButtonState.value = ButtonState.InActive
            }
        } else {
            if (text.isPhoneNumber()) {
                _inputErrorHintVisibility.value = false
                _actionButtonState.value = ButtonState.Active
            } else {
                _actionButtonState.value = ButtonState.InActive
            }
        }
    }

    sealed class ButtonState {
        object Active : ButtonState()
        object InActive : ButtonState()
        object Loading : ButtonState()
    }

    sealed class AccountType {
        object Email : AccountType()
        object Phone : AccountType()
    }

    sealed class Error {
        object InvalidEmailInput : Error()
        object InvalidPhoneInput : Error()
        data class GeneralError(val error: String) : Error()
    }

    sealed class Navigation {
        /**
         * Carries the account text that was sent to the repository, taken when the request
         * started.
         */
        data class LoginSuccess(val userName: String) : Navigation()
    }
}
