/*
 * Shows a bottom sheet that lists readers from the activity-scoped ReportViewModel and marks with
 * a check the one whose presenceId matches the selected reader. On creation it attaches the
 * adapter, requests the reader list, and then observes navigation, selection and list data. Each
 * list emission is turned into name and checked pairs and submitted to the adapter. A tapped row
 * sends its adapter position to the activity view model and notifies the fragment view model, and
 * a Back navigation event from that view model dismisses the sheet.
 */
package com.tornedor.access.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornedor.access.databinding.FragmentReportReaderBinding
import com.tornedor.access.databinding.ItemReportFragmentSelectLayoutBinding
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.common.extension.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportReaderBottomSheetFragment : Hilt_ReportReaderBottomSheetFragment() {
    /**
     * Check marks are computed from this value only when readerListData emits, so changing it
     * alone does not rebind any rows.
     */
    private var selectedReportReader: ExternalPresence? = null

    override val binding by viewBinding { FragmentReportReaderBinding.inflate(requireActivity().layoutInflater) }

    private val activityViewModel: ReportViewModel by activityViewModels()
    private val fragmentViewModel: ReportReaderBottomSheetViewModel by viewModels()

    private val adapter by lazy { ReportReaderAdapter(::onSelectReader) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The init steps run on the view that super returns, and the reader list is requested
        // before the observers exist; a LiveData observer still receives the latest value held
        // when it subscribes.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            initUi()
            initData()
            initObservers()
            initListeners()
        }
    }

    private fun initData() {
        activityViewModel.getReaderList()
    }

    private fun initUi() {
        binding.rvList.adapter = adapter
    }

    private fun initListeners() {
        binding.tvCancel.setOnClickListener {
            fragmentViewModel.onCancel()
        }
    }

    /**
     * All three observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
     */
    private fun initObservers() {
        // Any result of consume() other than Back is ignored.
        fragmentViewModel.navigation.observe(this) { event ->
            when (event.consume()) {
                is ReportReaderBottomSheetViewModel.Navigation.Back -> dismiss()
                else -> {}
            }
        }

        activityViewModel.selectedReader.observe(this) { selectedReader ->
            selectedReportReader = selectedReader
        }

        // Readers A with id 1 and B with id 2, with id 2 selected, become [("A", false), ("B",
        // true)]. With nothing selected the comparison is against null, so a row is checked only
        // if its presenceId is null.
        activityViewModel.readerListData.observe(this) { data ->
            adapter.submitList(data.map { it.name to (it.presenceId == selectedReportReader?.presenceId) })
        }
    }

    /**
     * The position indexes the submitted list, which maps readerListData one to one and in order,
     * so it is also the index into the activity's reader list.
     */
    private fun onSelectReader(position: Int) {
        activityViewModel.onSelectReader(position)
        fragmentViewModel.onReaderSelect()
    }

    private class ReportReaderAdapter(
        val onItemSelect: (Int) -> Unit
    ) : ListAdapter<Pair<String, Boolean>, ReportReaderAdapter.ReportReaderViewHolder>(diffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportReaderAdapter.ReportReaderViewHolder {
            return ReportReaderViewHolder(
                ItemReportFragmentSelectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ReportReaderAdapter.ReportReaderViewHolder, position: Int) {
            holder.bind(getItem(position), onItemSelect, position)
        }

        class ReportReaderViewHolder(val binding: ItemReportFragmentSelectLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Pair<String, Boolean>, selectListener: (Int) -> Unit, position: Int) {
                // Unchecked rows use GONE, so the icon takes no space.
                binding.ivCheck.visibility = if (item.second) View.VISIBLE else View.GONE
                binding.tvContent.text = item.first
                binding.tvContent.setOnClickListener {
                    // The position is read at tap time, so a row moved by a list update passes its
                    // current index into the activity's reader list.
                    selectListener.invoke(bindingAdapterPosition)
                }
            }
        }
    }


    companion object {
        val TAG: String = ReportReaderBottomSheetFragment::class.java.name
        /**
         * Whole pairs are compared as identity, so a row whose checked flag flips counts as a
         * removal plus an insertion rather than a change. Two readers with the same name and flag
         * count as the same item.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
            override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>): Boolean {
                return oldItem == newItem
            }

        }
    }
}
