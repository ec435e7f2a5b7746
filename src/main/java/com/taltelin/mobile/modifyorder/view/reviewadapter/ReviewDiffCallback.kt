/*
 * Supplies DiffUtil with a comparison of the old and new CartItem lists for the review list.
 * areItemsTheSame treats two items as the same row only when their UPC, title, fulfillment fields,
 * aisle and category, and regular price all match. areContentsTheSame then compares the fields
 * that decide whether the row must be redrawn.
 */
package com.taltelin.mobile.modifyorder.view.reviewadapter

import androidx.recyclerview.widget.DiffUtil

import com.taltelin.mobile.cart.domain.CartItem

internal class ReviewDiffCallback(
    private val oldItems: List<CartItem>,
    private val newItems: List<CartItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // A difference in any of these fields, even in price alone, makes DiffUtil treat the pair
        // as a removal and an insertion instead of an update.
        return oldItem.upc == newItem.upc &&
            oldItem.title == newItem.title &&
            oldItem.fulfillmentDetails == newItem.fulfillmentDetails &&
            oldItem.fulfillmentOptions == newItem.fulfillmentOptions &&
            oldItem.aisleAndCategory == newItem.aisleAndCategory &&
            oldItem.itemFulfillment == newItem.itemFulfillment &&
            oldItem.regularDisplayPrice == newItem.regularDisplayPrice
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Special instructions are not compared, so a change to the instructions alone does not
        // cause the row to be rebound.
        return oldItem.isAllowSubstitutes == newItem.isAllowSubstitutes &&
            oldItem.cartQuantity == newItem.cartQuantity && oldItem.isPriceChanged == newItem.isPriceChanged &&
            oldItem.preferredSub == newItem.preferredSub
    }
}
