/*
 * Lists shipping quote options for the order review, reusing the shipping quotes row layout and
 * its view holder. The whole list is replaced through setOptions, which triggers a full rebind.
 * Stable ids come from each option's id hash code, and every row reports that it should get a
 * divider decoration.
 */
package com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.ShippingQuotesOptionsViewHolder
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration

/**
 * Recycler View Adapter to inflate and bind shipping quotes
 *
 * Re-uses the shipping quotes viewholder and its layout
 */
class OrderReviewShipmentDetailsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {

    private var options: List<ShipQuoteOptionWrapper> = emptyList()

    /**
     * Stable ids require getItemId to return the same value for the same option across updates.
     */
    init {
        @Suppress("UsePropertyAccessSyntax")
        setHasStableIds(true)
    }

    /**
     * Keeps the given list reference and redraws all rows, since no per-item diff is computed.
     */
    fun setOptions(options: List<ShipQuoteOptionWrapper>) {
        this.options = options
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shipping_quote_option_row, parent, false)
        return ShippingQuotesOptionsViewHolder(view)
    }

    /**
     * Options whose ids have equal hash codes map to the same item id.
     */
    override fun getItemId(position: Int): Long {
        return options[position].option.id.hashCode().toLong()
    }

    override fun getItemCount(): Int = options.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ShippingQuotesOptionsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShippingQuotesOptionsViewHolder).bind(options[position], true)
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true
}
