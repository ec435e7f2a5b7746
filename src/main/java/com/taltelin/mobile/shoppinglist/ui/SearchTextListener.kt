package com.taltelin.mobile.shoppinglist.ui

import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel

/**
 * Called when the shopping list's search bar is tapped: asks [viewModel] to open the product
 * search.
 */
class SearchTextListener(
    private val viewModel: ShoppingListViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigateSearch()
    }
}
