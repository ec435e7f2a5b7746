package com.taltelin.mobile.home.search.filter.model

/**
 * Where a search stands that widened to the whole category of its term: the value sent to the
 * search service to go on with it on further pages.
 */
enum class BroaderCategorySearchStatus(val searchQuery: String) {
    CONTINUE("continue")
}
