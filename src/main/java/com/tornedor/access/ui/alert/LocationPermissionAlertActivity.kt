/*
 * Shows an alert asking for location permission. Its action button asks the system for fine
 * location access, and its back arrow closes the screen. Clicks go to
 * LocationPermissionAlertViewModel, which answers through its navigation LiveData. The observer
 * here turns RequestLocationPermission into a permission request and turns Back into finish(). The
 * request's result comes back in onRequestPermissionsResult and is passed to the view model, which
 * emits Back only when access was granted.
 */
package com.tornedor.access.ui.alert

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityPermissionAlertBinding
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class LocationPermissionAlertActivity : Hilt_LocationPermissionAlertActivity() {

    /**
     * NONE mode skips locking because the binding is only touched from main-thread callbacks; its
     * first read in onCreate inflates the layout.
     */
    private val binding: ActivityPermissionAlertBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPermissionAlertBinding.inflate(layoutInflater)
    }

    private val viewModel: LocationPermissionAlertViewModel by viewModels()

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
                is LocationPermissionAlertViewModel.Navigation.RequestLocationPermission -> {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
                is LocationPermissionAlertViewModel.Navigation.Back -> {
                    finish()
                }
                // A null from consume() is ignored, so the screen stays as it is.
                null -> {}
            }
        }
    }

    private fun initUi() {
        binding.btAction.disableLoading()
        binding.btAction.render(
            LargeLoadingButton.State.Active(
                getString(R.string.location_permission_alert_activity_action)
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for the code passed to requestPermissions above are handled; other request
        // codes fall through untouched.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults (an interrupted request) grants nothing, so it keeps the screen.
            if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // For example, grantResults [GRANTED, DENIED] reaches this branch, because any()
                // finds the denied entry.
                viewModel.onPermissionNotGranted()
            } else {
                viewModel.onPermissionGranted()
            }
        }
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1003
    }
}
