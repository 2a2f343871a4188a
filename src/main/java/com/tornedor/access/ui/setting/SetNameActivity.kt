/*
 * Screen for entering a new name: the typed text is trimmed and sent to SetNameViewModel, and the
 * action button asks the view model to save it. The activity only renders what the view model
 * emits, switching the button between active and inactive and reacting to navigation events.
 * Observers are attached before the listeners that feed the view model.
 */
package com.tornedor.access.ui.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivitySetNameBinding
import com.tornedor.common.extension.hideKeyboard
import com.tornedor.common.extension.makeShortToast
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetNameActivity : Hilt_SetNameActivity() {

    /**
     * Built on first access and without locking, since the binding is only used from this
     * activity's callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySetNameBinding.inflate(layoutInflater)
    }

    private val viewModel: SetNameViewModel by viewModels()

    override fun setView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initObservers()
        initListener()
    }

    private fun initUi() {
        binding.etName.requestFocus()
    }

    private fun initListener() {
        // Hides the keyboard, then asks the view model to save; the view model ignores this while
        // its stored name is empty.
        binding.btAction.setOnClick {
            hideKeyboard(binding.root)
            viewModel.onActionChange()
        }
        binding.ivBack.setOnClickListener {
            viewModel.onBack()
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            // Sends the whole trimmed text after every edit, so "  abc " reaches the view model as
            // "abc".
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEnterNameText(s.toString().trim())
            }
        })
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) { event ->
            val navigation = event.consume()
            when (navigation) {
                // Success hides the form and shows the confirmation panel; the view model emits
                // Back two seconds later, which finishes the activity.
                SetNameViewModel.Navigation.SetSuccess -> {
                    binding.containerSetName.visibility = View.GONE
                    binding.containerSetNameSuccess.visibility = View.VISIBLE
                }

                SetNameViewModel.Navigation.Back -> finish()

                is SetNameViewModel.Navigation.SetNameFailed -> {
                    makeShortToast(navigation.message)
                }

                else -> {
                    // no-op
                }
            }
        }
        viewModel.actionEnabled.observe(this) { enabled ->
            val actionTitle = getString(R.string.set_name_activity_action)
            if (enabled) {
                binding.btAction.render(LargeLoadingButton.State.Active(actionTitle))
            } else {
                binding.btAction.render(LargeLoadingButton.State.InActive(actionTitle))
            }
        }
    }
}
