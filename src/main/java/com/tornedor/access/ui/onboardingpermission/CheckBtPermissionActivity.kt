/*
 * Shows one green button; tapping it makes the view model emit a request for the nearby-device
 * Bluetooth permissions, and the outcome of that request decides where the user goes next. All
 * screen changes come from the view model's navigation LiveData. For each event the activity
 * either shows the system permission request or starts the next activity and finishes itself. The
 * system's answer arrives in onRequestPermissionsResult, which reports a grant or a denial back to
 * the view model, and the view model then emits the next navigation event.
 */
package com.tornedor.access.ui.onboardingpermission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityCheckBtPermissionBinding
import com.tornedor.access.ui.login.LoginSuccessActivity
import com.tornedor.uicomponent.button.LargeButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * Asks the user for the nearby-device Bluetooth permissions and afterwards directs the user either to the main screen
 * or to the Bluetooth adapter check.
 */
@AndroidEntryPoint
class CheckBtPermissionActivity : Hilt_CheckBtPermissionActivity() {

    /**
     * The binding is built on first access in onCreate on the main thread, so no locking is
     * needed. setContentView must run before initUi and initListeners touch its views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCheckBtPermissionBinding.inflate(layoutInflater) }
    private val viewModel: CheckBtPermissionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initUi()
        initObservers()
        initListeners()
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) {
            // Each event is consumed here. When consume returns null, the null branch leaves the
            // screen unchanged.
            when(val navigationEvent = it.consume()) {
                CheckBtPermissionViewModel.Navigation.CheckNearbyDevicePermission -> {
                    // The three permissions only exist from Android 12 (API 31). On older releases
                    // this branch makes no request and nothing else happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_ADVERTISE
                            ),
                            NEARBY_DEVICE_PERMISSION_REQUEST_CODE
                        )
                    }
                }
                CheckBtPermissionViewModel.Navigation.Main -> {
                    startActivity(Intent(this, LoginSuccessActivity::class.java))
                    // finish() removes this screen, so going back from the next screen does not
                    // return here.
                    finish()
                }
                CheckBtPermissionViewModel.Navigation.CheckBtAdapter -> {
                    startActivity(Intent(this, CheckBtAdapterActivity::class.java))
                    finish()
                }
                null -> {}
            }
        }
    }

    private fun initUi() {
        binding.btAction.render(LargeButton.State.Green(getString(R.string.check_bt_permission_activity_action)))
    }

    private fun initListeners() {
        binding.btAction.setOnClick {
            viewModel.onNearbyDevicePermissionCheck()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results carrying any other request code are ignored. The answer to the request made in
        // initObservers comes back with this code.
        if (requestCode == NEARBY_DEVICE_PERMISSION_REQUEST_CODE) {
            // One refused permission counts as denial for the whole set. An empty grantResults
            // (an interrupted request) counts as denial too.
            if (grantResults.isEmpty()) {
                viewModel.onNearbyDevicePermissionDenied()
                return
            }
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    viewModel.onNearbyDevicePermissionDenied()
                    return
                }
            }
            // Reached only when every entry is granted. For example, [GRANTED, GRANTED, GRANTED]
            // counts as a grant, while [GRANTED, DENIED, GRANTED] stops at the second entry and
            // counts as a denial.
            viewModel.onNearbyDevicePermissionGranted()
        }
    }

    companion object {
        private const val NEARBY_DEVICE_PERMISSION_REQUEST_CODE = 1001
    }
}
