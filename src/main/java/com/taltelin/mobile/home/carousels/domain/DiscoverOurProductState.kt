package com.taltelin.mobile.home.carousels.domain

import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * The page the "discover our products" carousel shows, with the text of its "view more" button.
 */
enum class DiscoverOurProductState(@StringRes val actionTextRes: Int) {
    /** No page reported yet. */
    LOADING(R.string.discover_our_products_no_action),

    /** The customer's favorites ("buy again"); view more opens the favorites screen. */
    START_MY_CART(R.string.discover_our_products_view_all_favorites),

    /** The customer's sale items; view more opens the sale items screen. */
    SALES_ITEM(R.string.discover_our_products_view_all_sale_items),

    /** The items the customer bought recently; they have no screen of their own to open. */
    RECENT_ITEMS(R.string.discover_our_products_no_action)
}
