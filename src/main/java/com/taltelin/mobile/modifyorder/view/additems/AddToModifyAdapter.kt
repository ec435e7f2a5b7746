/*
 * Shows cart products as rows for adding items to a modified order and sends row events back
 * through two callbacks. Each row's listeners read the adapter's current items field when a click
 * happens, so after setItems the callbacks see entries of the new list. Item actions pass on the
 * whole list, the position, the action, the cart quantity and the adapter's modality. Row presses
 * and total-quantity presses both pass on the product at that position.
 */
package com.taltelin.mobile.modifyorder.view.additems

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Adapter for displaying items as a list in Add Items.
 */
public class AddToModifyAdapter(
    private val configComponent: ConfigurationComponent,
    private var items: List<CartProduct>,
    private val modalityType: ModalityType,
    private val onItemActionPressed: (
        List<CartProduct>,
        position: Int,
        itemAction: ItemAction?,
        cartQty: Int,
        modalityType: ModalityType
    ) -> Unit,
    private val onItemPressed: (EnrichedProduct, position: Int) -> Unit
) :
    RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        val builder = ProductViewHolder.Builder<ProductViewHolder.Builder<*>>(configComponent, parent)
        builder.withQuantityText()
        builder.withFulfillmentType(modalityType.getCartFulfillmentType())
        builder.withItemActionListener(object : ProductViewHolder.ItemActionListener {
            override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction?) {
                // Passes the items field itself rather than a copy taken when the holder was
                // created, so the list is whatever setItems last stored.
                onItemActionPressed(items, position, itemAction, cartQty, modalityType)
            }

            // Reaching the maximum quantity is ignored here, so no message is raised from this
            // adapter.
            override fun onMaxQuantityReached() {}
        })
        builder.withTotalCartQuantityListener(object : ProductViewHolder.TotalCartQuantityListener {
            override fun onTotalCartQuantityPressed(position: Int) {
                onItemPressed(items[position], position)
            }
        })
        // Has an empty view-options handler, so that option does nothing in this flow.
        builder.withViewOptionsListener { _: Int -> }
        builder.withItemPressListener(object : ProductViewHolder.ItemPressListener {
            override fun onItemPressed(position: Int) {
                onItemPressed(items[position], position)
            }
        })
        builder.fromModifyOrderFlow()
        builder.withFulfillmentAvailabilityMessage(false)
        val productViewHolder = builder.create()
        return productViewHolder
    }

    /**
     * Updates the list of items shown.
     * @param newItems the new items to display
     */
    public fun setItems(newItems: List<CartProduct>) {
        items = newItems
        // Every row is rebound, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Every entry must be an EnrichedProduct, or this cast throws a ClassCastException when
        // the row is bound.
        holder.bind(items[position] as EnrichedProduct, modalityType)
    }
}
