/*
 * Shows one radio row per label in Coupon.COUPON_SORT_OPTIONS_LABEL, with the checked index kept
 * in selectedOption, which the inner view holder both reads and writes. A tap moves that index,
 * rebinds the old and new rows and then reports the new index to the listener. The adapter only
 * tracks the choice and sorts nothing itself.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * The sort options of the coupon filter screen, one radio row each, in the order of
 * [Coupon.COUPON_SORT_OPTIONS_LABEL]; the row at [selectedOption] is checked.
 */
class CouponSortAdapter(
    private val context: Context,
    private var selectedOption: Int,
    private val listener: CouponSortOptionChangeListener
) : RecyclerView.Adapter<CouponSortAdapter.SortOptionViewHolder>() {

    /**
     * Told the index of the sort option the customer chose.
     */
    interface CouponSortOptionChangeListener {
        fun onCouponSortItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder =
        SortOptionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.coupon_sort_option_row, parent, false)
        )

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        // Each row's check state is worked out again on every bind, so rebinding the previous row
        // after a change is what unchecks it.
        holder.bind(Coupon.COUPON_SORT_OPTIONS_LABEL[position], position == selectedOption)
    }

    override fun getItemCount(): Int = Coupon.COUPON_SORT_OPTIONS_LABEL.size

    inner class SortOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val label: TextView = view.findViewById(R.id.sortLabel)
        private val selection: RadioButton = view.findViewById(R.id.sortSelection)

        /**
         * Holders are recycled, so the click listener is set again on each bind. It reads
         * bindingAdapterPosition at click time rather than capturing the bound position.
         */
        fun bind(text: String, isSelected: Boolean) {
            label.text = text
            selection.isChecked = isSelected
            selection.contentDescription = text
            val select = View.OnClickListener {
                val position = bindingAdapterPosition
                // A row with no adapter position, or the row already chosen, is ignored, so the
                // listener never hears the same index twice in a row.
                if (position == RecyclerView.NO_POSITION || position == selectedOption) return@OnClickListener
                val previous = selectedOption
                selectedOption = position
                // For example, with option 0 selected, a tap on row 2 sets selectedOption to 2,
                // rebinds row 0 unchecked and row 2 checked, then reports 2.
                notifyItemChanged(previous)
                notifyItemChanged(position)
                listener.onCouponSortItemClick(position)
            }
            itemView.setOnClickListener(select)
            // The radio button takes its own clicks, so it needs the same handler as the row.
            selection.setOnClickListener(select)
        }
    }
}
