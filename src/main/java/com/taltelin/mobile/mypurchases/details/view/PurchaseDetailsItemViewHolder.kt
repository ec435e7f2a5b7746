package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.components.recyclerview.listener.ProductCardGoToPdpListener
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.common.model.OrderItem

/**
 * An item row of an order's details: the product card of the item, with the item's special
 * instructions and, where asked for, the customer's preferred substitute under its title.
 */
class PurchaseDetailsItemViewHolder private constructor(
    builder: Builder
) : ProductViewHolder(builder) {

    private val showPreferredSubs = builder.preferredSubsShown

    /**
     * Binds [item] as priced for [modality]; [showInstructions] adds the item's special
     * instructions (and preferred substitute) under its title.
     */
    fun bind(item: OrderItem, modality: ModalityType, showInstructions: Boolean) {
        bind(item, modality)
        val instructions = if (showInstructions) {
            listOfNotNull(
                item.specialInstructions?.takeIf { it.isNotBlank() },
                item.preferredSub?.takeIf { showPreferredSubs && it.isNotBlank() }
            ).joinToString("\n").takeIf { it.isNotEmpty() }
        } else {
            null
        }
        bindCategoryAndAisleDescription(instructions)
    }

    class Builder(
        parent: ViewGroup,
        config: ConfigurationComponent,
        goToPdpListener: ProductCardGoToPdpListener
    ) : ProductViewHolder.Builder<Builder>(config, parent) {

        internal var preferredSubsShown = false
            private set

        init {
            withProductCardGoToPdpListener(goToPdpListener)
        }

        fun showPreferredSubs(show: Boolean): Builder {
            preferredSubsShown = show
            return this
        }

        override fun create(): PurchaseDetailsItemViewHolder = PurchaseDetailsItemViewHolder(this)
    }
}
