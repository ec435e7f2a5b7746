package com.taltelin.mobile.shoppinglist.viewmodel

/**
 * Which parts of the list screen's frame a page shows: the menu (hamburger) button, the search
 * bar, the bottom bar and the add-to-cart layout. The list page shows them all; the sort page
 * none.
 */
data class NavConfig(
    val showHamburger: Boolean = true,
    val showSearch: Boolean = true,
    val showBottomBar: Boolean = true,
    val showAddToCartLayout: Boolean = true
)
