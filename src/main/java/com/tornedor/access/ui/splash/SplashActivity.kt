/*
 * Shows the splash layout and waits for SplashViewModel to choose a route: HomeActivity for Main
 * and GuideActivity for Login. Each route calls finish(), so pressing back on the next screen does
 * not return to the splash.
 */
package com.tornedor.access.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.databinding.ActivitySplashBinding
import com.tornedor.access.ui.guide.GuideActivity
import com.tornedor.access.ui.main.HomeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * The lazy is unsynchronized and is only touched from onCreate on the main thread.
     */
    private val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initObservers()
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) {
            // When consume() returns null, the null branch does nothing, so no screen is started.
            when (it.consume()) {
                is SplashViewModel.Navigation.Main -> {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }

                is SplashViewModel.Navigation.Login -> {
                    startActivity(Intent(this, GuideActivity::class.java))
                    finish()
                }

                null -> {}
            }
        }
    }

}
