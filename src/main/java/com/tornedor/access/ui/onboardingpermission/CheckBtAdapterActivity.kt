/*
 * Shows one green action button that asks the view model to check the Bluetooth adapter, and
 * reacts to the view model's navigation events. A CheckAdapter event opens the system dialog that
 * asks to enable Bluetooth. When that dialog returns, the result goes back to the view model,
 * which then emits Main. Main opens LoginSuccessActivity and closes this screen.
 */
package com.tornedor.access.ui.onboardingpermission

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityCheckBtAdapterBinding
import com.tornedor.access.ui.login.LoginSuccessActivity
import com.tornedor.uicomponent.button.LargeButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckBtAdapterActivity : Hilt_CheckBtAdapterActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckBtAdapterBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<CheckBtAdapterViewModel>()

    /**
     * The launcher is registered as a property initializer because registerForActivityResult must
     * be called before the activity is started. The result code is ignored, so a refused request
     * still reports back through onAdapterChecked.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onAdapterChecked()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initUi()
        initObservers()
        initListeners()
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) {
            when (val event = it.consume()) {
                is CheckBtAdapterViewModel.Navigation.CheckAdapter -> {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    resultLauncher.launch(intent)
                }
                is CheckBtAdapterViewModel.Navigation.Main -> {
                    startActivity(Intent(this, LoginSuccessActivity::class.java))
                    // Finishing removes this screen from the back stack, so pressing back from the
                    // next screen does not return here.
                    finish()
                }
                null -> {}
            }
        }
    }

    private fun initUi() {
        binding.btAction.render(
            LargeButton.State.Green(
                getString(R.string.check_bt_adapter_activity_action)
            )
        )
    }

    private fun initListeners() {
        binding.btAction.setOnClick {
            viewModel.onCheckAdapterClick()
        }
    }
}
