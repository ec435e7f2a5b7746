/*
 * Shows a list of CartProduct rows with ProductViewHolder and passes the product the customer
 * picks to onReplacementChosen. setProducts swaps the whole list and redraws it. Each holder built
 * in onCreateViewHolder gets an item-action listener and an item-press listener. Both look the
 * product up by position in whatever list is set when the tap happens.
 */
package com.taltelin.mobile.checkout.ui.itemresolution

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The replacements offered for an unavailable item. A tap on a product, or on its add button,
 * chooses it.
 */
class NewItemResolutionAdapter(
    private val configComponent: ConfigurationComponent,
    private val modalityType: ModalityType,
    private val onReplacementChosen: (CartProduct) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Replaced as a whole by setProducts; the listeners read it when a tap happens, not when a row
     * is bound.
     */
    private var products: List<CartProduct> = emptyList()

    fun setProducts(newProducts: List<CartProduct>) {
        products = newProducts
        // Whole-list refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val builder = ProductViewHolder.Builder<ProductViewHolder.Builder<*>>(configComponent, parent)
        builder.withFulfillmentType(modalityType.getCartFulfillmentType())
        builder.withItemActionListener(object : ProductViewHolder.ItemActionListener {
            override fun onItemAction(quantity: Int, position: Int, type: ItemAction?) {
                // getOrNull skips a position outside the current list, such as one left over after
                // setProducts shrank it. The quantity and action type are ignored, so any item
                // action counts as choosing the product.
                products.getOrNull(position)?.let(onReplacementChosen)
            }

            // Reaching the maximum quantity does not choose a product.
            override fun onMaxQuantityReached() {}
        })
        builder.withItemPressListener(object : ProductViewHolder.ItemPressListener {
            override fun onItemPressed(position: Int) {
                products.getOrNull(position)?.let(onReplacementChosen)
            }
        })
        builder.withFulfillmentAvailabilityMessage(false)
        return builder.create()
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], modalityType)
    }
}
