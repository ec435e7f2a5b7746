/*
 * Turns text typed into the search box into predictive suggestions. Queries under three characters
 * get query-less suggestions, reused from the view model's cached list while it is fresh and
 * non-empty. Longer queries always trigger a query search. The items are then wrapped with a
 * numeric search type.
 */
package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.commons.util.isNull
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.util.time.DateTimeUtil

/** [empathyPredictiveSearch] extension for [BaseSearchViewModel] */
internal suspend fun BaseSearchViewModel.empathyPredictiveSearch(
    query: String
): EmpathyPredictiveSearchData {
    val searchQuery = if (query.length < 3){
        null
    } else {
        query
    }
    val result = if (searchQuery.isNull()){
        // A missing timestamp counts as 0, so the cache reads as expired; for example, a stored
        // time of 1,000,000 against a current time of 2,900,000 gives 2,800,000 < 2,900,000, so
        // suggestions are fetched again.
        val lastSearchTime = latestWhatNextCallTime.value ?: 0L
        val lastSearchResults = whatNextSuggestions
        // cached suggestions are reused for 30 minutes
        if ((lastSearchTime + 1800000L <
                        DateTimeUtil.getCurrentTimeInMillis()) || lastSearchResults.isNullOrEmpty()
        ) {
            searchRepository.performEmpathySuggestionSearch(
                modality = intentArgs.modality
            )
                .rightOrNull()?.data?.toSearchItems()
        } else {
            whatNextSuggestions
        }
    } else {
        searchRepository.performEmpathySuggestionSearch(
            query = searchQuery,
            modality = intentArgs.modality
        )
            .rightOrNull()?.data?.toSearchItems()
    }
    // A null result becomes an empty list. Short queries get type 3 only when the first item is a
    // what-next item and 1 otherwise, including an empty list; longer queries get 0.
    return EmpathyPredictiveSearchData(
        data = result ?: emptyList(),
        searchType = if (query.length < 3) {
                val firstItemInResults = result?.getOrNull(0)
                if (firstItemInResults?.type == SearchItem.TYPE_WHAT_NEXT) {
                    3
                } else 1
        } else 0,
        query = query
    )
}
