package com.taltelin.mobile.shoppinglist.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.databinding.CompleteListLayoutBinding
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListLandingView

/**
 * A [RecyclerView.ViewHolder] for the row that ends a shopping list: complete or reuse the list,
 * delete its items, or go to past purchases.
 */
class CompleteListViewHolder(
    val binding: CompleteListLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Wires the row's actions to [listener] and lets it fill the reuse list card.
     */
    fun bindData(listener: CompleteListClickListener) {
        binding.completeReuseListHeaderLayout.completeList.setOnClickListener {
            listener.onCompleteListClicked()
        }
        binding.completeReuseListHeaderLayout.reuseList.setOnClickListener {
            listener.onReuseListClicked()
        }
        binding.deleteListItems.setOnClickListener { listener.deleteListItems() }
        binding.pastPurchasesLink.setOnClickListener { listener.onPastPurchaseLinkClicked() }
        listener.buildCompletedListView(binding.reuseListCard)
    }

    /**
     * Actions of the complete list row.
     */
    interface CompleteListClickListener {
        /** Fills the card offering to reuse the list. */
        fun buildCompletedListView(reuseListCard: ShoppingListLandingView)

        fun onCompleteListClicked()

        fun onReuseListClicked()

        fun deleteListItems()

        fun onPastPurchaseLinkClicked()
    }
}
