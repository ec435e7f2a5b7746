/*
 * Shows an order's cost summary through a data-binding layout. createViewHolder inflates
 * my_purchases_cost_summary into the parent, and bindOrderSummary hands the summary's view model
 * to that binding.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesCostSummaryBinding
import com.taltelin.mobile.mypurchases.details.model.CostSummary
import com.taltelin.mobile.ui.extensions.inflateBinding

/**
 * The cost summary row of an order's details: subtotal, fees, tax, savings and total.
 */
class MyPurchasesOrderSummaryViewHolder(
    private val binding: MyPurchasesCostSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindOrderSummary(costSummary: CostSummary) {
        binding.viewModel = costSummary.viewModel
        // Applies the binding now instead of on the next frame, so the row has its values before
        // the RecyclerView measures it.
        binding.executePendingBindings()
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): MyPurchasesOrderSummaryViewHolder =
            MyPurchasesOrderSummaryViewHolder(
                parent.inflateBinding(R.layout.my_purchases_cost_summary)
            )
    }
}
