/*
 * Screen that asks for fine location permission and then moves on to the next onboarding screen.
 * Tapping the green button tells the view model, which sends a navigation event back. The activity
 * then requests the permission and reports the result to the view model. The view model picks
 * either the Bluetooth-adapter screen or the login success screen, and this activity finishes.
 */
package com.tornedor.access.ui.onboardingpermission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityCheckLocationPermissionBinding
import com.tornedor.access.ui.login.LoginSuccessActivity
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel.Navigation
import com.tornedor.uicomponent.button.LargeButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class CheckLocationPermissionActivity : Hilt_CheckLocationPermissionActivity() {

    /**
     * Inflated on first access in onCreate. No lock is used because the binding is only read on
     * the main thread in this class.
     */
    private val binding: ActivityCheckLocationPermissionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckLocationPermissionBinding.inflate(layoutInflater)
    }

    private val viewModel: CheckLocationPermissionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run after setContentView because it renders the label into the inflated button.
        initUi()
        initObservers()
        initListeners()
    }

    private fun initObservers() {

        viewModel.navigation.observe(this) {

            // The navigation is taken out of its Event wrapper through consume() before branching.
            // Any result that matches none of the three destinations is ignored.
            when (val navigation = it.consume()) {
                Navigation.CheckLocationPermission -> checkLocationPermission()
                Navigation.Main -> {
                    startActivity(
                        Intent(
                            this@CheckLocationPermissionActivity,
                            LoginSuccessActivity::class.java
                        )
                    )
                    // Finishing takes this screen off the back stack, so pressing Back on the next
                    // screen does not return here.
                    finish()
                }

                Navigation.CheckBtAdapter -> {
                    startActivity(
                        Intent(
                            this@CheckLocationPermissionActivity,
                            CheckBtAdapterActivity::class.java
                        )
                    )

                    finish()
                }

                else -> {}
            }
        }
    }

    private fun initUi() {
        binding.btAction.render(
            LargeButton.State.Green(
                getString(R.string.check_location_permission_activity_action)
            )
        )
    }

    private fun initListeners() {
        binding.btAction.setOnClick {
            viewModel.onLocationCheck()
        }
    }

    private fun checkLocationPermission() {
        // The outcome arrives asynchronously in onRequestPermissionsResult, tagged with the
        // request code below.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is not read here. The view model checks the permission state itself, so
            // both grant and denial go through the same decision.
            LOCATION_PERMISSION_REQUEST_CODE -> viewModel.onLocationChecked()
        }
    }

    companion object {
        /**
         * Links the request made in checkLocationPermission to its result callback.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1002
    }
}
