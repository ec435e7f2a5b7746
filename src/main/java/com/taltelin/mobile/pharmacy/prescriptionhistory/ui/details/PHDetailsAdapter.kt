/*
 * Renders a mixed list of FillDetailItem values (headers, detail rows and refill events) in a
 * RecyclerView. setList replaces the whole list. getItemViewType maps each item's class to a type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both item
 * and holder by that same constant. Taps on refill rows report an adapter position, which is
 * turned back into an item here and passed to the Action listener.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PresHistoryDetailsHeaderBinding
import com.taltelin.mobile.databinding.PrescHistoryFillDetailsHolderBinding
import com.taltelin.mobile.databinding.PrescHistoryPrescriptionDetailHolderBinding

/**
 * The listener is told which refill event was tapped.
 */
class PHDetailsAdapter(private val listener: Action) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and filled only through setList.
     */
    private val detailsList = mutableListOf<PrescriptionHistoryDetailsViewModel.FillDetailItem>()

    /**
     * Copies the elements, so later changes to the caller's list do not affect what is shown.
     * notifyDataSetChanged then rebinds every row without diffing.
     */
    fun setList(details: List<PrescriptionHistoryDetailsViewModel.FillDetailItem>) {
        detailsList.clear()
        detailsList.addAll(details)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so the else branch throws only if a new constant is
        // added without a holder for it.
        return when (viewType) {
            HEADER_TYPE -> DetailHeaderViewHolder(
                PresHistoryDetailsHeaderBinding.inflate(inflater, parent, false)
            )
            DETAIL_ITEM -> DetailItemsViewHolder(
                PrescHistoryFillDetailsHolderBinding.inflate(inflater, parent, false)
            )
            // The holder receives a method reference, so it reports only a position, and the
            // adapter looks up the item.
            REFILL_EVENT -> RefillEventViewHolder (
                PrescHistoryPrescriptionDetailHolderBinding.inflate(inflater, parent, false),
                this::onRefillEventClicked
            )
            else -> throw IllegalStateException("View Type Not Supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the view type was derived from the class of the same element at
        // this position.
        when(getItemViewType(position)) {
            HEADER_TYPE -> {
                (detailsList[position] as PrescriptionHistoryDetailsViewModel.FillDetailItem.Header).also {
                    (holder as DetailHeaderViewHolder).bindHeader(it.headerText)
                }
            }
            DETAIL_ITEM -> {
                (detailsList[position] as PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper).also {
                    (holder as DetailItemsViewHolder).bind(it)
                }
            }
            REFILL_EVENT -> {
                (detailsList[position] as PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent).also{
                    (holder as RefillEventViewHolder).bind(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return detailsList.size
    }

    /**
     * The id is taken from the item's hashCode, so two equal items get the same id.
     */
    override fun getItemId(position: Int): Long {
        return detailsList[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // This is a when expression with no else branch, so the compiler requires these three
        // cases to cover every FillDetailItem subtype.
        return when(detailsList[position]) {
            is PrescriptionHistoryDetailsViewModel.FillDetailItem.Header -> HEADER_TYPE
            is PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper -> DETAIL_ITEM
            is PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent -> REFILL_EVENT
        }
    }

    inner class DetailHeaderViewHolder(
        binding: PresHistoryDetailsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.phDetailsHeader

        fun bindHeader(headerText: String) {
            title.text = headerText
        }
    }

    inner class DetailItemsViewHolder(
        binding: PrescHistoryFillDetailsHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.phFillTitle
        val body: TextView = binding.phFillBody
        val phoneNum: TextView = binding.phPhoneNumber

        fun bind(detail: PrescriptionHistoryDetailsViewModel.FillDetailItem.DetailsItemWrapper) {
            title.text = detail.title
            body.text = detail.body
            // Holders are recycled, so the else branch must set VISIBLE again after an earlier
            // bind may have hidden the view.
            if (detail.phoneNum.isNullOrEmpty()) {
                phoneNum.visibility = View.GONE
            } else {
                phoneNum.text = detail.phoneNum
                // Turns phone numbers in the text into tappable dial links.
                LinkifyCompat.addLinks(phoneNum, Linkify.PHONE_NUMBERS)
                phoneNum.visibility = View.VISIBLE
            }
        }
    }

    inner class RefillEventViewHolder(
        private val binding: PrescHistoryPrescriptionDetailHolderBinding,
        val onRefillEventSelected: (position: Int) -> Unit,
    ): RecyclerView.ViewHolder(binding.root) {
        private val fillDate = binding.phPrescDetailDate
        private val amountPaid = binding.phPrescDetailAmt

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so rows
                // that have moved still report their current index. NO_POSITION appears while the
                // item is removed or a layout is pending.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onRefillEventSelected(position)
                }
            }
        }

        fun bind(refillEvent: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent) {
            fillDate.text = refillEvent.fillDate
            // The amount is inserted as the format argument of the dollar-sign string resource.
            amountPaid.text = binding.root.context.getString(
                R.string.prescription_history_dollar_sign,
                refillEvent.amountPaid
            )
        }
    }

    /**
     * The position indexes detailsList directly. The cast holds because only RefillEventViewHolder
     * calls this method, and only for refill rows.
     */
    private fun onRefillEventClicked(position: Int) {
        listener.showFillDetailsFromRefillEvent(
            detailsList[position] as PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent
        )
    }

    interface Action {
        fun showFillDetailsFromRefillEvent(item: PrescriptionHistoryDetailsViewModel.FillDetailItem.RefillEvent)
    }

    companion object {
        /**
         * Any distinct ints would work here; they only have to differ from one another.
         */
        private const val HEADER_TYPE = 1
        private const val DETAIL_ITEM = 2
        private const val REFILL_EVENT = 3
    }
}
