package com.taltelin.mobile.checkout.ui.itemfallout

import android.view.ViewGroup
import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.ui.extensions.visibleIf
import kotlinx.android.synthetic.main.checkout_item_fallout_product_view.view.*

/**
 * RecyclerView Item ViewHolder for Item Fallout
 */
class ItemFalloutViewHolder(val builder: Builder) : EnrichedProductViewHolder(builder) {
    /**
     * Binds the Product to the View Holder's ProductView.
     *
     * @param item that represents the Product View's data to be bound
     */
    fun bind(item: UnresolvedItemWrapper, isShipOrder: Boolean) {
        // Only deliverable items on non-ship orders can be replaced. Ship orders hide both actions
        // and the border.
        itemView.item_fallout_find_new_item_button.visibleIf(item.deliverable && !isShipOrder)
        itemView.item_fallout_add_to_list_button.visibleIf(!isShipOrder)
        itemView.product_border.visibleIf(!isShipOrder)

        // The coupon, featured label and delete icon are hidden after the base bind, so the base
        // bind cannot show them again.
        super.bind(item.cartItem, false, item.cartItem.itemFulfillmentToModalityType())
        super.hideCouponView()
        super.hideFeaturedLabel()
        super.hideDeleteIcon()
    }

    /**
     * A Builder Class for creating new [ItemFalloutViewHolder]s
     *
     * @param taltelinContext for context analysis
     * @param parent to be the View Holder's root ViewGroup.
     */
    class Builder(taltelinContext: TaltelinContext, parent: ViewGroup) :
        EnrichedProductViewHolder.Builder<Builder>(taltelinContext, parent) {
        init {
            // Calling this in init means every builder of this type is set up with fromCart,
            // without callers needing to do it.
            fromCart()
        }

        override fun getDefaultLayout(): Int = R.layout.checkout_item_fallout_product_view
    }
}
