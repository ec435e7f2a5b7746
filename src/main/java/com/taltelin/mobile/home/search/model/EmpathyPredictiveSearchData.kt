package com.taltelin.mobile.home.search.model

/**
 * The terms offered for what the customer typed ([query]), and the kind of list they make
 * ([searchType]): what others searched next or suggestions before a term is long enough, or the
 * suggestions for the term.
 */
data class EmpathyPredictiveSearchData(
    val data: List<SearchItem>,
    val searchType: Int,
    val query: String
)
