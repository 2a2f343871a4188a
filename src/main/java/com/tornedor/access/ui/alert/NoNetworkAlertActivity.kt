/*
 * Shows a no-network alert that closes itself from either its action button or its back arrow.
 * Both clicks go to NoNetworkViewModel, whose navigation LiveData only ever carries Back, and the
 * observer here answers Back with finish().
 */
package com.tornedor.access.ui.alert

import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityNoNetworkAlertBinding
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class NoNetworkAlertActivity : Hilt_NoNetworkAlertActivity() {

    /**
     * The binding is lazy with no locking; its first read in onCreate inflates the layout before
     * setContentView attaches it.
     */
    private val binding: ActivityNoNetworkAlertBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNoNetworkAlertBinding.inflate(layoutInflater)
    }

    private val viewModel: NoNetworkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        initUi()

        initObservers()

        initListeners()
    }

    private fun initListeners() {
        binding.btAction.setOnClick { viewModel.onActionClick() }
        binding.ivBack.setOnClickListener { viewModel.onBackClick() }
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) {
            when (it.consume()) {
                is NoNetworkViewModel.Navigation.Back -> {
                    finish()
                }
                null -> {}
            }
        }
    }

    private fun initUi() {
        // The button is put into its Active state with its label before initListeners attaches any
        // click handler.
        binding.btAction.disableLoading()
        binding.btAction.render(
            LargeLoadingButton.State.Active(
                getString(R.string.network_alert_activity_action)
            )
        )
    }
}
