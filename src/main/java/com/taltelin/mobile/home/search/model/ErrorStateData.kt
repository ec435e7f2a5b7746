package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.data.model.SearchErrorData

/**
 * A search that failed: the term, the kind of search and what went wrong.
 */
data class ErrorStateData(
    val searchTerm: String,
    val searchType: Int,
    val error: SearchErrorData
)
