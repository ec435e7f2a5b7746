/*
 * Lists the shipping options of one quote, keeps track of the selected option and reports taps to
 * the host along with the quote's vendor id. setOptions fills the list; until it is called the
 * item count is 0. Stable ids are built from the quote id and the option id.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.domain.ShipQuoteWrapper

/**
 * Adapter for Shipping Quote options
 */
class ShippingQuoteOptionsAdapter(
    val host: ShippingQuoteOptionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var shipQuote: ShipQuoteWrapper? = null
    private var selectedOption: ShipQuoteOptionWrapper? = null
    private var options: List<ShipQuoteOptionWrapper> = emptyList<ShipQuoteOptionWrapper>()

    init {
        setHasStableIds(true)
    }

    /**
     * Listener for selecting a shipping quote options
     */
    interface ShippingQuoteOptionSelectedListener {
        fun onOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper)
    }

    /**
     * Sets the available options for the shipment quote
     */
    fun setOptions(shipQuote: ShipQuoteWrapper) {
        this.shipQuote = shipQuote
        // get the selected option, if available, or default to the first option
        selectedOption = shipQuote.options.find { it.selected } ?: shipQuote.options.first()
        // Sets the flag on the wrapper object itself, so an option chosen by default is also
        // marked selected in the caller's quote.
        selectedOption?.selected = true
        this.options = shipQuote.options
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shipping_quote_option_row, parent, false)
        return ShippingQuotesOptionsViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        // Adds two Int hash codes, with overflow wrapping, and then widens the result. Hashes 10
        // and 7 give id 17. A null quote id hashes to 0.
        return (shipQuote?.quote?.id.hashCode() + options[position].option.id.hashCode()).toLong()
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShippingQuotesOptionsViewHolder).bind(options[position])
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so moves since bind are taken into
            // account. NO_POSITION during pending updates makes the click do nothing.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val shipQuoteOption = options[clickedPosition]
            selectedOption = shipQuoteOption
            // Rebinds every row after the tapped option is recorded as selected.
            notifyDataSetChanged()
            // The host is not called if no quote has been set.
            shipQuote?.let { quote -> host.onOptionSelected(quote.quote.vendor.id, shipQuoteOption) }
        }
    }
}
