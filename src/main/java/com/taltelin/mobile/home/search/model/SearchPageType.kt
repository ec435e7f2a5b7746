package com.taltelin.mobile.home.search.model

/**
 * The kind of result page a search shows: the results of a searched term, the products of a
 * category, or the products an espot links to.
 */
enum class SearchPageType {
    DEEP_SEARCH,
    CATEGORY_SEARCH,
    ESPOT_SEARCH
}
