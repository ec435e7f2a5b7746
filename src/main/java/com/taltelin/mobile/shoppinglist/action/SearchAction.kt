/*
 * Declares the search-related views and data a shopping list screen relies on: a similar-items
 * view whose callback reports position, product and action, a search entry view with a navigation
 * callback and a visibility toggle.
 */
package com.taltelin.mobile.shoppinglist.action

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.util.Either

interface SearchAction {
    fun createSimilarItemsView(parent: ViewGroup): View

    fun bindSimilarItemsView(
        view: View,
        similarItems: List<CartProduct>,
        onItemAction: (Int, CartProduct, ItemAction) -> Unit
    )

    fun createSearchView(parent: ViewGroup): View

    fun bindSearchView(
        view: View,
        hintText: String,
        image: Drawable?,
        navigateToSearch: () -> Unit
    )

    fun toggleSearchViewVisibility(view: View, isVisible: Boolean)

    /**
     * Returns either search error data or the matching products for a free-form query; the
     * modality may be null.
     */
    suspend fun fetchSimilarItemsForFreeFormItem(
        searchQuery: String,
        currentModality: Modality?
    ): Either<SearchErrorData, List<CartProduct>>
}
