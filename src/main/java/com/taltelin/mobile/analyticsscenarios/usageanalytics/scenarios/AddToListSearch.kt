package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an entry was added to a shopping list from search results, and which search.
 */
sealed class AddToListSearch {

    data class IsFromSearch(val addToListSearchType: AddToListSearchType) : AddToListSearch()

    object IsNotFromSearch : AddToListSearch()
}
