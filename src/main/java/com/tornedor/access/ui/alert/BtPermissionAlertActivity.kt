/*
 * Screen that asks for the Android 12 nearby-device Bluetooth permissions. Button clicks go to
 * BtPermissionAlertViewModel, which emits navigation events; the activity answers
 * RequestBtPermission with a runtime permission request and Back by finishing. The outcome comes
 * back through onRequestPermissionsResult, which collapses the per-permission results into one
 * granted or not-granted call on the view model.
 */
package com.tornedor.access.ui.alert

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityBtPermissionAlertBinding
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BtPermissionAlertActivity : Hilt_BtPermissionAlertActivity() {

    private val binding: ActivityBtPermissionAlertBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBtPermissionAlertBinding.inflate(layoutInflater)
    }

    private val viewModel: BtPermissionAlertViewModel by viewModels()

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
            when (it.consume()) {
                // Below Android 12 the click has no effect, no result callback arrives, and
                // neither view model result method is called.
                BtPermissionAlertViewModel.Navigation.RequestBtPermission -> {
                    // Nearby device permissions exist only from Android 12 on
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
                BtPermissionAlertViewModel.Navigation.Back -> finish()
                // A null from consume() is ignored.
                null -> Unit
            }
        }
    }

    private fun initUi() {
        binding.btAction.apply {
            disableLoading()
            render(LargeLoadingButton.State.Active(getString(R.string.bt_permission_alert_activity_action)))
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        when (requestCode) {
            NEARBY_DEVICE_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults (an interrupted request) grants nothing.
                if (grantResults.isEmpty()) {
                    viewModel.onPermissionNotGranted()
                    return
                }
                // Every entry must be granted: for results [GRANTED, DENIED, GRANTED] the loop
                // stops at the second entry and reports not granted once, without looking at the
                // third.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        viewModel.onPermissionNotGranted()
                        return
                    }
                }
                // Reached only when every permission in the result was granted.
                viewModel.onPermissionGranted()
            }
        }
    }

    companion object {
        /**
         * Ties the permission request to its branch in onRequestPermissionsResult.
         */
        private const val NEARBY_DEVICE_PERMISSION_REQUEST_CODE = 1002
    }
}
