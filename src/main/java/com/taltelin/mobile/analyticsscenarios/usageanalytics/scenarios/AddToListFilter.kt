package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether the product list a product was added to a shopping list from was filtered: the filter values
 * chosen and the filters offered.
 */
sealed class AddToListFilter {

    data class IsFromFilter(
        val filterChoices: List<String>,
        val filterOptions: List<String>
    ) : AddToListFilter()

    object IsNotFromFilter : AddToListFilter()
}
