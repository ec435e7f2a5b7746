package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.home.search.filter.model.SortAndFilterData

/**
 * What the sort and filter screen is opened with: the search to refine and the current choices.
 */
data class SortAndFilterIntentData(
    val deepSearchRequest: DeepSearchRequest,
    val sortAndFilterData: SortAndFilterData
)
