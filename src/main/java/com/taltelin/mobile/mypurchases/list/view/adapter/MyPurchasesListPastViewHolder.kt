package com.taltelin.mobile.mypurchases.list.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesListPastItemBinding
import com.taltelin.mobile.ui.extensions.inflateBinding
import com.taltelin.mobile.ui.extensions.setTextColorAttr
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * My Purchases List past purchase type item view holder, used to manage showing past purchase data related to how it
 * was purchased.
 *
 * @property binding View binding for the past purchase view
 */
class MyPurchasesListPastViewHolder(private val binding: MyPurchasesListPastItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {

        /**
         * Create a new instance of [MyPurchasesListPastViewHolder].
         *
         * @param parent View parent for the new ViewHolder.
         */
        fun create(parent: ViewGroup) =
            MyPurchasesListPastViewHolder(parent.inflateBinding<MyPurchasesListPastItemBinding>(
                    R.layout.my_purchases_list_past_item))
    }

    /**
     * Bind this ViewHolder with the onClick functionality and past order data.
     *
     * Determines header text based on pick up date, falling back to the creation date, while sub header is used to
     * display the status (The relevant one: Picked up, delivered, etc)
     *
     * @param summary Purchase data related to this ViewHolder.
     * @param onClick Called when this item is clicked
     */
    fun bind(summary: OrderSummary, onClick: () -> Unit) {
        // Replaced on every bind so a recycled holder always reports the order it currently shows.
        itemView.setOnClickListener { onClick() }
        // pickupDate wins, else creationDate. The string must be an ISO yyyy-MM-dd date or parse
        // throws; the output has the full month name and an unpadded day.
        binding.header = LocalDate.parse(summary.pickupDate
                ?: summary.creationDate).format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))

        // Starts from the purchase type label; the status is added only when no delivery callout
        // is shown.
        var subHeaderText = itemView.resources.getString(summary.purchaseTypeDisplayRes)
        if (!summary.shouldShowDeliveryCallout) {
            // Without the delivery callout, append the status
            subHeaderText = itemView.resources.getString(R.string.common_string_space_string_template,
                    subHeaderText, summary.status.displayText)
        }

        binding.subheader = subHeaderText
        binding.total = summary.grandTotal
        // Colour and icon are set on every bind so a recycled view never keeps a previous order's
        // styling.
        binding.myPurchaseListSubHeader.setTextColorAttr(summary.pastStatusTextColorRes)
        binding.myPurchaseListIcon.setImageResource(summary.pastIconRes)
    }
}
