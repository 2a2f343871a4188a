/*
 * Shows a list of report categories and records the user's choice. Category data and the current
 * selection come from an activity-scoped ReportViewModel, which is shared with the host activity.
 * A tap sends the row position to that model and then notifies a fragment-scoped model. That
 * fragment-scoped model's navigation event is what dismisses the sheet, as does the cancel button.
 */
package com.tornedor.access.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornedor.access.databinding.FragmentReportCategoryBinding
import com.tornedor.access.databinding.ItemReportFragmentSelectLayoutBinding
import com.tornedor.access.datasource.ReportCategory
import com.tornedor.access.datasource.getCategoryNameFromReportCategory
import com.tornedor.common.extension.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportCategoryBottomSheetFragment() : Hilt_ReportCategoryBottomSheetFragment() {
    override val binding by viewBinding { FragmentReportCategoryBinding.inflate(requireActivity().layoutInflater) }
    private val activityViewModel by activityViewModels<ReportViewModel>()
    private val fragmentViewModel by viewModels<ReportCategoryBottomSheetViewModel>()

    private val adapter by lazy {
        ReportCategoryAdapter(
            onItemSelect = ::onSelectCategory
        )
    }
    private var selectedReportCategory: ReportCategory? = null

    /**
     * The shared activity model is told first, then the fragment model, whose Back event is the
     * only path here that leads to dismiss().
     */
    private fun onSelectCategory(pos: Int) {
        activityViewModel.onSelectCategory(pos)
        fragmentViewModel.onCategorySelect()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The parent call comes first, so the setup steps below run after it.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        initUi()
        initObservers()
        initListeners()

        return v
    }

    private fun initUi() {
        binding.rvList.adapter = adapter
    }

    private fun initListeners() {
        binding.tvCancel.setOnClickListener { fragmentViewModel.onCancel() }
    }

    private fun initObservers() {
        fragmentViewModel.navigation.observe(this) {
            // Each event is consumed once, and an already consumed event yields null and is
            // skipped, so a redelivered event does not dismiss the sheet twice.
            when (it.consume() ?: return@observe) {
                ReportCategoryBottomSheetViewModel.Navigation.Back -> dismiss()
            }
        }

        // The value is only cached here and does not resubmit the list. Check marks are worked out
        // from whatever value is held when issueCategoryData next emits.
        activityViewModel.selectedReportCategory.observe(this) {
            selectedReportCategory = it
        }

        activityViewModel.issueCategoryData.observe(this) {
            // Each category's display name, paired with whether it is the currently selected one
            adapter.submitList(it.map { category ->
                getCategoryNameFromReportCategory(category, requireContext()) to (category == selectedReportCategory)
            })
        }
    }

    private class ReportCategoryAdapter(val onItemSelect: (pos: Int) -> Unit) :
        ListAdapter<Pair<String, Boolean>, ReportCategoryAdapter.ReportCategoryViewHolder>(
            diffCallback
        ) {

        class ReportCategoryViewHolder(val binding: ItemReportFragmentSelectLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The position is captured at bind time and passed back unchanged, so it indexes the
             * same list the activity model supplied.
             */
            fun bind(item: Pair<String, Boolean>, selectListener: (pos: Int) -> Unit, pos: Int) {
                Unit.apply {
                    binding.ivCheck.isVisible = item.second
                    binding.tvContent.text = item.first
                    binding.tvContent.setOnClickListener {
                        selectListener.invoke(pos)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ) = ReportCategoryViewHolder(
            ItemReportFragmentSelectLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        override fun onBindViewHolder(holder: ReportCategoryViewHolder, position: Int) {
            holder.bind(getItem(position), onItemSelect, position)
        }
    }

    companion object {
        /**
         * The class's fully qualified name.
         */
        val TAG: String = ReportCategoryBottomSheetFragment::class.java.name

        private val diffCallback = object : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
            override fun areItemsTheSame(
                oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>
            ): Boolean {
                // Whole pairs are compared, so ("Spam", false) becoming ("Spam", true) counts as a
                // different item rather than a changed one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>
            ): Boolean {
                // With item identity already meaning full equality, this returns the same result
                // for every pair that reaches it.
                return oldItem == newItem
            }

        }
    }
}
