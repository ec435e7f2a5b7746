package com.taltelin.mobile.recentitems.view

import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem

/** Shows [items] (products and the advertisement) in place of the rows shown before. */
internal fun RecentItemsAdapter.setItems(items: List<RecentItemsAdapterItem>) {
    this.items = items
}

/** Redraws the row at [position], whose product's quantities changed. */
internal fun RecentItemsAdapter.updateProduct(position: Int) {
    notifyItemChanged(position)
}
