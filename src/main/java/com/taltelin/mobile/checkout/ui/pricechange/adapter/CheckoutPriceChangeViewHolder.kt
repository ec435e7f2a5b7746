/*
 * Shows a cart product whose price changed: an up or down arrow and a colored, formatted price
 * delta, followed by the parent holder's shared product rendering. bind picks the direction from
 * the sign of priceDelta. The nested Builder sets the layout and the builder settings that every
 * such holder is created with.
 */
package com.taltelin.mobile.checkout.ui.pricechange.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import kotlin.math.abs

/**
 * View holder that will hold and properly render an item that has a price change
 *
 * @property builder an [CheckoutPriceChangeViewHolder.Builder] instance to build
 */
class CheckoutPriceChangeViewHolder(
    val builder: Builder
) : EnrichedProductViewHolder(builder) {

    /**
     * Binds a price change item entry
     *
     * @param item The item to bind.
     */
    fun bind(item: CheckoutPriceChangeViewModel.CheckoutPriceChangeItem) {

        // Only a delta strictly above zero counts as a rise, so a zero delta takes the down path
        // along with negative ones.
        if (item.priceDelta > 0) {
            priceWentUp(item.priceDelta)
        } else {
            priceWentDown(item.priceDelta)
        }

        // The shared product rendering runs after the delta views are set. Selection is always off
        // here, and the fulfillment method comes from the cart item itself.
        super.bind(
            cartItem = item.cartItem,
            showSelected = false,
            fulfillmentMethod = item.cartItem.itemFulfillmentToModalityType()
        )

        // These hide calls come after super.bind, so the coupon and featured label end up hidden
        // whatever that bind left them as.
        super.hideCouponView()
        super.hideFeaturedLabel()
    }

    private fun priceWentDown(priceDelta: Double) {
        // Both arrows are set on every bind because a recycled holder may still show the other
        // arrow from an earlier item.
        itemView.findViewById<ImageView>(R.id.price_change_up_arrow_image).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.price_change_down_arrow_image).visibility =
            View.VISIBLE
        itemView.findViewById<TextView>(R.id.price_delta_text).apply {
            setTextColor(
                itemView.context.getColorCompat(
                    com.taltelin.mobile.checkout.R.color.kds_ink_color_positive_600
                )
            )
            // abs passes the magnitude of the delta to the format, so a delta of -1.25 is
            // formatted as 1.25.
            text = String.format(
                itemView.context.getString(R.string.price_went_down),
                abs(priceDelta)
            )
        }
    }

    private fun priceWentUp(priceDelta: Double) {
        itemView.findViewById<ImageView>(R.id.price_change_up_arrow_image).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.price_change_down_arrow_image).visibility =
            View.GONE
        itemView.findViewById<TextView>(R.id.price_delta_text).apply {
            setTextColor(
                itemView.context.getColorCompat(
                    com.taltelin.mobile.checkout.R.color.kds_ink_color_negative_800

                )
            )
            text = String.format(
                itemView.context.getString(R.string.price_went_up),
                priceDelta
            )
        }
    }

    /**
     * Builds a [CheckoutPriceChangeViewHolder]
     * @param taltelinContext - the context
     * @param parent - the parent
     */
    class Builder(
        taltelinContext: TaltelinContext,
        parent: ViewGroup
    ) : EnrichedProductViewHolder.Builder<Builder>(taltelinContext, parent) {
        /**
         * This runs in every Builder constructor, so each holder built from it starts with these
         * two settings before any further builder calls.
         */
        init {
            fromCart()
            excludePromotionalBanner()
        }

        override fun getDefaultLayout(): Int =
            R.layout.checkout_price_change_product_view
    }
}
