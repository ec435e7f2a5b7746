/*
 * Displays prescription history from one flat list of HistoryItems, where each entry is a header,
 * an empty-state message, a recent prescription or a past prescription. setHistoryItems replaces
 * the list. getItemViewType maps each entry's subtype to a view type code. onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder casts the holder and the item back to
 * that same pair.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.PrescriptionHistoryEmptyStateBinding
import com.taltelin.mobile.databinding.PrescriptionHistoryHeaderBinding
import com.taltelin.mobile.databinding.PrescriptionHistoryItemBinding
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PastPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem

class PrescriptionHistoryAdapter(
    val listener: Action,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setHistoryItems fills this list, and positions index straight into it, so count, type,
     * id and binding all read the same contents.
     */
    private val historyItemList: MutableList<PrescriptionHistoryViewModel.HistoryItems>

    /**
     * Recent and past rows share one layout and one holder class, so both codes inflate
     * PrescriptionHistoryItemBinding. Any code that getItemViewType never returns throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        HEADER_VIEW_TYPE -> {
            val binding = PrescriptionHistoryHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            PrescriptionHistoryHeaderViewHolder(binding)
        }
        EMPTY_VIEW_TYPE -> {
            val binding = PrescriptionHistoryEmptyStateBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            PrescriptionHistoryEmptyViewHolder(binding)
        }
        RECENT_VIEW_TYPE, Past_VIEW_TYPE -> {
            val binding = PrescriptionHistoryItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            PrescriptionHistoryItemViewHolder(binding, listener)
        }
        else -> throw IllegalStateException("ViewType: $viewType Not supported")
    }

    /**
     * Branches on the same code that created the holder, so each cast matches. For example, a
     * Header at position 0 gives code 1, a header holder and a bindHeader call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items: PrescriptionHistoryViewModel.HistoryItems = historyItemList[position]

        when (getItemViewType(position)) {
            HEADER_VIEW_TYPE -> {
                val header = holder as PrescriptionHistoryHeaderViewHolder
                header.bindHeader(items as PrescriptionHistoryViewModel.HistoryItems.Header)
            }
            EMPTY_VIEW_TYPE -> {
                val empty = holder as PrescriptionHistoryEmptyViewHolder
                empty.bind(items as PrescriptionHistoryViewModel.HistoryItems.Empty)
            }
            RECENT_VIEW_TYPE -> {
                val prescriptionHistoryItemHolder = holder as PrescriptionHistoryItemViewHolder
                prescriptionHistoryItemHolder.bind(
                    items as PrescriptionHistoryViewModel.HistoryItems.RecentPrescriptionWrapper
                )
            }
            Past_VIEW_TYPE -> {
                val prescriptionHistoryItemHolder = holder as PrescriptionHistoryItemViewHolder
                prescriptionHistoryItemHolder.bind(
                    items as PrescriptionHistoryViewModel.HistoryItems.PastPrescriptionWrapper
                )
            }
        }
    }

    override fun getItemCount() = historyItemList.size

    /**
     * The when has no else branch, so it must cover every HistoryItems subtype. A new subtype
     * needs a code here and matching branches in both methods above.
     */
    override fun getItemViewType(position: Int) =
        when (historyItemList[position]) {
            is PrescriptionHistoryViewModel.HistoryItems.Header -> HEADER_VIEW_TYPE
            is PrescriptionHistoryViewModel.HistoryItems.Empty -> EMPTY_VIEW_TYPE
            is PrescriptionHistoryViewModel.HistoryItems.RecentPrescriptionWrapper -> RECENT_VIEW_TYPE
            is PrescriptionHistoryViewModel.HistoryItems.PastPrescriptionWrapper -> Past_VIEW_TYPE
        }

    // Stable ids are derived from the item's hash code
    override fun getItemId(position: Int) = historyItemList[position].hashCode().toLong()

    /**
     * Clears and refills the list, then redraws every row without per-item change notices. An
     * empty input leaves zero rows and adds no Empty entry.
     */
    fun setHistoryItems(list: List<PrescriptionHistoryViewModel.HistoryItems>) {
        historyItemList.clear()
        historyItemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only PrescriptionHistoryItemViewHolder receives these callbacks. Header and empty rows get
     * no listener.
     */
    interface Action {
        fun callPPS()

        fun onPastItemSelected(item: PastPrescriptionItem, realPosition: Int)

        fun onRecentItemSelected(item: RecentPrescriptionItem, realPosition: Int)

        fun openTrackingLink(link: String)
    }

    /**
     * The codes only need to differ from each other.
     */
    companion object {
        private const val HEADER_VIEW_TYPE = 1
        private const val EMPTY_VIEW_TYPE = 2
        private const val RECENT_VIEW_TYPE = 3
        private const val Past_VIEW_TYPE = 4
    }

    init {
        // Called here before any observer is registered, because RecyclerView rejects a change to
        // stable ids once the adapter has observers.
        setHasStableIds(true)
        historyItemList = ArrayList()
    }
}
