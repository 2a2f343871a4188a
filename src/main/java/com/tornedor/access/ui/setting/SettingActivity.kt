/*
 * Builds the settings screen: it shows the account email, name, phone, app version and a signal
 * toggle, and routes every tap to a destination such as a browser link, system settings, another
 * screen or sign-out. All taps are sent to SettingViewModel, which publishes one-shot navigation
 * and error events plus display values as LiveData. This activity observes those streams to launch
 * intents or update views. onCreate fills static labels first, then registers observers, then
 * attaches click listeners.
 */
package com.tornedor.access.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivitySettingBinding
import com.tornedor.access.ui.guide.GuideActivity
import com.tornedor.access.ui.report.ReportActivity
import com.tornedor.common.extension.makeShortToast
import com.tornedor.common.extension.openBrowser
import com.tornedor.common.extension.openSettings
import com.tornedor.uicomponent.text.SimpleTextWithAction
import com.tornedor.uicomponent.text.TitleContentActionTextPair
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    /**
     * The binding is inflated on first access and only read on the main thread here, so the lazy
     * delegate skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Supplies the inflated root through the base class's setView hook, and that first access
     * triggers the lazy inflation.
     */
    override fun setView(): View {
        return binding.root
    }

    /**
     * Scoped to this activity, so the same SettingViewModel instance and its LiveData survive
     * configuration changes.
     */
    private val viewModel by viewModels<SettingViewModel>()

    /**
     * Observers are registered here, but LiveData only delivers values once the activity is
     * started. By then the listeners from initListeners are already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initObservers()
        initListeners()
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) {
            // Each navigation event is consumed once, so a redelivered value after rotation does
            // not relaunch a screen. Any value not matched below falls into the empty else branch.
            when (val navigation = it.consume()) {
                is SettingViewModel.Navigation.Back -> {
                    finish()
                }
                is SettingViewModel.Navigation.PrivacyLink -> {
                    openBrowser(getString(R.string.link_privacy_policy))
                }
                is SettingViewModel.Navigation.ChangeName -> {
                    startActivity(Intent(this, SetNameActivity::class.java))
                }
                is SettingViewModel.Navigation.ChangePhone -> {
                    startActivity(Intent(this, SetPhoneActivity::class.java))
                }
                is SettingViewModel.Navigation.SystemSetting -> {
                    openSettings()
                }
                is SettingViewModel.Navigation.ReportIssue -> {
                    startActivity(Intent(this, ReportActivity::class.java))
                }
                is SettingViewModel.Navigation.UserTerms -> {
                    openBrowser(getString(R.string.link_user_terms))
                }
                is SettingViewModel.Navigation.GuideScreen -> {
                    startActivity(Intent(this, GuideActivity::class.java))
                    // This clears this activity and those beneath it with the same affinity, so
                    // Back from the guide screen cannot return to settings.
                    finishAffinity()
                }
                is SettingViewModel.Navigation.HelpCenter -> {
                    openBrowser("http://www.help-center.example")
                }
                else -> {}
            }
        }
        viewModel.email.observe(this) {
            // The email row only displays information, and initUi hides its arrow to match.
            binding.textPairEmail.render(
                TitleContentActionTextPair.State(
                    title = getString(R.string.setting_activity_email_title),
                    text = it
                )
            )
        }
        viewModel.name.observe(this) {
            binding.tvName.text = it
        }
        viewModel.phone.observe(this) {
            // Without a stored number, prompt the user to set one up
            val phone = if (it.isEmpty()) getString(R.string.setting_activity_set_up_phone) else it
            binding.textPairPhone.render(
                TitleContentActionTextPair.State(
                    title = getString(R.string.setting_activity_phone_title),
                    text = phone
                )
            )
        }
        viewModel.version.observe(this) {
            // The version value is inserted into a formatted string resource, not shown raw.
            binding.tvVersion.text = getString(R.string.setting_activity_version, it)
        }
        viewModel.error.observe(this) {
            // Only the sign-out failure case produces a toast. Other consumed error values are
            // ignored.
            if (it.consume() is SettingViewModel.Error.SignOutFailed) {
                makeShortToast(getString(R.string.setting_activity_signout_failed))
            }
        }
        viewModel.signal.observe(this) {
            // Setting isChecked to a new value makes the switch call its checked-change listener,
            // which passes the same value back to viewModel.setChecked.
            binding.signalSwitch.isChecked = it
        }
    }

    private fun initListeners() {
        binding.apply {
            // Clicks only notify the view model. The actual screen change comes back through the
            // navigation observer above.
            textPairPhone.setOnClickListener {
                viewModel.onChangePhone()
            }
            containerName.setOnClickListener {
                viewModel.onChangeName()
            }
            blockSystemSetting.setOnClickListener {
                viewModel.onSystemSetting()
            }
            blockPrivacyPolicy.setOnClickListener {
                viewModel.onPrivacyLink()
            }
            blockUserTerm.setOnClickListener {
                viewModel.onUserTerms()
            }
            blockPrivacyPolicy.setOnClickListener {
                viewModel.onPrivacyLink()
            }
            blockFeedback.setOnClickListener {
                viewModel.onReportIssue()
            }
            // This fires for user toggles and for programmatic changes from the signal observer
            // alike.
            signalSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setChecked(isChecked)
            }
            btSignOut.setOnClickListener {
                // Sign-out needs confirmation first: onSignOut runs only from the dialog's action
                // button, and dismissing leaves the session unchanged.
                showAlertDialog(
                    imageRes = null,
                    title = getString(R.string.setting_activity_signout_dialog_title),
                    content = getString(R.string.setting_activity_signout_dialog_content),
                    actionText = getString(R.string.setting_activity_signout_dialog_action),
                    dismissText = getString(R.string.setting_activity_signout_dialog_cancel),
                    onAction = { viewModel.onSignOut() },
                )
            }
            ivBack.setOnClickListener {
                viewModel.onBack()
            }
            blockHelpCenter.setOnClickListener {
                viewModel.onHelpCenter()
            }
        }
    }

    /**
     * These labels come from fixed string resources, so they are rendered once at creation rather
     * than observed.
     */
    private fun initUi() {
        binding.apply {
            textPairEmail.hideArrow()
            blockFeedback.render(
                SimpleTextWithAction.State(
                    getString(R.string.setting_activity_feedback)
                )
            )
            blockHelpCenter.render(
                SimpleTextWithAction.State(
                    getString(R.string.setting_activity_help_center)
                )
            )
            blockSystemSetting.render(
                SimpleTextWithAction.State(
                    getString(R.string.setting_activity_system_setting)
                )
            )
            blockUserTerm.render(
                SimpleTextWithAction.State(
                    getString(R.string.setting_activity_user_terms)
                )
            )
            blockPrivacyPolicy.render(
                SimpleTextWithAction.State(
                    getString(R.string.setting_activity_privacy_policy)
                )
            )
        }
    }
}
