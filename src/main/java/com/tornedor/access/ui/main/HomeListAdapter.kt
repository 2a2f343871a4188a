/*
 * Renders the home screen list of header, organisation, reader and tail rows from ReaderListUiData
 * items, and turns taps into HomeListAction callbacks. getItemViewType maps each item's subclass
 * to one of four view-type constants, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder passes only the position to the holder, which reads its own item through the
 * adapter's getItem or currentList. The holders are inner classes, so they share the adapter's
 * onItemClick and list. DiffCallback decides which rows persist across list submissions, keyed by
 * organisation id or presence id.
 */
package com.tornedor.access.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.tornedor.access.R
import com.tornedor.access.databinding.ItemHeaderBinding
import com.tornedor.access.databinding.ItemOrgBinding
import com.tornedor.access.databinding.ItemReaderBinding
import com.tornedor.access.databinding.ItemTailBinding
import com.tornedor.access.sdk.StatusPresence
import com.tornedor.access.sdk.UnlockStatus
import com.tornedor.access.sdk.model.presence.AccessStatus
import com.tornedor.uicomponent.button.SmallLoadingButton
import com.tornedor.uicomponent.inflater

class HomeListAdapter(
    val onItemClick: (HomeListAction) -> Unit
) : ListAdapter<HomeViewModel.ReaderListUiData, HomeListAdapter.MainAdapterViewHolder>(DiffCallback()) {

    /**
     * Any view type other than the four constants falls back to an empty tail row, matching the
     * fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainAdapterViewHolder =
            when (viewType) {
                TYPE_HEADER -> HeaderItemViewHolder(
                    ItemHeaderBinding.inflate(parent.inflater(), parent, false)
                )
                TYPE_ORG -> OrgItemViewHolder(
                    ItemOrgBinding.inflate(parent.inflater(), parent, false)
                )
                TYPE_READER -> ReaderItemViewHolder(
                    ItemReaderBinding.inflate(parent.inflater(), parent, false)
                )
                TYPE_TAIL -> TailItemViewHolder(
                    ItemTailBinding.inflate(parent.inflater(), parent, false)
                )
                else -> TailItemViewHolder(
                    ItemTailBinding.inflate(parent.inflater(), parent, false)
                )
            }

    override fun onBindViewHolder(holder: MainAdapterViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Any subclass not listed here is drawn as an empty tail row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HomeViewModel.ReaderListUiData.ReaderOrg -> TYPE_ORG
        is HomeViewModel.ReaderListUiData.Presence -> TYPE_READER
        is HomeViewModel.ReaderListUiData.Header -> TYPE_HEADER
        is HomeViewModel.ReaderListUiData.Tail -> TYPE_TAIL
        else -> TYPE_TAIL
    }

    /**
     * Base holder whose bind takes the adapter position rather than the item, so each subclass
     * casts getItem(position) to the type its view type implies.
     */
    abstract inner class MainAdapterViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(position: Int)
    }

    inner class TailItemViewHolder(val binding: ItemTailBinding): MainAdapterViewHolder(binding) {
        /**
         * Tail rows carry no data, so binding leaves the inflated layout unchanged.
         */
        override fun bind(position: Int) {
        }
    }

    inner class HeaderItemViewHolder(val binding: ItemHeaderBinding): MainAdapterViewHolder(binding) {
        override fun bind(position: Int) {
            // Only the profile image is clickable, not the whole header row, and the action
            // carries no data.
            binding.civProfile.setOnClickListener {
                onItemClick(HomeListAction.Header)
            }
        }
    }

    inner class OrgItemViewHolder(val binding: ItemOrgBinding): MainAdapterViewHolder(binding) {
        override fun bind(position: Int) {
            // The cast holds because getItemViewType yields TYPE_ORG only for ReaderOrg items.
            val data = getItem(position) as HomeViewModel.ReaderListUiData.ReaderOrg
            val org = data.org

            binding.apply {
                tvOrg.text = org.name

                // image is Glide's target when a photo is set and null otherwise, so the default
                // banner below applies only when org.photo is null.
                val image = org.photo?.let {
                    Glide
                        .with(root.context)
                        .load(it)
                        .into(ivOrg)
                }

                if (image == null) {
                    ivOrg.setImageResource(R.drawable.default_org_banner)
                }

                root.setOnClickListener {
                    onItemClick(HomeListAction.Org(org.id))
                }
            }
        }
    }

    inner class ReaderItemViewHolder(val binding: ItemReaderBinding): MainAdapterViewHolder(binding) {
        override fun bind(position: Int) {
            // The cast holds because getItemViewType yields TYPE_READER only for Presence items.
            val data = getItem(position) as HomeViewModel.ReaderListUiData.Presence
            val statusPresence = data.statusPresence

            binding.apply {
                root.setOnClickListener {
                    onItemClick(HomeListAction.Reader(statusPresence.presence.presenceId))
                }

                // Default background for a reader row, which renderBackground below replaces based
                // on the neighbouring rows.
                itemReaderContainer.setBackgroundResource(R.drawable.bg_item_reader_bottom_round)

                ivReader.setImageResource(R.drawable.ic_reader_white)

                tvReader.text = statusPresence.presence.name

                btUnlock.setOnClick {
                    onItemClick(HomeListAction.Unlock(statusPresence.presence.presenceId))
                }

                renderBackground(this, position)

                // Only Granted shows the unlock buttons. Denied and Restricted hide both buttons
                // and show a status text. Any other status changes none of these three views, so
                // they keep whatever the previous bind of this recycled view set.
                when (statusPresence.presence.accessStatus) {
                    is AccessStatus.Granted -> {
                        tvStatus.visibility = View.INVISIBLE
                        btUnlocked.visibility = View.VISIBLE
                        btUnlock.visibility = View.VISIBLE
                    }
                    is AccessStatus.Denied -> {
                        tvStatus.visibility = View.VISIBLE
                        btUnlocked.visibility = View.INVISIBLE
                        btUnlock.visibility = View.INVISIBLE
                        tvStatus.text = root.context.getString(R.string.item_reader_status_deny)
                    }
                    is AccessStatus.Restricted -> {
                        tvStatus.setText(root.context.getString(R.string.item_reader_status_restricted))
                        tvStatus.visibility = View.VISIBLE
                        btUnlocked.visibility = View.INVISIBLE
                        btUnlock.visibility = View.INVISIBLE
                    }
                    else -> {
                    }
                }

                // Which unlock button is seen is set here through alpha, separately from the
                // visibility set above. Any status other than success or unlocking resets the row
                // to the idle unlock button.
                when (statusPresence.status) {
                    is UnlockStatus.UnlockSuccess -> renderUnlockSuccess()
                    is UnlockStatus.Unlocking -> renderUnlocking()
                    else -> renderNormal()
                }
            }
        }

        // Chooses the row background and divider from whether the neighbouring rows are readers too.
        private fun renderBackground(binding: ItemReaderBinding, position: Int) = with(binding) {
            // For a list Header, Org, A, B, C, Tail: A (previous Org, next B) gets the rect
            // background with a divider. B (both neighbours are readers) gets bg_item_reader with
            // a divider. C (next is Tail) gets bottom_round without a divider. A lone reader
            // between Org and Tail gets bot_round without a divider.
            val previous = position - 1
            val next = position + 1
            // This row starts a run of readers, so its shape depends only on whether another
            // reader follows.
            if (currentList[previous] !is HomeViewModel.ReaderListUiData.Presence) {
                // Comparing next with the list size keeps the last item in the list from indexing
                // past the end.
                if (next != currentList.size && currentList[next] is HomeViewModel.ReaderListUiData.Presence) {
                    itemReaderContainer.setBackgroundResource(R.drawable.bg_item_reader_rect)
                    itemReaderDivider.visibility = View.VISIBLE
                } else {
                    itemReaderContainer.setBackgroundResource(R.drawable.bg_item_reader_bot_round)
                    itemReaderDivider.visibility = View.GONE
                }
            } else {
                // Here the previous row is a reader, so this row is in the middle or at the end of
                // a run.
                when {
                    next < currentList.size && currentList[next] is HomeViewModel.ReaderListUiData.Presence -> {
                        itemReaderDivider.visibility = View.VISIBLE
                        itemReaderContainer.setBackgroundResource(R.drawable.bg_item_reader)
                    }
                    previous >= 0 && currentList[previous] !is HomeViewModel.ReaderListUiData.Presence -> {
                        itemReaderContainer.setBackgroundResource(R.drawable.bg_item_reader_bot_round)
                        itemReaderDivider.visibility = View.GONE
                    }
                    else -> {
                        // Last reader of a run, or the last item in the list, which gets a rounded
                        // bottom and no divider.
                        itemReaderContainer.setBackgroundResource(R.drawable.bg_item_reader_bottom_round)
                        itemReaderDivider.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Idle state: hides the success button by alpha and shows the unlock button as active with
         * its label.
         */
        private fun renderNormal() = with(binding) {
            btUnlocked.alpha = 0f
            btUnlock.alpha = 1f

            btUnlock.render(SmallLoadingButton.State.Active(root.context.getString(R.string.main_activity_reader_unlock_action)))
        }

        /**
         * Cross-fades over 500 ms: the unlock button fades from 1 to 0 while the unlocked button
         * fades from 0.4 to 1.
         */
        private fun renderUnlockSuccess() = with(binding) {
            btUnlock.alpha = 1f
            btUnlock.animate().alpha(0f).setDuration(500).start()

            btUnlocked.alpha = 0.4f
            btUnlocked.animate().alpha(1f).setDuration(500).start()
        }

        private fun renderUnlocking() = with(binding) {
            btUnlocked.alpha = 0f
            btUnlock.alpha = 1f

            // Checked first so that rebinding during an unlock, for example after a list update,
            // doesn't call setLoading again on a button that already reports loading.
            if (btUnlock.isLoading().not()) {
                btUnlock.setLoading()
            }
        }
    }

    /**
     * Actions sent to onItemClick. Reader (row tap) and Unlock (button tap) both carry the
     * presence id, Org carries the organisation id, and Header carries nothing.
     */
    sealed class HomeListAction {
        object Header: HomeListAction()
        data class Org(val orgId: String): HomeListAction()
        data class Reader(val presenceId: String): HomeListAction()
        data class Unlock(val presenceId: String): HomeListAction()
    }

    class DiffCallback : DiffUtil.ItemCallback<HomeViewModel.ReaderListUiData>() {

        override fun areItemsTheSame(
            oldItem: HomeViewModel.ReaderListUiData,
            newItem: HomeViewModel.ReaderListUiData
        ): Boolean {
            // Only organisations and presences have identities. Header, tail and mixed-type pairs
            // return false, so DiffUtil treats a header or tail as removed and reinserted on each
            // new list.
            return when {
                oldItem is HomeViewModel.ReaderListUiData.ReaderOrg &&
                    newItem is HomeViewModel.ReaderListUiData.ReaderOrg ->
                    oldItem.org.id == newItem.org.id
                oldItem is HomeViewModel.ReaderListUiData.Presence &&
                    newItem is HomeViewModel.ReaderListUiData.Presence ->
                    oldItem.statusPresence.presence.presenceId ==
                        newItem.statusPresence.presence.presenceId
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: HomeViewModel.ReaderListUiData,
            newItem: HomeViewModel.ReaderListUiData
        ): Boolean {
            // Called only for pairs that passed areItemsTheSame. Equality of the whole item,
            // including unlock status, decides whether the row is rebound.
            return oldItem == newItem
        }
    }

    companion object {

        /**
         * View-type ids returned by getItemViewType and matched in onCreateViewHolder; within this
         * adapter they only need to be distinct.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ORG = 1
        private const val TYPE_READER = 2
        private const val TYPE_TAIL = 3
    }
}
