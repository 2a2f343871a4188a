/*
 * Shows a screen where the user types a six-digit code for a phone number that the launching
 * Intent supplies, sends the code to SetPhoneAuthViewModel, and acts on the navigation events that
 * view model emits. onCreate runs its steps in order: it sets the hint text, hands the phone to
 * the view model, attaches the observers, and then attaches the listeners. LiveData observers
 * enable or disable the resend button and show its countdown text. BackWithSuccess returns
 * RESULT_OK to the caller, while Back finishes without setting a result.
 */
package com.tornedor.access.ui.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivitySetPhoneAuthBinding
import com.tornedor.access.ui.setting.SetPhoneAuthViewModel.Navigation
import com.tornedor.common.extension.hideKeyboard
import com.tornedor.common.extension.makeShortToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetPhoneAuthActivity : Hilt_SetPhoneAuthActivity() {
    /**
     * Inflated once on first use; setView returns this root, so the shown layout and every binding
     * reference below belong to the same view tree.
     */
    private val binding: ActivitySetPhoneAuthBinding by lazy(LazyThreadSafetyMode.NONE) { ActivitySetPhoneAuthBinding.inflate(layoutInflater) }
    private val viewModel: SetPhoneAuthViewModel by viewModels()

    // Required String extra; missing or mistyped values fail fast
    private val phone: String by lazy {
        val value = intent.extras?.get(PARAM_PHONE)
        require(value is String) {
            "Couldn't find extra with key \"$PARAM_PHONE\" from type ${String::class.java.canonicalName}"
        }
        value
    }

    override fun setView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        initializeData()
        initObserver()
        initializedListeners()
    }

    private fun initUI() {
        // This is the first read of phone, so a missing or non-String extra throws here during
        // onCreate, before any listener exists.
        binding.tvHint.text = getString(R.string.set_phone_auth_activity_enter_auth_hint, phone)
    }

    private fun initializedListeners() {
        binding.tvResend.setOnClickListener {
            viewModel.reSendAuth()
        }

        binding.ivBack.setOnClickListener {
            viewModel.onBack()
        }

        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The code is submitted only at exactly six characters, so typing the sixth digit
                // calls onCode once, and deleting and retyping a digit submits again.
                if (s.toString().length == AUTH_CODE_LENGTH) {
                    viewModel.onCode(s.toString())

                    // Hiding the keyboard and clearing focus ends input once the code is complete.
                    hideKeyboard(binding.root)
                    binding.codeInput.clearFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initializeData() {
        viewModel.setPhone(phone)
    }

    private fun initObserver() {
        viewModel.navigation.observe(this) {
            // Results that match none of the five cases reach the empty else branch and are
            // ignored.
            when (val navigationEvent = it.consume()) {
                is Navigation.BackWithSuccess -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is Navigation.Back -> {
                    finish()
                }
                is Navigation.PhoneAuthFailed -> {
                    makeShortToast(navigationEvent.message)
                }
                is Navigation.PhoneAuthSuccess -> {
                    // Success swaps the input form for the success panel in place; the activity
                    // stays open.
                    binding.containerSetPhoneAuth.visibility = View.GONE
                    binding.containerSetPhoneSuccess.visibility = View.VISIBLE
                }
                is Navigation.ResendFailed -> {
                    makeShortToast(navigationEvent.message)
                }
                else -> {}
            }
        }

        viewModel.resendEnabled.observe(this) {
            binding.tvResend.isEnabled = it
            // Enabled gives the success color and the resend label; disabled only changes the
            // color, and the countdown observer sets the text.
            binding.tvResend.takeIf { it.isEnabled }?.let {
                it.setTextColor(getColor(R.color.success))
                it.text = getString(R.string.set_phone_auth_activity_resent)
            } ?: run {
                binding.tvResend.setTextColor(getColor(R.color.text_hint))
            }
        }

        viewModel.resendCountDownValue.observe(this) {
            it.consume()?.let {
                // The number is turned into a string to fill the countdown format argument.
                binding.tvResend.text = getString(R.string.set_phone_auth_activity_resend_count, it.toString())
            }
        }

    }

    companion object {
        const val PARAM_PHONE = "PARAM_PHONE"

        /**
         * The input length at which the code is submitted.
         */
        private const val AUTH_CODE_LENGTH = 6
    }
}
