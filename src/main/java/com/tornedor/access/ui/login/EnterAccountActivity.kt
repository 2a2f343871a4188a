/*
 * Lets the user enter an email address or phone number and request a code, switching between the
 * two with a link. The activity forwards typing, clear, submit and switch actions to the view
 * model and redraws the input field, error hint and action button from the view model's LiveData
 * streams. Navigation and error values arrive as events that are consumed once. On a login success
 * it opens EnterAuthCodeActivity, passing the user name. Observers are registered before initUI,
 * but LiveData delivers values only once the activity is started, so initUI's defaults show until
 * the first values arrive.
 */
package com.tornedor.access.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityEnterAccountBinding
import com.tornedor.access.ui.login.EnterAccountViewModel.AccountType
import com.tornedor.access.ui.login.EnterAccountViewModel.ButtonState
import com.tornedor.access.ui.login.EnterAccountViewModel.Error
import com.tornedor.access.ui.login.EnterAccountViewModel.Navigation
import com.tornedor.common.extension.hideKeyboard
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class EnterAccountActivity : Hilt_EnterAccountActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; no locking is used,
     * so it must only be read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEnterAccountBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity, so the view model and its state outlive configuration changes.
     */
    private val viewModel: EnterAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initObservers()
        initUI()

    }

    private fun initObservers() {
        // Each type change rebuilds the input texts; clearing the field also fires the text
        // watcher, which sends an empty string to the view model.
        viewModel.accountType.observe(this) { accountType ->
            when (accountType) {
                is AccountType.Email -> setAccountTypeEmailUi()
                is AccountType.Phone -> setAccountTypePhoneUI()
            }
        }
        viewModel.navigation.observe(this) { event ->
            val navigationEvent: Navigation? = event.consume()
            // A null consumed event falls into the else branch, so a navigation that was already
            // handled does not start the next screen again.
            when (navigationEvent) {
                is Navigation.LoginSuccess -> {
                    val intent = Intent(this, EnterAuthCodeActivity::class.java).apply {
                        // The user name travels under the key the receiving screen reads.
                        putExtra(EnterAuthCodeActivity.PARAM_USER_NAME, navigationEvent.userName)
                    }
                    startActivity(intent)
                }
                else -> {}
            }
        }
        // The error text and the underline colour switch together: error colour while the hint
        // shows, divider colour otherwise.
        viewModel.inputErrorHintVisibility.observe(this) { isVisible ->
            binding.tvErrorWrongAccount.visibility = if (isVisible) View.VISIBLE else View.GONE
            val colorRes = if (isVisible) R.color.error_hint else R.color.section_divider
            binding.accountUnderline.setBackgroundColor(
                getColor(
                    colorRes
                )
            )
        }
        // Only the error text is set here; whether it is shown is decided by
        // inputErrorHintVisibility.
        viewModel.error.observe(this) { event ->
            when (val error = event.consume()) {
                is Error.InvalidPhoneInput -> binding.tvErrorWrongAccount.text =
                    getString(R.string.enter_account_activity_invalid_mobile)

                is Error.InvalidEmailInput -> binding.tvErrorWrongAccount.text =
                    getString(R.string.enter_account_activity_invalid_email)

                is Error.GeneralError -> binding.tvErrorWrongAccount.text =
                    error.error

                else -> {}
            }
        }
        viewModel.actionButtonState.observe(this) { buttonState ->
            when (buttonState) {
                is ButtonState.Loading -> setLoadingButtonLoading()
                is ButtonState.Active -> setLoadingButtonActivate()
                is ButtonState.InActive -> setLoadingButtonInactivate()
            }
        }
        viewModel.clearInputVisibility.observe(this) { isVisible ->
            binding.ivCancel.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

    }

    private fun setAccountTypeEmailUi() {
        // Clearing runs afterTextChanged, so the view model also sees the emptied input.
        binding.etAccountInput.text?.clear()
        binding.tvEnterAccountTypeHint.text =
            getString(R.string.enter_account_activity_account_type_hint_email)
        binding.etAccountInput.hint =
            getString(R.string.enter_account_activity_enter_account_email_hint)
        // Sets a default error text for this type, which the error observer may replace later.
        binding.tvErrorWrongAccount.text = getString(R.string.enter_account_activity_invalid_email)
        binding.tvSwitchMethod.text = getString(R.string.enter_account_activity_switch_to_mobile)

    }

    private fun setAccountTypePhoneUI() {
        binding.etAccountInput.text?.clear()
        binding.tvEnterAccountTypeHint.text =
            getString(R.string.enter_account_activity_account_type_hint_mobile)
        binding.etAccountInput.hint =
            getString(R.string.enter_account_activity_enter_account_mobile_hint)
        binding.tvErrorWrongAccount.text = getString(R.string.enter_account_activity_invalid_mobile)
        binding.tvSwitchMethod.text = getString(R.string.enter_account_activity_switch_to_email)
    }

    private fun initUI() {
        // Starts disabled until the view model's first button state is delivered.
        setLoadingButtonInactivate()

        binding.ivCancel.visibility = View.GONE
        binding.tvErrorWrongAccount.visibility = View.GONE

        binding.ivCancel.setOnClickListener {
            binding.etAccountInput.text?.clear()
        }

        binding.btAction.setOnClick {
            viewModel.onEnterAccountClick()
        }

        // The keyboard's "Go" action submits the account just like the action button, and like
        // it not while a request is loading
        binding.etAccountInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(binding.root)
                // Skipped while loading, so pressing "Go" again cannot send a second request.
                if (viewModel.actionButtonState.value != ButtonState.Loading) viewModel.onEnterAccountClick()
                true
            } else {
                false
            }
        }

        binding.etAccountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onTextInput(s.toString().trim())
            }
        })

        binding.tvSwitchMethod.setOnClickListener {
            viewModel.onAccountTypeSwitch()
        }
    }

    private fun setLoadingButtonInactivate() {
        binding.btAction.render(
            LargeLoadingButton.State.InActive(
                getString(R.string.enter_account_activity_button_send_code)
            )
        )
    }

    /**
     * Unlike the other two states, this one sets no label text.
     */
    private fun setLoadingButtonLoading() {
        binding.btAction.setLoading()
    }

    private fun setLoadingButtonActivate() {
        binding.btAction.render(
            LargeLoadingButton.State.Active(
                getString(R.string.enter_account_activity_button_send_code)
            )
        )
    }


}
