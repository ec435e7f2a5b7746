package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.modality.domain.Modality

/**
 * What the search screen remembers of its current search, so that further pages, filter changes
 * and modality changes repeat it: the last request, the category browsed, the quick filter and
 * the modality searched in.
 */
class SearchDataCache {
    var deepSearchRequest: DeepSearchRequest? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var activeFilter: String? = null
    var modality: Modality? = null

    /**
     * The term of the last request, "" before any.
     */
    val searchTerm: String
        get() = deepSearchRequest?.searchTerm.orEmpty()

    /**
     * Forgets the current search.
     */
    fun clear() {
        deepSearchRequest = null
        categoryId = null
        categoryName = null
        activeFilter = null
        modality = null
    }
}
