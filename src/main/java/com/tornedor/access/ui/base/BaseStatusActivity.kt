/*
 * Wraps a subclass's screen in a shared layout with a status banner driven by BaseStatusViewModel.
 * onCreate sets that layout, puts the view from setView into its container, then subscribes to the
 * view model and hooks up the banner. statusEvent decides whether the banner shows and what it
 * says. Tapping the banner is passed to the view model, and its navigation event opens the alert
 * activity matching the status. setView runs during onCreate after super.onCreate, so anything a
 * subclass uses in it must be ready by then.
 */
package com.tornedor.access.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityBaseStatusBinding
import com.tornedor.access.ui.alert.BtAlertActivity
import com.tornedor.access.ui.alert.BtPermissionAlertActivity
import com.tornedor.access.ui.alert.LocationPermissionAlertActivity
import com.tornedor.access.ui.alert.NoNetworkAlertActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseStatusActivity : com.tornedor.access.ui.base.Hilt_BaseStatusActivity() {

    /**
     * Inflation is deferred until setContentView in onCreate first reads it; NONE skips locking,
     * since the binding is reached only from activity callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBaseStatusBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity, so the view model outlives configuration changes with it.
     */
    private val viewModel: com.tornedor.access.ui.base.BaseStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val statusView = setView()
        // The subclass content sits in flContainer, inside the same layout as the banner.
        binding.flContainer.addView(statusView)

        initObserver()
        initListeners()
    }

    private fun initListeners() {
        binding.cvAlert.setOnClickListener { viewModel.onAlertClick() }
    }

    private fun initObserver() {
        // Every status but StatusOk shows the banner with a message; StatusOk and any unlisted
        // status hide it.
        viewModel.statusEvent.observe(this) {
            when (it) {
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.BtOff -> {
                    binding.cvAlert.isVisible = true
                    binding.tvAlert.text = getString(R.string.app_status_bt_off)
                }
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.StatusOk -> {
                    binding.cvAlert.isVisible = false
                }
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.NetworkNotAvailable -> {
                    binding.cvAlert.isVisible = true
                    binding.tvAlert.text = getString(R.string.app_status_no_network)
                }
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.LocationPermissionNotGranted -> {
                    binding.cvAlert.isVisible = true
                    // The location case reuses the Bluetooth permission text, so both permission
                    // statuses read the same.
                    binding.tvAlert.text = getString(R.string.app_status_bt_permission_off)
                }
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.BlePermissionNotGranted -> {
                    binding.cvAlert.isVisible = true
                    binding.tvAlert.text = getString(R.string.app_status_bt_permission_off)
                }
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.SignalOff -> {
                    binding.cvAlert.isVisible = true
                    binding.tvAlert.text = getString(R.string.app_status_signal_off)
                }
                else -> binding.cvAlert.isVisible = false
            }
        }

        viewModel.navigation.observe(this) {
            // The value is taken through consume(); SignalOff, StatusOk and anything else
            // unmatched start no activity.
            when (it.consume()) {
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.BtOff -> startActivity(Intent(this, BtAlertActivity::class.java))
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.NetworkNotAvailable -> startActivity(Intent(this, NoNetworkAlertActivity::class.java))
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.LocationPermissionNotGranted -> startActivity(Intent(this, LocationPermissionAlertActivity::class.java))
                is com.tornedor.access.ui.base.BaseStatusViewModel.Status.BlePermissionNotGranted -> startActivity(Intent(this, BtPermissionAlertActivity::class.java))
                else -> {}
            }
        }
    }

    /**
     * Called once from onCreate; the returned view becomes the screen content inside the shared
     * container.
     */
    abstract fun setView(): View
}
