package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.domains.EmpathySuggestions
import com.taltelin.mobile.commons.domains.EmpathyWhatNextSuggestions
import com.taltelin.mobile.commons.domains.SuggestionType

/**
 * A term offered on the search screen before or while typing, and what it is: a suggested term,
 * brand or category, a search customers made next after the last one, or one of the customer's
 * earlier searches.
 */
data class SearchItem(
    val term: String,
    val type: Int
) {
    companion object {
        const val TYPE_QUERY = 1
        const val TYPE_BRAND = 2
        const val TYPE_CATEGORY = 3
        const val TYPE_WHAT_NEXT = 4
        const val TYPE_PREVIOUS_SEARCH = 5
    }
}

/**
 * The suggestions as search items, in their order.
 */
fun EmpathySuggestions.toSearchItems(): List<SearchItem> =
    suggestions.orEmpty().map { suggestion ->
        SearchItem(
            term = suggestion.value,
            type = when (suggestion.type) {
                SuggestionType.QUERY -> SearchItem.TYPE_QUERY
                SuggestionType.BRAND -> SearchItem.TYPE_BRAND
                SuggestionType.CATEGORY -> SearchItem.TYPE_CATEGORY
            }
        )
    }

/**
 * The searches customers made next, as search items.
 */
fun EmpathyWhatNextSuggestions.toSearchItems(): List<SearchItem> =
    nextQueries.orEmpty().map { SearchItem(it.query, SearchItem.TYPE_WHAT_NEXT) }

/**
 * The customer's earlier search terms, as search items.
 */
fun List<String>.toSearchItems(): List<SearchItem> =
    map { SearchItem(it, SearchItem.TYPE_PREVIOUS_SEARCH) }
