/*
 * Renders the empty-list row of the shopping list. bind shows or hides the cart card based on the
 * Empty model, and setHandler routes taps on the cart card and on the past-purchases icon and text
 * to an EmptyListHandler.
 */
package com.taltelin.mobile.shoppinglist.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.databinding.EmptyListLayoutBinding
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListView

class ShoppingListEmptyViewHolder(private val binding: EmptyListLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var emptyListHandler: EmptyListHandler

    fun bind(emptyView: ShoppingListView.Empty) {
        binding.emptyListCartCard.apply {
            // The cart card appears only when the cart has a nonzero quantity and the cart is
            // enabled; otherwise GONE removes it from the layout.
            if (emptyView.cartQuantity != 0 && emptyView.isCartEnabled) {
                setIcon(R.drawable.ic_cart)
                setAction(binding.root.context.getString(R.string.shopping_list_add_from_cart))
                // Quantity and the items string are joined with no separator, so a quantity of 3
                // gives "3" followed directly by the items text.
                setItemCount("${emptyView.cartQuantity}${binding.root.context.getString(R.string.items)}")
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setHandler(handler: EmptyListHandler) {
        emptyListHandler = handler

        binding.apply {
            emptyListCartCard.setOnClickListener {
                emptyListHandler.onAddFromCartClicked()
            }

            // The icon and its text share one callback, so tapping either one reports the same
            // past-purchase event.
            ivPastPurchases.setOnClickListener {
                emptyListHandler.onPastPurchaseClicked()
            }

            tvPastPurchases.setOnClickListener {
                emptyListHandler.onPastPurchaseClicked()
            }
        }
    }

    interface EmptyListHandler {
        fun onAddFromCartClicked()
        fun onPastPurchaseClicked()
    }

    companion object {
        val VIEW_TYPE_EMPTY_LIST = R.layout.empty_list_layout
    }
}
