/*
 * Shows the guide pager and a sign-in button. Tapping the button makes the view model post a
 * SignIn event, which this screen answers with a terms dialog. The dialog's accept and cancel
 * buttons report back to the view model, and only the TermAccepted event that follows opens the
 * account entry screen. Guide pages flow one way, from the view model's LiveData into the pager
 * adapter.
 */
package com.tornedor.access.ui.guide

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityGuideBinding
import com.tornedor.access.ui.base.BaseActivity
import com.tornedor.access.ui.login.EnterAccountActivity
import com.tornedor.uicomponent.button.LargeButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity() {

    /**
     * NONE skips locking, since the binding is only reached from lifecycle and observer callbacks
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGuideBinding.inflate(layoutInflater) }
    private val pagerAdapter by lazy { GuideViewPagerAdapter() }
    private val viewModel: GuideViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view must be set before initUI touches the binding, and initUI attaches the adapter
        // that the guide observer later fills.
        initUI()
        initObservers()
        initListeners()
    }

    private fun initListeners() {
        binding.btSignin.setOnClick {
            viewModel.onSignInClick()
        }
    }

    private fun initObservers() {
        viewModel.guideListData.observe(this) {
            pagerAdapter.submitList(it)
        }
        viewModel.navigation.observe(this) {
            val navigation = it.consume()
            // TermRejected lands in the else branch, so declining only closes the dialog and the
            // user stays on this screen.
            when (navigation) {
                is GuideViewModel.Navigation.SignIn -> {
                    showAlertDialog(
                        imageRes = R.drawable.privacy_dialog_banner,
                        title = getString(R.string.guide_activity_dialog_title),
                        content = HtmlCompat.fromHtml(getString(R.string.guide_activity_dialog_content, getString(R.string.link_user_terms), getString(R.string.link_privacy_policy)), HtmlCompat.FROM_HTML_MODE_LEGACY),
                        actionText = getString(R.string.guide_activity_dialog_action),
                        dismissText = getString(R.string.guide_activity_dialog_cancel),
                        onAction = { viewModel.onTermAccepted() },
                        onCancel = { viewModel.onTermDenied() },
                        cancelable = true
                    )
                }
                is GuideViewModel.Navigation.TermAccepted -> {
                    startActivity(Intent(this, EnterAccountActivity::class.java))
                }
                else -> {}
            }
        }
    }

    private fun initUI() {
        binding.vp.run {
            adapter = pagerAdapter
            clipToPadding = false
            binding.indicator.setViewPager(this)
        }

        binding.btSignin.render(LargeButton.State.Green(getString(R.string.guide_activity_signin)))
    }
}
