package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a product was added to the cart from search results, and which search.
 */
sealed class AddToCartSearch {

    data class IsFromSearch(
        val productSearchId: String?,
        val addToCartSearchType: AddToCartSearchType
    ) : AddToCartSearch()

    object IsNotFromSearch : AddToCartSearch()
}
