/*
 * Presents the sign-in completion screen. The green button's click goes to the view model, which
 * emits a one-shot navigation event, and this activity turns that event into a start of
 * HomeActivity.
 */
package com.tornedor.access.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityLoginSuccessBinding
import com.tornedor.access.ui.main.HomeActivity
import com.tornedor.uicomponent.button.LargeButton
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown once sign-in and the permission steps are done; its button opens Home.
 */
@AndroidEntryPoint
class LoginSuccessActivity : Hilt_LoginSuccessActivity() {

    /**
     * NONE skips synchronisation, which assumes the binding is read on the main thread only, from
     * onCreate and the observer.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginSuccessBinding.inflate(layoutInflater)
    }

    private val viewModel: LoginSuccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btAction.render(LargeButton.State.Green(getString(R.string.login_success_activity_action)))
        binding.btAction.setOnClick { viewModel.onActionClick() }

        viewModel.navigation.observe(this) {
            // When consume() returns null nothing happens, and only a Main result starts Home.
            when (it.consume()) {
                is LoginSuccessViewModel.Navigation.Main -> {
                    startActivity(Intent(this, HomeActivity::class.java))
                    // Finished so Back from Home does not return here.
                    finish()
                }

                null -> {}
            }
        }
    }
}
