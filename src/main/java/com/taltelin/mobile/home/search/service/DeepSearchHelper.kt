package com.taltelin.mobile.home.search.service

import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.service.SearchClient
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.DeepSearchResult
import com.taltelin.mobile.util.Either
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one product search as described by a [DeepSearchRequest] (which must already name its
 * banner, division and store) and wraps the products found in a [DeepSearchResult].
 */
class DeepSearchHelper @Inject constructor(
    private val searchClient: SearchClient
) {

    /**
     * Makes the search with the blocking search call, on the IO dispatcher.
     *
     * Curated searches send the term as "keyword" (and "monet" when set), all others as "query".
     */
    suspend fun performSynchronousSearch(
        request: DeepSearchRequest
    ): Either<SearchErrorData, DeepSearchResult> = withContext(Dispatchers.IO) {
        val additionalSearchTerms = hashMapOf<String, String>()
        if (request.isCuratedSearch) {
            additionalSearchTerms["keyword"] = request.searchTerm
            request.monet?.let { additionalSearchTerms["monet"] = it.toString() }
        } else {
            additionalSearchTerms["query"] = request.searchTerm
        }
        val response = searchClient.searchSynchronous(
            additionalSearchTerms,
            request.searchTerm,
            request.bannerKey,
            request.divisionNumber,
            request.storeNumber,
            request.startingIndex,
            request.resultsCount,
            request.taxNumber,
            request.sortTypeQuery,
            request.searchFilter,
            request.searchType,
            request.fulfillment,
            request.broaderCategorySearchStatus,
            request.activeFilter,
            request.searchSource
        )
        if (response.isLeft()) {
            Either.ofLeft(response.left())
        } else {
            Either.ofRight(DeepSearchResult(request, response.right()))
        }
    }
}
