/*
 * Reuses the enriched product row for shipping quote items. The builder fixes the layout and sets
 * cart mode, and bind then hides the parts this screen does not use.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.ViewGroup

import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType

/**
 * Shipping Quote item view holder extending from the EnrichedProductViewHolder
 */
class ShippingQuoteItemViewHolder(
    val builder: Builder
) : EnrichedProductViewHolder(builder) {

    override fun bind(
        product: EnrichedProduct,
        isCouponExpanded: Boolean,
        currentModality: ModalityType
    ) {
        // The isCouponExpanded argument is ignored; false is always passed.
        super.bind(product, false, currentModality)

        // These hides run after super.bind, so they override anything the base bind made visible.
        super.hideFeaturedLabel()
        super.hideCouponView()
        super.hideDeleteIcon()
    }

    /**
     * View holder builder
     */
    class Builder(taltelinContext: TaltelinContext, parent: ViewGroup) : EnrichedProductViewHolder.Builder<Builder>(taltelinContext, parent) {
        init {
            // Runs in init, so every builder starts in cart mode before the caller adds further
            // settings.
            fromCart()
        }

        override fun getDefaultLayout(): Int = R.layout.shipping_quote_item_view_holder
    }
}
