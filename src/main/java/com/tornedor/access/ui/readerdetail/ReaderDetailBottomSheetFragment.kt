/*
 * Shows one reader's presence in a bottom sheet: its name, an access icon, an unlock button and a
 * tap-in section, for the presence id passed in the arguments. onCreateView hands that id to the
 * fragment-scoped view model, then styles the views, wires the clicks and starts observing.
 * Unlock, refresh and close go to the fragment view model, while refresh and report also reach the
 * activity-scoped HomeViewModel. Observers redraw from each StatusPresence and react to one-shot
 * navigation events by closing the sheet or starting and stopping the refresh spin.
 */
package com.tornedor.access.ui.readerdetail

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.FragmentReaderDetailBinding
import com.tornedor.access.sdk.StatusPresence
import com.tornedor.access.sdk.UnlockStatus
import com.tornedor.access.sdk.model.presence.AccessStatus
import com.tornedor.access.ui.main.HomeViewModel
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel.Navigation
import com.tornedor.common.extension.args
import com.tornedor.common.extension.viewBinding
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReaderDetailBottomSheetFragment : Hilt_ReaderDetailBottomSheetFragment() {

    companion object {
        val TAG: String = ReaderDetailBottomSheetFragment::class.java.name

        private const val ARG_PRESENCE_ID = "ARG_PRESENCE_ID"
        /**
         * The id goes into the arguments bundle, so it is still there when the fragment is
         * recreated; the presenceId delegate reads it back.
         */
        fun newInstance(presenceId: String) =
            ReaderDetailBottomSheetFragment().apply {
                arguments = bundleOf(ARG_PRESENCE_ID to presenceId)
            }
    }

    /**
     * Inflated with the activity's inflater and no parent, not with the inflater passed to
     * onCreateView.
     */
    override val binding: FragmentReaderDetailBinding by viewBinding {
        FragmentReaderDetailBinding.inflate(
            requireActivity().layoutInflater,
        )
    }

    /**
     * Scoped to the host activity, so refresh and report calls reach the home screen's shared
     * state; the next view model lives only as long as this fragment.
     */
    private val activityViewModel: HomeViewModel by activityViewModels()
    private val fragmentViewModel: ReaderDetailBottomSheetViewModel by viewModels()
    private val presenceId: String by args(ARG_PRESENCE_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The id is handed over before observers attach; the observers still receive the current
        // value once they are registered.
        fragmentViewModel.onPresenceId(presenceId)
        initUi()
        initListeners()
        initObservers()
        return view
    }

    private fun initUi() {
        // OR-ing keeps the existing paint flags and adds only the underline.
        binding.tvReport.paintFlags =
            binding.tvReport.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initObservers() {
        // These are LiveData observers, tied to the fragment's own lifecycle; click handlers are
        // set in initListeners.
        fragmentViewModel.statusPresence.observe(this) {
            renderPresence(it)
        }
        fragmentViewModel.navigation.observe(this) { event ->
            when (event.consume()) {
                is Navigation.Back -> close()
                is Navigation.Refreshing -> {
                    startRefresh()
                }
                is Navigation.Refreshed -> {
                    stopRefresh()
                }
                is Navigation.Report -> Unit
                null -> Unit
            }
        }
    }

    private fun startRefresh() {
        // Spins around the icon's centre (0.5 of its own width and height), one full turn per
        // second, and repeats until stopRefresh clears it.
        val rotate =
            RotateAnimation(
                0f,
                360f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
            ).apply {
                duration = 1000L
                repeatCount = RotateAnimation.INFINITE
            }
        binding.ivRefresh.startAnimation(rotate)
    }

    private fun stopRefresh() {
        // Clearing is the only thing that ends the infinite rotation from startRefresh.
        binding.ivRefresh.clearAnimation()
    }

    private fun renderPresence(presence: StatusPresence) {
        binding.tvReader.text = presence.presence.name
        when (presence.presence.accessStatus) {
            is AccessStatus.Granted -> binding.ivPermission.setImageResource(R.drawable.ic_access_green)
            is AccessStatus.Denied -> binding.ivPermission.setImageResource(R.drawable.ic_access_red)
            is AccessStatus.Restricted -> binding.ivPermission.setImageResource(R.drawable.ic_access_yellow)
        }

        // Any Granted subtype shows the action button; only TapInAndManual also shows the tap-in
        // container.
        if (presence.presence.accessStatus is AccessStatus.Granted) {
            binding.btAction.visibility = View.VISIBLE
        } else {
            binding.btAction.visibility = View.GONE
        }

        if (presence.presence.accessStatus is AccessStatus.Granted.TapInAndManual) {
            binding.containerTapin.visibility = View.VISIBLE
        } else {
            binding.containerTapin.visibility = View.GONE
        }

        when (presence.status) {
            is UnlockStatus.UnlockSuccess -> {
                binding.btAction.alpha = 1f
                // On success the two buttons cross-fade over 500 ms: the action button goes from 1
                // to 0 while the unlocked button goes from 0.4 to 1.
                binding.btAction.animate().also { animate ->
                    animate.alpha(0f)
                    animate.duration = 500L
                }.start()

                binding.btUnlocked.alpha = 0.4f
                binding.btUnlocked.animate().also { animate ->
                    animate.alpha(1f)
                    animate.duration = 500L
                }.start()
            }
            // The button shows its loader from the tap itself.
            is UnlockStatus.Unlocking -> Unit
            is UnlockStatus.Normal, is UnlockStatus.UnlockFailed -> {
                // Hides the unlocked button and restores the action button at full opacity with
                // the unlock label, undoing the success fade so a failed attempt can be retried.
                binding.btUnlocked.alpha = 0f
                binding.btAction.alpha = 1f
                binding.btAction.render(LargeLoadingButton.State.Active(getString(R.string.reader_detail_unlock)))
            }
        }
    }

    private fun initListeners() {
        binding.btAction.setOnClick {
            fragmentViewModel.onAction()
        }
        binding.ivRefresh.setOnClickListener {
            // Refresh is sent to both view models, so this sheet and the activity's data reload
            // together.
            fragmentViewModel.onRefresh()
            activityViewModel.onRefresh()
        }
        binding.ivCancel.setOnClickListener {
            fragmentViewModel.onClose()
        }
        binding.tvReport.setOnClickListener {
            // The report is handled by the activity view model with this presence id, so the
            // fragment itself ignores Navigation.Report.
            activityViewModel.onReaderReport(presenceId)
        }
    }
}
