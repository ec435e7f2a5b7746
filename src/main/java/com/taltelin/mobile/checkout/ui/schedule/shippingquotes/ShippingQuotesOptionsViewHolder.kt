/*
 * Fills one shipping-option row with name, description and price. It swaps the price for a free
 * tag when the option is flagged free or costs nothing under a promo, and mirrors the selected
 * flag on both the row and its radio button. On request the row hides its radio button and shows
 * the vendor name as a header.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper

class ShippingQuotesOptionsViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    private val radioButton: RadioButton = view.findViewById(R.id.shipping_quote_option_radio_button)
    private val shippingOptionName: TextView = view.findViewById(R.id.shipping_option_name_text)
    private val price: TextView = view.findViewById(R.id.shipping_option_price_text)
    private val freeTag: View = view.findViewById(R.id.shipping_option_free_tag)
    private val description: TextView = view.findViewById(R.id.shipping_option_description_text)
    private val vendorHeader: TextView = view.findViewById(R.id.shipping_quote_vendor_name)

    fun bind(shippingOption: ShipQuoteOptionWrapper, showVendorHeader: Boolean = false) {
        // Only the true case changes the radio button and header visibility; a false value leaves
        // both as they are.
        if (showVendorHeader) {
            radioButton.gone()
            vendorHeader.visible()
            vendorHeader.text = itemView.context.getString(
                R.string.shipping_quote_vendor_header,
                shippingOption.vendorName
            )
        }
        price.text = itemView.context.getString(
            R.string.shipping_quote_price,
            shippingOption.option.costValue
        )

        // Free when cost is at most 0 and a promo exists, or when free is set. A cost of 0 with no
        // promo and free false shows the price formatted from 0.
        if ((shippingOption.option.costValue <= 0 && shippingOption.option.promo != null) ||
            shippingOption.free
        ) {
            price.gone()
            freeTag.visible()
        } else {
            freeTag.gone()
            price.visible()
        }
        shippingOptionName.text = itemView.context.getString(
            R.string.shipping_quote_name,
            shippingOption.option.name
        )
        description.text = shippingOption.option.description

        // The row and the radio button are both set on every bind, so a recycled row drops any
        // earlier selection.
        itemView.isSelected = shippingOption.selected
        radioButton.isChecked = shippingOption.selected
    }
}
