/*
 * Shows one row per seller and passes each row the seller's name, that seller's items and the
 * shared view model; isForResults is fixed for the whole adapter and sent unchanged to every bind.
 */
package com.taltelin.mobile.returns.view.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.model.SellerData

internal class SellerItemsAdapter(
    private val sellerItems: List<SellerData>,
    private val viewModel: ReturnsViewModel,
    private val isForResults: Boolean = false,
) : RecyclerView.Adapter<SellerItemsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerItemsViewHolder {
        return SellerItemsViewHolder.createViewHolder(parent, viewModel)
    }

    override fun onBindViewHolder(holder: SellerItemsViewHolder, position: Int) {
        holder.bind(sellerItems[position].name, sellerItems[position].items, isForResults)
    }

    override fun getItemCount() = sellerItems.size

    /**
     * Every row reports the same type, the layout id, so onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int) = R.layout.returns_seller_items
}
