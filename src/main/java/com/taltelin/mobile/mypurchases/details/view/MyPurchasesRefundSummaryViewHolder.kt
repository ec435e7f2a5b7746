/*
 * Shows a refund's subtotal, tax and total as negative amounts with their refund titles. The
 * holder is created from its layout binding and then filled by bind.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesRefundSummaryBinding
import com.taltelin.mobile.mypurchases.details.model.RefundSummary
import com.taltelin.mobile.ui.extensions.inflateBinding
import kotlin.math.abs

/** Bind refund summary to view */
public class MyPurchasesRefundSummaryViewHolder(
    private val binding: MyPurchasesRefundSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Tax starts as negative zero until bind replaces it.
        binding.tax = -0.0
    }

    public companion object {
        public fun createViewHolder(parent: ViewGroup): MyPurchasesRefundSummaryViewHolder {
            val inflated = parent.inflateBinding<MyPurchasesRefundSummaryBinding>(R.layout.my_purchases_refund_summary)
            return MyPurchasesRefundSummaryViewHolder(inflated)
        }
    }

    /**
     * Bind refund summary to view
     */
    public fun bind(summary: RefundSummary) {
        // Negating the absolute value makes every amount non-positive, whatever sign the model
        // uses. For example, 4.5 and -4.5 both display as -4.5.
        binding.subtotal = -abs(summary.subtotal)
        binding.tax = -abs(summary.tax)
        binding.total = -abs(summary.total)
        // Titles come from resources on every bind, so they follow the item view's current
        // configuration.
        binding.subtotalTitle = itemView.resources.getString(R.string.purchase_history_refund_subtotal)
        binding.taxTitle = itemView.resources.getString(R.string.purchase_history_refund_tax)
        binding.totalTitle = itemView.resources.getString(R.string.purchase_history_refund_total)
    }
}
