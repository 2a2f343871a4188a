/*
 * Runs the screen where the user enters a phone number to set or change it. Typed text and button
 * taps go to SetPhoneViewModel, and its LiveData drives the title, hint, button state and
 * navigation. After a successful submit, the number is passed to SetPhoneAuthActivity. An OK
 * result from that screen is reported back to the view model through the result launcher.
 */
package com.tornedor.access.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivitySetPhoneBinding
import com.tornedor.common.extension.makeShortToast
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SetPhoneActivity : Hilt_SetPhoneActivity() {

    /**
     * Inflated on first access; NONE skips locking, so the binding must only be touched from the
     * main thread.
     */
    private val binding: ActivitySetPhoneBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySetPhoneBinding.inflate(layoutInflater)
    }

    private val viewModel: SetPhoneViewModel by viewModels()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; results other than RESULT_OK are ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResultSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initObservers()
        initListener()
    }

    private fun initUi() = with(binding) {
        etPhone.requestFocus()
    }

    private fun initListener() {
        binding.btAction.setOnClick {
            viewModel.onActionChange()
        }
        binding.ivBack.setOnClickListener {
            viewModel.onBack()
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit forwards the whole current text, trimmed of surrounding whitespace,
                // not just the changed part.
                viewModel.onEnterPhoneText(s.toString().trim())
            }

        })
    }

    private fun initObservers() {
        // A null phone means none is set yet, so the set-phone texts are shown; otherwise the
        // change-phone hint is formatted with the current number.
        viewModel.currentPhone.observe(this) {
            it?.let {
                binding.tvTitle.text = getString(R.string.set_phone_activity_change_phone_title)
                binding.tvHint.text = getString(R.string.set_phone_activity_change_phone_content, it)
            } ?: run {
                binding.tvTitle.text = getString(R.string.set_phone_activity_set_phone_title)
                binding.tvHint.text = getString(R.string.set_phone_activity_set_phone_content)
            }
        }

        viewModel.navigation.observe(this) {
            // Any value not matched below, including what consume() may return when there is
            // nothing to act on, is ignored.
            when (val data = it.consume()) {
                is SetPhoneViewModel.Navigation.Back -> {
                    finish()
                }

                is SetPhoneViewModel.Navigation.SetSuccess -> {
                    // The auth screen's OK result returns through resultLauncher.
                    val intent = Intent(this, SetPhoneAuthActivity::class.java)
                    intent.putExtra(SetPhoneAuthActivity.PARAM_PHONE, data.phone)
                    resultLauncher.launch(intent)
                }

                is SetPhoneViewModel.Navigation.SetPhoneFailed -> {
                    this.makeShortToast(data.message)
                }

                else -> {

                }
            }
        }

        // The label is the same in both states; only active versus inactive rendering changes.
        viewModel.actionEnabled.observe(this) {
            if (it) {
                binding.btAction.render(LargeLoadingButton.State.Active(getString(R.string.set_phone_activity_action)))
            } else {
                binding.btAction.render(LargeLoadingButton.State.InActive(getString(R.string.set_phone_activity_action)))
            }
        }
    }

    /**
     * Reading binding here inflates it if it has not been inflated yet.
     */
    override fun setView() = binding.root
}
