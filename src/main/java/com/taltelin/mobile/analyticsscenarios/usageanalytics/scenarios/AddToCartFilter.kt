package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether the product list a product was added to the cart from was filtered: the filter values
 * chosen and the filters offered.
 */
sealed class AddToCartFilter {

    data class IsFromFilter(
        val filterChoices: List<String>,
        val filterOptions: List<String>
    ) : AddToCartFilter()

    object IsNotFromFilter : AddToCartFilter()
}
