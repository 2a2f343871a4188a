/*
 * Runs a report screen where the user picks a category, picks a reader when the category is
 * Access, types a description and submits. ReportViewModel holds all the state. The activity only
 * renders its LiveData and forwards clicks and text changes back to it. Navigation arrives as
 * events that are consumed once each and that open bottom sheets, finish the screen or show a
 * toast with the failure message. An optional presence id from the launching intent is handed to
 * the view model before the observers attach.
 */
package com.tornedor.access.ui.report

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.tornedor.access.R
import com.tornedor.access.databinding.ActivityReportBinding
import com.tornedor.access.datasource.ReportCategory
import com.tornedor.access.datasource.getCategoryNameFromReportCategory
import com.tornedor.common.extension.makeShortToast
import com.tornedor.uicomponent.button.LargeLoadingButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReportBinding.inflate(layoutInflater)
    }
    private val viewModel: ReportViewModel by viewModels()

    /**
     * Resolves from the intent extras on first use; a missing extra or a non-String value gives
     * null, and initData then passes nothing on.
     */
    private val preSetPresenceId by lazy { intent.extras?.get(PARAM_PRE_SET_READER_PRESENCE) as? String }
    /**
     * Keeps the last limit from the view model so the text watcher can draw the counter; it stays
     * 0 until the first emission.
     */
    private var maxDescriptionLength = 0
    private var reportReaderBottomSheetFragment: ReportReaderBottomSheetFragment? = null
    private var reportCategoryBottomSheetFragment: ReportCategoryBottomSheetFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preset id reaches the view model before any observer is registered.
        initData()
        initObservers()
        initListeners()
    }

    override fun setView() = binding.root


    private fun initData() {
        preSetPresenceId?.let { viewModel.onPreSetPresenceId(it) }
    }

    private fun initObservers() {
        viewModel.maxDescriptionLength.observe(this) { integer ->
            maxDescriptionLength = integer
            // Appends to the existing filters instead of replacing them, so each emission adds one
            // more length cap.
            binding.etDescription.filters += InputFilter.LengthFilter(integer)
            binding.tvTextCount.visibility = View.VISIBLE
            // The counter starts at zero whatever is already typed; a limit of 500 shows "0/500".
            binding.tvTextCount.text = "0/$integer"
        }

        // A consumed event acts once; any other navigation type, or a null result, falls to the
        // empty else branch.
        viewModel.navigation.observe(this) { event ->
            when (val navigation = event.consume()) {
                is ReportViewModel.Navigation.Back -> finish()

                is ReportViewModel.Navigation.ShowReaderList -> {
                    val bottomSheet = ReportReaderBottomSheetFragment()
                    bottomSheet.show(supportFragmentManager, ReportReaderBottomSheetFragment.TAG)
                    reportReaderBottomSheetFragment = bottomSheet
                }

                is ReportViewModel.Navigation.ShowIssueType -> {
                    val bottomSheet = ReportCategoryBottomSheetFragment()
                    bottomSheet.show(supportFragmentManager, ReportCategoryBottomSheetFragment.TAG)
                    reportCategoryBottomSheetFragment = bottomSheet
                }

                is ReportViewModel.Navigation.ReportSuccess -> {
                    finish()
                }

                is ReportViewModel.Navigation.ReportFailed -> {
                    makeShortToast(navigation.message)
                }

                else -> {}
            }
        }
        viewModel.selectedReader.observe(this) {
            // Only the text is reset for null; the color set by an earlier selection stays.
            if (it == null) {
                binding.tvReader.text = getString(R.string.report_activity_unlock_reader_hint)
            } else {
                binding.tvReader.text = it.name
                binding.tvReader.setTextColor(getColor(R.color.white))
            }
        }

        viewModel.selectedReportCategory.observe(this) {
            if (it == null) {
                binding.tvCategory.text = getString(R.string.report_activity_type_hint)
            } else {
                binding.tvCategory.text = getCategoryNameFromReportCategory(it, this)
                binding.tvCategory.setTextColor(getColor(R.color.white))
            }
            // The reader row is shown only for the Access category and hidden for every other
            // category or for none.
            binding.containerReader.visibility =
                if (it is ReportCategory.Access) View.VISIBLE else View.GONE
        }

        // Both states keep the same label; only the button state changes.
        viewModel.actionEnabled.observe(this) {
            if (it) {
                binding.btAction.render(LargeLoadingButton.State.Active(getString(R.string.report_activity_action)))
            } else {
                binding.btAction.render(LargeLoadingButton.State.InActive(getString(R.string.report_activity_action)))
            }
        }
    }

    private fun initListeners() {
        binding.containerCategory.setOnClickListener {
            viewModel.onIssueTypeClick()
        }
        binding.containerReader.setOnClickListener {
            viewModel.onReaderListClick()
        }
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The view model gets the trimmed text, and the counter shows the trimmed length
                // while the length filter counts raw characters, so "  hi " shows "2/500".
                viewModel.onDescriptionEnter(s.toString().trim())
                binding.tvTextCount.text = "${s.toString().trim().length}/$maxDescriptionLength"
            }

        })
        // The outcome returns through the navigation observer as ReportSuccess, which closes the
        // screen, or ReportFailed, which shows a toast.
        binding.btAction.setOnClick {
            viewModel.onSubmit()
        }
        binding.ivBack.setOnClickListener {
            viewModel.onBack()
        }
    }

    companion object {
        /**
         * Intent extra key read by preSetPresenceId as a String.
         */
        const val PARAM_PRE_SET_READER_PRESENCE = "PARAM_PRE_SET_READER_PRESENCE"
    }
}
