/*
 * Builds every row with one product layout that shows quantity text and hides the price. It binds
 * each row from the list item at its position, and the list is fixed when the adapter is
 * constructed.
 */
package com.taltelin.mobile.mypurchases.addallresult

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mypurchases.R

/**
 * Recycler View Adapter listing the products that could not be added to the cart.
 */
internal class AddAllResultUnavailableItemsAdapter(
    private val config: ConfigurationComponent,
    private val unavailableItems: List<ProductViewModel>
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.Builder<ProductViewHolder.Builder<*>>(config, parent)
            .withLayout(R.layout.acknowledgement_product_view)
            .withQuantityText()
            .withPriceHidden()
            .create()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(unavailableItems[position])
    }

    override fun getItemCount() = unavailableItems.size
    /**
     * Every position returns the same layout id as its view type, so onCreateViewHolder never
     * needs to check viewType.
     */
    override fun getItemViewType(position: Int) = R.layout.acknowledgement_product_view
}
