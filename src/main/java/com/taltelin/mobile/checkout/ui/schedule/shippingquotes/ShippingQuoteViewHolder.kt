/*
 * Binds one vendor's shipping quote into a checkout list row: a header with the vendor name and
 * the included item count, a warning when items were excluded, and either the selected shipping
 * option or the full option list. The holder owns a nested options adapter, created on first bind,
 * that calls back into onOptionSelected. That callback and the expand and view-items clicks are
 * all forwarded to the ShippingQuoteListener given by the owner. Expansion state lives on the
 * ShipQuoteWrapper itself, so bind reads it and the expand click flips it.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsTags
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.domain.ShipQuoteWrapper

class ShippingQuoteViewHolder(
    view: View,
    val listener: ShippingQuoteListener
) : RecyclerView.ViewHolder(view), ShippingQuoteOptionsAdapter.ShippingQuoteOptionSelectedListener {

    private val headerText: TextView = view.findViewById(R.id.shipping_quote_vendor_header_text)
    private val cartItemsText: TextView = view.findViewById(R.id.shipping_quote_cart_items_text)
    private val viewItemsButton: Button = view.findViewById(R.id.shipping_quote_view_items_button)
    private val freeTag: KdsTags = view.findViewById(R.id.shipping_option_free_tag)
    private val priceText: TextView = view.findViewById(R.id.shipping_option_price_text)
    private val shippingOptionName: TextView = view.findViewById(R.id.shipping_option_name_text)
    private val shippingOptionDescription: TextView = view
        .findViewById(R.id.shipping_option_description_text)
    private val shippingOptionsExpandButton: ImageView = view
        .findViewById(R.id.shipping_quote_shipping_options_expand_button)
    private val currentlySelectedOptionGroup: Group = view
        .findViewById(R.id.currently_selected_option_group)
    private val shippingOptionsGroup: Group = view.findViewById(R.id.shipping_quote_options_group)
    private val shippingOptionsRecyclerView: RecyclerView = view
        .findViewById(R.id.shipping_quote_options_recycler_view)
    private val currentlySelectedOption: FrameLayout = view
        .findViewById(R.id.shipping_quote_current_selected_option)
    private val currentlySelectedLabelGroup: Group = view
        .findViewById(R.id.currently_selected_label_group)
    private val singleShippingOptionDisclaimer: TextView = view
        .findViewById(R.id.single_shipping_option_disclaimer)
    private val partiallyUnavailableItemsWarning: KdsMessage = view
        .findViewById(R.id.partially_unavailable_items_warning)
    private val optionsHeader: TextView = view.findViewById(R.id.shipping_quote_shipping_options_header)

    /**
     * Created on first use and then kept for the holder's lifetime, so a recycled row reuses one
     * options adapter; passing this routes option taps to onOptionSelected.
     */
    private val adapterQuote: ShippingQuoteOptionsAdapter by lazy {
        ShippingQuoteOptionsAdapter(this)
    }

    /**
     * Sets the pool only on the nested options list, so rows can share option views between their
     * inner lists; the row itself is unaffected.
     */
    fun setViewPool(viewPool: RecyclerView.RecycledViewPool) {
        shippingOptionsRecyclerView.setRecycledViewPool(viewPool)
    }
    fun bind(shipQuoteWrapper: ShipQuoteWrapper, position: Int) {
        shippingOptionsRecyclerView.adapter = this.adapterQuote
        // Exclusion codes in this list count as internal failures rather than real unavailability,
        // so they alone never raise the warning.
        val internalErrorList = listOf("COMMUNICATION_FAILED", "NOT_APPLICABLE")
        // Items excluded for reasons other than internal errors are shown as unavailable
        val hasUnavailableItems = shipQuoteWrapper.quote.items.excluded?.any {
            !internalErrorList.contains(it.code)
        } == true
        partiallyUnavailableItemsWarning.visibility =
            if (hasUnavailableItems) View.VISIBLE else View.GONE
        // The message depends on whether anything is still included: unavailable items with an
        // empty or null included list get the all-fallout text, and every other case gets the
        // global fallout body, even when the warning is hidden.
        if (hasUnavailableItems &&
            shipQuoteWrapper.quote.items.included.isNullOrEmpty()) {
            partiallyUnavailableItemsWarning.setMessageLabel(
                itemView.context.getString(R.string.scheduling_error_quote_all_fallout_message)
            )
        } else {
            partiallyUnavailableItemsWarning.setMessageLabel(
                itemView.context.getString(R.string.scheduling_error_global_fallout_body)
            )
        }
        // Options reach the adapter only when the list is non-null and non-empty; otherwise the
        // adapter keeps whatever it held from an earlier bind.
        shipQuoteWrapper.options?.takeIf {
            it.isNotEmpty()
        }?.let {
            adapterQuote.setOptions(shipQuoteWrapper)
        }
        // The disclaimer appears only in the expanded state with exactly one option.
        singleShippingOptionDisclaimer.visibility =
            if (shipQuoteWrapper.expanded && shipQuoteWrapper.options.size == 1) View.VISIBLE else View.GONE
        if (shipQuoteWrapper.expanded) {
            // When expanded we show the chevron up icon and the entire list of shipping options
            shippingOptionsExpandButton
                .setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_chevron_up)
            shippingOptionsGroup.visible()
            currentlySelectedOptionGroup.gone()
        } else {
            // When not expanded we show the chevron down icon & only the currently selected option.
            // If there is only one available shipping option then we don't need to show
            // the label that says "Currently Selected"
            shippingOptionsExpandButton
                .setImageResource(com.taltelin.mobile.checkout.R.drawable.kds_icons_chevron_down)
            shippingOptionsGroup.gone()
            // In the collapsed state with one option, the option view is shown without the label
            // group; with more options, both the label group and the selected-option group are
            // shown.
            if (shipQuoteWrapper.options.size == 1) {
                currentlySelectedLabelGroup.gone()
                currentlySelectedOption.visible()
            } else {
                currentlySelectedLabelGroup.visible()
                currentlySelectedOptionGroup.visible()
            }
        }

        headerText.text = itemView.context.getString(
            R.string.shipping_quote_vendor_header, shipQuoteWrapper.quote.vendor.name
        )
        // Counts units, not lines: included items with quantities 2 and 3 give 5.
        cartItemsText.text = itemView.context.getString(
            R.string.shipping_quote_items_text,
            shipQuoteWrapper.quote.items.included.sumOf { it.quantity }
        )
        if (shipQuoteWrapper.options != null && shipQuoteWrapper.options.isNotEmpty()) {
            shippingOptionsExpandButton.visible()
            optionsHeader.visible()
            // Either use the already selected option id (recreated bind his case) or just default to the first.
            val selectedMethod = shipQuoteWrapper
                .selectedId?.let { selectedId ->
                    shipQuoteWrapper.options.firstOrNull {
                        it.option.id == selectedId
                    }
                } ?: shipQuoteWrapper.options.first()

            // If price isn't >0 and there is a promo then show the FREE kds tag. Same as free flag.
            if ((selectedMethod.option.costValue <= 0 && selectedMethod.option.promo != null) ||
                selectedMethod.free
            ) {
                freeTag.visible()
                priceText.gone()
            } else {
                priceText.text = itemView.context.getString(
                    R.string.shipping_quote_price,
                    selectedMethod.option.costValue
                )
                priceText.visible()
                freeTag.gone()
            }
            shippingOptionName.text = itemView.context.getString(
                R.string.shipping_quote_name, selectedMethod.option.name
            )
            shippingOptionDescription.text = selectedMethod.option.description
        } else {
            // If there are no shipping options available then hide the shipping options views.
            currentlySelectedOptionGroup.gone()
            shippingOptionsGroup.gone()
            shippingOptionsExpandButton.gone()
            currentlySelectedLabelGroup.gone()
            optionsHeader.gone()
        }

        // The position is captured at bind time, so the listener receives the value from this
        // bind, not one looked up at click time.
        viewItemsButton.setOnClickListener {
            listener.onViewItemsClicked(
                shipQuoteWrapper.quote.items,
                shipQuoteWrapper.quote.vendor.name,
                position
            )
        }
        // Flips the flag on the wrapper object in place and leaves this view unchanged, so the
        // chevron and groups update only when bind runs again with that wrapper.
        shippingOptionsExpandButton.setOnClickListener {
            shipQuoteWrapper.expanded = !shipQuoteWrapper.expanded
            listener.onExpandClicked()
        }
    }

    /**
     * Passes the nested adapter's selection callback to the row's listener unchanged.
     */
    override fun onOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper) {
        listener.onQuoteOptionSelected(vendorId, option)
    }

    /**
     * onExpandClicked carries no arguments, so the implementer learns which quote changed only
     * through the changed wrapper.
     */
    interface ShippingQuoteListener {
        fun onQuoteOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper)
        fun onExpandClicked()
        fun onViewItemsClicked(
            quoteItems: Items,
            vendorName: String,
            position: Int
        )
    }
}
