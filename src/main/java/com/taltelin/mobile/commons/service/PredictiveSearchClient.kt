package com.taltelin.mobile.commons.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.util.Either

/**
 * The type-ahead product search alone, for screens (such as the shopping list's item entry) that
 * need suggestions but none of [SearchClient]'s other searches.
 */
open class PredictiveSearchClient(
    private val productCatalogApi: ProductCatalogApi,
    private val searchEventHelper: ProductSearchEventHelper
) {

    /**
     * The products the service suggests for [searchTerm] in the store [store] of division [div].
     * Runs on the calling thread; the Left holds a description of the failure.
     */
    @WorkerThread
    open fun predictiveSearchSynchronous(
        banner: String,
        store: String,
        div: String,
        searchTerm: String
    ): Either<String, EnrichedProductResults> =
        SearchClient.predictiveSearch(productCatalogApi, searchEventHelper, banner, store, div, searchTerm)
}
