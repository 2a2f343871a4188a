/*
 * Shows the screen where the user enters a one-time auth code sent to the user name given in the
 * launch intent, and turns view model events into UI changes and navigation. onCreate passes the
 * user name to the view model, then sets up the hint text, observers and input listeners. Once the
 * input reaches six characters the code is sent to the view model for validation. The view model
 * answers through one-shot events that show or clear errors, restart the resend countdown, or
 * leave the screen. On each login-success outcome the whole task is cleared and a different screen
 * is opened.
 */
package com.tornedor.access.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityEnterAuthCodeBinding
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterActivity
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionActivity
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionActivity
import com.tornedor.common.extension.hideKeyboard
import com.tornedor.common.extension.isEmail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterAuthCodeActivity : Hilt_EnterAuthCodeActivity() {
    /**
     * Unsynchronized lazy is enough because the binding is only touched on the main thread; its
     * first use is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnterAuthCodeBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<EnterAuthCodeViewModel>()

    /**
     * Fails with IllegalArgumentException when the extra is missing or is not a String. It is
     * first read in onCreate, so a bad launch fails before any UI is built.
     */
    private val userName: String by lazy {
        val value = intent.extras?.get(PARAM_USER_NAME)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$PARAM_USER_NAME\" from type " +
                    String::class.java.canonicalName
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before the observers and listeners are attached, so the view model already has the
        // user name when the first validation or resend request arrives.
        viewModel.onUserName(userName)
        initUI()
        initObservers()
        initListeners()
    }

    private fun initObservers() {
        viewModel.resendCountDownValue.observe(this) {
            // A null result from consume() is skipped, so an event that was already taken does not
            // rewrite the label.
            it.consume()?.let {
                binding.tvResend.text =
                    getString(R.string.enter_auth_activity_resend_countdown, it.toString())
            }
        }
        viewModel.navigation.observe(this) {
            when (it.consume()) {
                is EnterAuthCodeViewModel.Navigation.LoginSuccess -> {
                    // finishAffinity runs before startActivity so this screen and the activities
                    // below it in the task are removed, and Back cannot return to code entry.
                    finishAffinity()
                    startActivity(Intent(this, LoginSuccessActivity::class.java))
                }

                is EnterAuthCodeViewModel.Navigation.LoginSuccessWithoutBtAdapterOn -> {
                    finishAffinity()
                    startActivity(Intent(this, CheckBtAdapterActivity::class.java))
                }

                is EnterAuthCodeViewModel.Navigation.LoginSuccessWithoutNearByDevicePermission -> {
                    finishAffinity()
                    startActivity(Intent(this, CheckBtPermissionActivity::class.java))
                }

                is EnterAuthCodeViewModel.Navigation.LoginSuccessWithoutLocationPermission -> {
                    finishAffinity()
                    startActivity(Intent(this, CheckLocationPermissionActivity::class.java))
                }

                is EnterAuthCodeViewModel.Navigation.Back -> finish()
                // A null result means the event was already consumed, so nothing happens.
                null -> {

                }
            }
        }
        viewModel.authEvent.observe(this) {
            when (it.consume()) {
                is EnterAuthCodeViewModel.AuthEvent.AuthCodeInvalid -> {
                    // The entered text is kept, and the input is only marked as in error.
                    binding.tvError.visibility = View.VISIBLE
                    binding.codeInput.setStatusToError(true)
                }

                is EnterAuthCodeViewModel.AuthEvent.ResendSuccess -> {
                    binding.codeInput.text?.clear()
                    binding.tvError.visibility = View.GONE
                    binding.codeInput.setStatusToError(false)
                    // The countdown restarts only after the view model reports a successful
                    // resend, not when the label is tapped.
                    viewModel.startResendCountDown()
                }

                is EnterAuthCodeViewModel.AuthEvent.ClearInput -> {
                    binding.codeInput.text?.clear()
                    binding.tvError.visibility = View.GONE
                    binding.codeInput.setStatusToError(false)
                }

                else -> {

                }
            }
        }
        // While resend is disabled, the text stays whatever the countdown observer last wrote.
        // Enabling it replaces that text with the resend label.
        viewModel.resendEnabled.observe(this) {
            binding.tvResend.apply {
                isEnabled = it
                if (it) {
                    setTextColor(getColor(R.color.success))
                    text = getString(R.string.enter_auth_activity_resend)
                } else {
                    setTextColor(getColor(R.color.text_hint))
                }
            }
        }
    }

    private fun initUI() {
        binding.apply {
            // A user name that passes isEmail() gets the email hint. Any other value, such as a
            // phone number, gets the mobile hint.
            if (userName.isEmail()) {
                tvEnterAuthHint.text =
                    getString(R.string.enter_auth_activity_email_hint, userName)
            } else {
                tvEnterAuthHint.text =
                    getString(R.string.enter_auth_activity_mobile_hint, userName)
            }
            ivBack.setOnClickListener {
                viewModel.onBackClick()
            }
            tvResend.setOnClickListener {
                viewModel.onResend()
            }
            codeInput.setErrorColor(R.color.error_hint)
        }
    }

    private fun initListeners() {
        binding.apply {
            ivBack.setOnClickListener {
                viewModel.onBackClick()
            }
            tvResend.setOnClickListener {
                viewModel.onResend()
            }
            codeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Validation fires whenever the length equals six. Typing the sixth digit
                    // sends the code; a seventh character sends nothing, and deleting back to five
                    // and retyping sends it again. A cleared input has length zero, so clearing
                    // never triggers it.
                    if (s.toString().length == AUTH_CODE_LENGTH) {
                        viewModel.onCodeValidationRequested(s.toString())
                        // Clearing focus here also calls the focus listener below with false.
                        hideKeyboard(root)
                        codeInput.clearFocus()
                    }
                }

            })
            codeInput.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onCodeInputFocusChanged(hasFocus)
            }
        }
    }

    companion object {
        /**
         * Key under which callers must put the user name as a String extra.
         */
        const val PARAM_USER_NAME = "PARAM_USER_NAME"

        /**
         * Input length at which the code is sent for validation.
         */
        private const val AUTH_CODE_LENGTH = 6
    }
}
