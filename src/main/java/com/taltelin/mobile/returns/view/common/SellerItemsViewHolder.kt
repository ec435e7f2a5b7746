/*
 * Binds one seller's row: a header carrying the seller name and a nested list of that seller's
 * returnable items. In results mode the nested list uses the review adapter. Otherwise it uses the
 * selection adapter and may show an ineligibility message. A fresh nested adapter is set on every
 * bind, but the spacing decoration is added only once per holder.
 */
package com.taltelin.mobile.returns.view.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsSellerItemsBinding
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.view.review.ReviewReturnableItemsAdapter
import com.taltelin.mobile.returns.view.select.SelectReturnableItemAdapter
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.recyclerview.VerticalMiddleItemDecoration

internal class SellerItemsViewHolder(
    val binding: ReturnsSellerItemsBinding,
    private val viewModel: ReturnsViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(seller: String, items: List<ReturnableItem>, isForResults: Boolean) {
        if (isForResults) {
            binding.returnsSellerName.setText(R.string.review_seller_header, seller)
            binding.returnsSellerItemsRecyclerView.adapter =
                ReviewReturnableItemsAdapter(items, viewModel)
        } else {
            // Reads items[0], so the list must be non-empty. The message shows only when the view
            // model disallows marketplace returns and the first item has a seller name.
            binding.ineligibleMessage.visibility = if (!viewModel.canReturnMarketplaceItems &&
                items[0].sellerName != null
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.returnsSellerName.setText(R.string.selection_seller_header, seller)
            binding.returnsSellerItemsRecyclerView.adapter =
                SelectReturnableItemAdapter(items, viewModel)
        }

        // Holders are recycled and bind runs again for new positions, so this check stops
        // decorations from stacking and the spacing from growing.
        if (binding.returnsSellerItemsRecyclerView.itemDecorationCount == 0) {
            binding.returnsSellerItemsRecyclerView.addItemDecoration(
                VerticalMiddleItemDecoration(binding.root.context)
            )
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup, viewModel: ReturnsViewModel): SellerItemsViewHolder {
            val binding = ReturnsSellerItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return SellerItemsViewHolder(binding, viewModel)
        }
    }
}
