package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ErrorQuote
import com.taltelin.mobile.checkout.domain.GlobalQuoteItem
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.domain.ShipQuoteWrapper

/**
 * One row per vendor that ships part of the order: first the vendors that quoted (with their
 * shipping options), then the vendors whose quote failed. Taps go to the host.
 */
class ShippingQuotesAdapter(
    private val host: ShippingQuotesAdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ShippingQuoteViewHolder.ShippingQuoteListener,
    ShippingQuoteErrorViewHolder.ShippingQuoteErrorListener {

    private var shipQuotes: List<ShipQuoteWrapper> = emptyList()
    private var errorQuotes: List<ErrorQuote> = emptyList()

    /** The option rows of all vendors come from one pool, as they all look alike. */
    private val optionsViewPool = RecyclerView.RecycledViewPool()

    /**
     * Shows the vendors' quotes; [errorQuotes] are the vendors that could not quote, if any.
     */
    fun setQuotes(shipQuotes: List<ShipQuoteWrapper>, errorQuotes: List<ErrorQuote>?) {
        this.shipQuotes = shipQuotes
        this.errorQuotes = errorQuotes.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (position < shipQuotes.size) VIEW_TYPE_QUOTE else VIEW_TYPE_ERROR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_QUOTE) {
            ShippingQuoteViewHolder(
                inflater.inflate(R.layout.shipping_quote_layout, parent, false),
                this
            ).apply { setViewPool(optionsViewPool) }
        } else {
            ShippingQuoteErrorViewHolder(
                inflater.inflate(R.layout.shipping_quote_error_layout, parent, false),
                this
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShippingQuoteViewHolder -> holder.bind(shipQuotes[position], position)
            is ShippingQuoteErrorViewHolder -> holder.bind(errorQuotes[position - shipQuotes.size], position)
        }
    }

    override fun getItemCount(): Int = shipQuotes.size + errorQuotes.size

    override fun onQuoteOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper) {
        host.onOptionSelected(vendorId, option)
    }

    /** A row was expanded or collapsed: the view holder flipped its quote, so redraw the rows. */
    override fun onExpandClicked() {
        notifyDataSetChanged()
    }

    override fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int) {
        host.onViewItemsClicked(quoteItems, vendorName, position)
    }

    override fun onViewErrorItemsClicked(quoteItems: List<GlobalQuoteItem>, vendorName: String, position: Int) {
        host.onViewErrorItemsClicked(quoteItems, vendorName, position)
    }

    /**
     * Told of the option chosen for a vendor and of requests to see a vendor's items.
     */
    interface ShippingQuotesAdapterHost {
        fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int)

        fun onViewErrorItemsClicked(quoteItems: List<GlobalQuoteItem>, vendorName: String, position: Int)

        fun onOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper)
    }

    private companion object {
        const val VIEW_TYPE_QUOTE = 0
        const val VIEW_TYPE_ERROR = 1
    }
}
