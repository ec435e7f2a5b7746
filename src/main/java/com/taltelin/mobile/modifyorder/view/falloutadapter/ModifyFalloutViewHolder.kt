package com.taltelin.mobile.modifyorder.view.falloutadapter

import android.view.View
import android.view.ViewGroup

import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modifyorder.datamodel.ModifyFalloutItemWrapper
import com.taltelin.mobile.user.TaltelinUserManagerComponent

class ModifyFalloutViewHolder(val builder: Builder) :
    EnrichedProductViewHolder(builder) {

    /**
     * Binds the data to the view
     *
     * @param item
     */
    fun bind(item: ModifyFalloutItemWrapper) {

        // This is set on every bind because view holders are recycled.
        itemView.findViewById<View>(R.id.product_border).visibility = View.GONE

        super.bind(item.cartItem, false,  item.cartItem.itemFulfillmentToModalityType())

        // These run after super.bind, so they have the last word on the coupon and featured label
        // for this row.
        super.hideCouponView()

        super.hideFeaturedLabel()

    }

    /**
     * Builder for [ModifyFalloutViewHolder].
     * @param configComponent [ConfigurationComponent] required to build component internally.
     * @param userManager [TaltelinUserManagerComponent] required to build component internally.
     * @param parent [ViewGroup] to inflate.
     */
    class Builder(
        configComponent: ConfigurationComponent,
        userManager: TaltelinUserManagerComponent,
        parent: ViewGroup
    ) : EnrichedProductViewHolder.Builder<Builder>
    (userManager, configComponent, parent) {

        /**
         * Specifies the component will be used on cart.
         */
        init {
            // Every builder of this type is set up for cart use before any caller-side builder
            // call.
            fromCart()
        }

        override fun getDefaultLayout(): Int =
            R.layout.modify_item_fallout_product_view

    }
}
