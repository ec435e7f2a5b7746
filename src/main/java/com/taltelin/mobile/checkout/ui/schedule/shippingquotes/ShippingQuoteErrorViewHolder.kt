/*
 * Binds one error quote to a row that shows a vendor header and the total quantity of its excluded
 * items, and passes clicks on the view-items button to the listener. The three views are looked up
 * once, when the holder is built. Each bind call replaces the button's click listener, so a click
 * always reports the quote from the most recent bind.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ErrorQuote
import com.taltelin.mobile.checkout.domain.GlobalQuoteItem

/**
 * Shipping quotes error view holder that displays any quotes with an errorStatus.
 */
class ShippingQuoteErrorViewHolder(
    view: View,
    val listener: ShippingQuoteErrorListener
) : RecyclerView.ViewHolder(view) {

    private val headerText: TextView =
        view.findViewById(R.id.shipping_quote_error_vendor_header_text)

    private val cartItemsText: TextView =
        view.findViewById(R.id.shipping_quote_error_cart_items_text)

    private val viewItemsButton: Button =
        view.findViewById(R.id.shipping_quote_error_view_items_button)

    /**
     * Interface for listening to when ViewItems is clicked
     */
    interface ShippingQuoteErrorListener {
        fun onViewErrorItemsClicked(quoteItems: List<GlobalQuoteItem>, vendorName: String, position: Int)
    }

    /**
     * Bind the shipping quote error information to the view holder
     */
    fun bind(errorQuote: ErrorQuote, position: Int) {
        headerText.text = itemView.context.getString(
            R.string.shipping_quote_vendor_header,
            errorQuote.vendorName)
        // The count is a sum of quantities, not of lines. Items with quantities 2 and 3 show 5,
        // and an empty list shows 0.
        cartItemsText.text = itemView.context.getString(R.string.shipping_quote_items_text, errorQuote.excludedItems.sumOf { it.quantity })
        viewItemsButton.setOnClickListener {
            // Reports the position passed to bind, not the holder's current adapter position.
            listener.onViewErrorItemsClicked(errorQuote.excludedItems, errorQuote.vendorName, position)
        }
    }
}
