/*
 * Screen that asks the user to switch the Bluetooth adapter on. Clicks go to BtAlertViewModel,
 * which answers with navigation events, and the activity turns them into the system
 * enable-Bluetooth request or into finishing. When that request returns, the view model re-checks
 * the adapter, and the screen closes only if Bluetooth is now on; otherwise it stays open for
 * another try.
 */
package com.tornedor.access.ui.alert

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityBtAlertBinding
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BtAlertActivity : Hilt_BtAlertActivity() {

    private val binding: ActivityBtAlertBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBtAlertBinding.inflate(layoutInflater)
    }

    private val viewModel: BtAlertViewModel by viewModels()

    // The result itself is ignored; the view model re-checks the adapter state.
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.onAdapterSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
        initObservers()
        initListeners()
    }

    private fun initListeners() {
        binding.apply {
            btAction.setOnClick { viewModel.onActionClick() }
            ivBack.setOnClickListener { viewModel.onBackClick() }
        }
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) {
            // A null from consume() is ignored, so only a returned Navigation value acts.
            when (it.consume()) {
                // The launcher was registered as a property initializer, since registration must
                // happen before the activity is started.
                BtAlertViewModel.Navigation.RequestBtAdapterOn -> resultLauncher.launch(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                )
                BtAlertViewModel.Navigation.Back -> finish()
                null -> Unit
            }
        }
    }

    private fun initUi() {
        binding.btAction.apply {
            // The button starts in its active, non-loading state with the action label.
            disableLoading()
            render(LargeLoadingButton.State.Active(getString(R.string.bt_adapter_alert_activity_action)))
        }
    }
}
