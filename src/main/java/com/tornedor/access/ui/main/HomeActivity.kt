/*
 * Runs the home screen: it shows the list from HomeViewModel and turns the view model's one-shot
 * navigation events into screen changes, upgrade dialogs and an APK install. A swipe or a new
 * intent calls onRefresh, and the spinner stays on until a RefreshSuccess or RefreshFailed event
 * turns it off. While an upgrade dialog is open, its binding is kept so that the ApkDownloaded
 * event can reset the dialog's action button before the installer starts.
 */
package com.tornedor.access.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityMainBinding
import com.tornedor.access.databinding.AlertDialogBinding
import com.tornedor.access.extension.uriFromFile
import com.tornedor.access.ui.main.HomeViewModel.Navigation
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetFragment
import com.tornedor.access.ui.report.ReportActivity
import com.tornedor.access.ui.setting.SettingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Inflated on first access; NONE skips locking, so the binding must only be touched from the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Item clicks go straight to viewModel.onListItemClick, which may answer with a ReaderDetail
     * or ReaderReport event.
     */
    private val adapter: HomeListAdapter by lazy { HomeListAdapter(viewModel::onListItemClick) }

    /**
     * Null when no upgrade dialog has been shown or after it was cancelled, so the safe calls in
     * the ApkDownloaded branch do nothing then.
     */
    private var upgradeDialogBinding: AlertDialogBinding? = null

    companion object {
        /**
         * End position of the refresh spinner, in pixels, passed to setProgressViewOffset.
         */
        private const val SWIPE_PROGRESS_OFFSET = 150
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initObserver()
    }

    private fun initUi() {
        binding.rvList.adapter = adapter

        binding.swipe.setOnRefreshListener { viewModel.onRefresh() }
        binding.swipe.setProgressViewOffset(false, 0, SWIPE_PROGRESS_OFFSET)
    }

    /**
     * Each intent delivered to the running instance starts a fresh refresh with the spinner
     * visible.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setSwipe()
    }

    override fun setView(): View = binding.root

    private fun initObserver() = with(viewModel) {
        navigation.observe(this@HomeActivity) {
            // Each event passes through consume(), and any Navigation type not matched below falls
            // into the empty else branch.
            when (val navigation = it.consume()) {
                is Navigation.Setting -> startActivity(Intent(this@HomeActivity, SettingActivity::class.java))
                is Navigation.RefreshSuccess, is Navigation.RefreshFailed -> binding.swipe.isRefreshing = false
                is Navigation.ForceUpgrade -> showUpgrade(true)
                is Navigation.Upgrade -> showUpgrade(false)
                // Update
                is Navigation.ApkDownloaded -> {
                    upgradeDialogBinding?.btAction?.backToActive()
                    installApk(navigation.file)
                }
                // Detail
                is Navigation.ReaderDetail -> {
                    ReaderDetailBottomSheetFragment.newInstance(navigation.presenceId)
                        .show(supportFragmentManager, ReaderDetailBottomSheetFragment.TAG)
                }
                // Report
                is Navigation.ReaderReport -> {
                    val intent = Intent(this@HomeActivity, ReportActivity::class.java)
                    intent.putExtra(ReportActivity.PARAM_PRE_SET_READER_PRESENCE, navigation.presenceId)
                    startActivity(intent)
                }
                else -> {}
            }
        }

        signal.observe(this@HomeActivity) {
            // GONE hides the animation and also takes it out of the layout.
            binding.animation.visibility = if (it) View.VISIBLE else View.GONE
        }

        uiListLiveData.observe(this@HomeActivity) {
            with(adapter) {
                submitList(it)
                // Forces a full rebind even when submitList finds no item changes.
                notifyDataSetChanged()
            }
        }

    }

    private fun setSwipe() {
        // Deferred to the swipe view's queue; the spinner is turned off again only by a refresh
        // result event.
        binding.swipe.post {
            viewModel.onRefresh()
            binding.swipe.isRefreshing = true
        }
    }

    private fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            uriFromFile(file),
            "application/vnd.android.package-archive"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the installer read the content URI built by uriFromFile.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If no app can handle the package archive, the exception is swallowed and nothing is
        // shown.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // install Fail
        }
    }

    private fun showUpgrade(force: Boolean) {
        // A forced upgrade gets the force title and an empty dismiss text, and it flips all three
        // !force arguments; cancelling clears the stored binding.
        upgradeDialogBinding = showAlertDialog(
            imageRes = R.drawable.app_upgrade_banner,
            title = getString(if (force) R.string.app_upgrade_force_title else R.string.app_upgrade_title),
            content = getString(R.string.app_upgrade_content),
            actionText = getString(R.string.app_upgrade_action),
            dismissText =  if (force) "" else getString(R.string.app_upgrade_cancel),
            onAction = { viewModel.downloadApk() },
            onCancel = { upgradeDialogBinding = null },
            !force,
            true,
            !force
        )
    }

}
