/*
 * Runs product catalog searches and suggestion-service lookups, and turns each outcome into an
 * Either. A missing store or term, a network failure, or an unsuccessful or bodiless response
 * becomes a Left; results become a Right. Term, e-spot and category searches build a Call on
 * ProductCatalogApi and hand it to executeSearch, which runs it, caches the products in the
 * enriched-product cache and the product repository, builds EnrichedProductResults and records a
 * telemetry event. Predictive search lives in the companion so PredictiveSearchClient can share
 * it, and the three suggestion lookups share callEmpathy. The non-suspend methods block the
 * calling thread; the suspend ones move their blocking work to Dispatchers.IO.
 */
package com.taltelin.mobile.commons.service

import android.util.Log
import androidx.annotation.WorkerThread
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.mobile.util.Either
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the product searches of the app against the product catalog service: term searches,
 * e-spot (marketing) searches, category browsing and predictive suggestions, plus the search
 * suggestion service's completions, follow-up searches and related tags.
 *
 * Found products are written to the product cache, so product screens opened from the results
 * find them there, and every finished search is recorded through [searchEventHelper].
 */
@Suppress("LongParameterList", "TooManyFunctions")
open class SearchClient(
    private val productCatalogApi: ProductCatalogApi,
    private val empathySearchApi: EmpathySearchApi,
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val searchEventHelper: ProductSearchEventHelper,
    @Suppress("unused") private val configurationComponent: ConfigurationComponent,
    private val productRepository: ProductRepository
) {

    /**
     * A search by term (or curated keyword, sent in [additionalSearchTerms]) in one store.
     * Runs on the calling thread.
     */
    @WorkerThread
    open fun searchSynchronous(
        additionalSearchTerms: Map<String, String>,
        searchTerm: String,
        bannerKey: String?,
        divisionNumber: String?,
        storeNumber: String?,
        startingIndex: Int,
        resultsCount: Int,
        taxNumber: String?,
        sortTypeQuery: String?,
        searchFilter: SearchFilter?,
        searchType: Int,
        fulfillment: String?,
        broaderCategorySearchStatus: String?,
        activeFilter: String?,
        searchSource: String?,
        inCartContext: Boolean = false
    ): Either<SearchErrorData, EnrichedProductResults> {
        // Returns before any request is built, so the Left carries only NO_STORE_MESSAGE, with no
        // URL or status code.
        if (bannerKey.isNullOrEmpty() || divisionNumber.isNullOrEmpty() || storeNumber.isNullOrEmpty()) {
            return Either.ofLeft(SearchErrorData(message = NO_STORE_MESSAGE))
        }
        // Filter lists become comma-joined names, or null when empty, and facets are asked for
        // only when a filter exists and wants them. A non-null fulfillment wins over the filter's
        // ways to shop, which are then ignored.
        val call = productCatalogApi.searchV3(
            parameters = additionalSearchTerms,
            banner = bannerKey,
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            offset = startingIndex,
            count = resultsCount,
            taxonomy = taxNumber,
            sortType = sortTypeQuery,
            savings = searchFilter?.offers?.toQueryValue { it.name },
            brands = searchFilter?.brands?.toQueryValue { it.name },
            nutrition = searchFilter?.nutritions?.toQueryValue { it.name },
            inclusions = searchInclusions(inCartContext),
            facets = searchFilter?.let { if (it.shouldIncludeFacets) FACETS_ALL else null },
            searchSource = searchSource,
            modality = fulfillment ?: searchFilter?.waysToShop?.toQueryValue { it.facetName },
            activeFilter = activeFilter,
            broaderCategorySearch = broaderCategorySearchStatus
        )
        // The null checks above smart-cast division and store to non-null; executeSearch uses them
        // to key the cached products to this store.
        return executeSearch(call, searchTerm, searchType, startingIndex, resultsCount, divisionNumber, storeNumber)
    }

    /**
     * The products the service suggests for what the user has typed so far. The Left holds a
     * description of the failure.
     */
    @WorkerThread
    open fun predictiveSearchSynchronous(
        banner: String,
        store: String,
        div: String,
        searchTerm: String
    ): Either<String, EnrichedProductResults> =
        predictiveSearch(productCatalogApi, searchEventHelper, banner, store, div, searchTerm)

    /**
     * The products of a marketing spot ("e-spot") search, described by its [parameters].
     */
    open suspend fun eSpotSearchSynchronous(
        searchTerm: String,
        searchType: Int,
        banner: String,
        div: String,
        store: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int,
        fromModifyOrder: Boolean = false
    ): Either<SearchErrorData, EnrichedProductResults> = withContext(Dispatchers.IO) {
        // Copies the caller's map before adding banner, division and store, so the caller's map is
        // left unchanged. These three keys overwrite any same-named entries the caller passed.
        val queryParameters = HashMap(parameters).apply {
            put(PARAM_BANNER, banner)
            put(PARAM_DIVISION, div)
            put(PARAM_STORE, store)
        }
        // Passing fromModifyOrder true adds cartQuantity to the inclusions, as in cart context.
        val call = productCatalogApi.eSpotSearchV2(
            parameters = queryParameters,
            inclusions = searchInclusions(fromModifyOrder),
            offset = offset,
            count = count
        )
        // Runs inside withContext, so the blocking execute happens on an IO thread and its Either
        // becomes the suspend call's result.
        executeSearch(call, searchTerm, searchType, offset, count, div, store)
    }

    /**
     * One page of the products of a category (its taxonomy id is sent as [zipCode], the name the
     * service gives the parameter in this call's callers).
     */
    open suspend fun categorySearchAsync(
        bannerKey: String?,
        divisionNumber: String?,
        storeId: String?,
        zipCode: String,
        fulfillment: String?,
        start: Int,
        count: Int,
        searchSource: String?,
        filters: String?,
        sortTypeString: String?,
        searchFiltersJsonString: SearchFilter?
    ): Either<SearchErrorData, EnrichedProductResults> = withContext(Dispatchers.IO) {
        // return@withContext leaves only the IO block, and that block's value is the function's
        // result.
        if (bannerKey.isNullOrEmpty() || divisionNumber.isNullOrEmpty() || storeId.isNullOrEmpty()) {
            return@withContext Either.ofLeft(SearchErrorData(message = NO_STORE_MESSAGE))
        }
        // Here the inclusions go as a list rather than as searchInclusions' joined string, and
        // cartQuantity is never added.
        val call = productCatalogApi.searchProductsByCategoryV2(
            store = storeId,
            division = divisionNumber,
            banner = bannerKey,
            start = start,
            count = count,
            taxonomyId = zipCode,
            searchSource = searchSource,
            modality = fulfillment
                ?: searchFiltersJsonString?.waysToShop?.toQueryValue { it.facetName },
            activeFilter = filters,
            inclusion = enrichedProductFetcher.getNonDefaultInclusions() + DEFAULT_INCLUSIONS,
            sortType = sortTypeString,
            brands = searchFiltersJsonString?.brands?.toQueryValue { it.name },
            nutrition = searchFiltersJsonString?.nutritions?.toQueryValue { it.name },
            facets = searchFiltersJsonString?.let { if (it.shouldIncludeFacets) FACETS_ALL else null }
        )
        // The taxonomy id is used as the search term, so both the results and the telemetry event
        // carry it under the category search type.
        executeSearch(
            call,
            zipCode,
            SearchType.CATEGORY_SEARCH.toCficEventSearchType(),
            start,
            count,
            divisionNumber,
            storeId
        )
    }

    /** Completions the suggestion service offers for [searchTerm] in the store [divStore]. */
    open suspend fun empathySuggestionSearchAsync(
        searchTerm: String?,
        divStore: String
    ): Either<String, EmpathySuggestionResult> = callEmpathy(searchTerm) {
        empathySearchApi.getSuggestions(it, divStore)
    }

    /** Searches people made after [previousSearchTerm] in the store [divStore]. */
    open suspend fun empathyWhatNextSearchAsync(
        previousSearchTerm: String?,
        divStore: String
    ): Either<String, EmpathyWhatNextResult> = callEmpathy(previousSearchTerm) {
        empathySearchApi.getWhatNext(it, divStore)
    }

    /** Tags related to [query] in the store [divStore], to narrow a search. */
    open suspend fun empathyRelatedTagsAsync(
        query: String?,
        divStore: String
    ): Either<String, EmpathyRelatedTagsResult> = callEmpathy(query) {
        empathySearchApi.getRelatedTags(it, divStore)
    }

    /**
     * A null or blank term gives a Left without any request. Otherwise the request runs on
     * Dispatchers.IO, and a successful response with a body becomes a Right. Any other response
     * becomes a Left such as "404 Not Found", built from its code and message.
     */
    private suspend fun <T> callEmpathy(
        term: String?,
        request: suspend (String) -> retrofit2.Response<T>
    ): Either<String, T> {
        if (term.isNullOrBlank()) {
            return Either.ofLeft(NO_SEARCH_TERM_MESSAGE)
        }
        return try {
            // Only the request itself switches to IO; the status and body are then read on the
            // caller's dispatcher.
            val response = withContext(Dispatchers.IO) { request(term) }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Either.ofRight(body)
            } else {
                Either.ofLeft("${response.code()} ${response.message()}")
            }
        } catch (e: IOException) {
            Log.w(TAG, "Search suggestion call failed", e)
            // Only IOException is caught, so any other exception from the request reaches the
            // caller.
            Either.ofLeft(e.message ?: NETWORK_ERROR_MESSAGE)
        }
    }

    /**
     * Shared end of the term, e-spot and category searches. It executes the call on the current
     * thread and maps the outcome to an Either. The call's error type E is never read here, so
     * failures are described only by URL, status code and message.
     */
    private fun <E> executeSearch(
        call: Call<ProductJsonWrapper, E>,
        searchTerm: String,
        searchType: Int,
        offset: Int,
        limit: Int,
        division: String,
        store: String
    ): Either<SearchErrorData, EnrichedProductResults> {
        // When an IOException is thrown there is no response, so the URL is taken from the call's
        // request instead.
        val response: Response<ProductJsonWrapper, E> = try {
            call.execute()
        } catch (e: IOException) {
            Log.w(TAG, "Product search failed", e)
            return Either.ofLeft(
                SearchErrorData(
                    url = ErrorEventUtils.stripUrl(null, call.request().url),
                    message = e.message
                )
            )
        }
        val wrapper = response.body()
        // A successful status with no body also counts as a failure; for example, a 200 with no
        // body gives a Left with statusCode 200.
        if (!response.isSuccessful || wrapper == null) {
            return Either.ofLeft(
                SearchErrorData(
                    url = ErrorEventUtils.stripUrl(null, response.requestUrl()),
                    statusCode = response.code(),
                    message = response.message()
                )
            )
        }
        // A missing product list counts as zero products: nothing is cached, but results are still
        // built and recorded.
        val products = wrapper.productList.orEmpty()
        // Caching happens before the results are built. A caching failure is logged inside
        // cacheProducts and does not stop the search.
        cacheProducts(products, division, store)
        val results = wrapper.toResults(searchTerm, searchType, offset, limit)
        // foundCount is the total, not the page size; for example, a page of 20 out of 135 records
        // 135.
        searchEventHelper.recordSearchEvent(searchType, searchTerm, results.foundCount)
        return Either.ofRight(results)
    }

    /**
     * Writes the enriched-product cache for this division and store first, then the product
     * repository. If the first write throws a RuntimeException, the second is skipped.
     */
    private fun cacheProducts(products: List<EnrichedProduct>, division: String, store: String) {
        if (products.isEmpty()) return
        try {
            enrichedProductFetcher.updateProductsCache(products, division, store)
            productRepository.updateProductDetails(products)
        } catch (e: RuntimeException) {
            // The results are shown even when they could not be cached.
            Log.e(TAG, "Could not cache search results", e)
        }
    }

    /**
     * Builds the fetcher's non-default inclusions, then the defaults, then cartQuantity when
     * asked, without removing duplicates. For example, with no non-default inclusions and
     * inCartContext true, it gives "fulfillmentDetails,images,locations,cartQuantity".
     */
    private fun searchInclusions(inCartContext: Boolean): String {
        val inclusions = enrichedProductFetcher.getNonDefaultInclusions() + DEFAULT_INCLUSIONS
        return (if (inCartContext) inclusions + CART_INCLUSIONS else inclusions).joinToString(",")
    }

    companion object {
        private const val TAG = "SearchClient"
        private const val PARAM_BANNER = "banner"
        private const val PARAM_DIVISION = "division"
        private const val PARAM_STORE = "store"
        private const val FACETS_ALL = ProductJsonWrapper.ALL
        private val DEFAULT_INCLUSIONS = listOf("fulfillmentDetails", "images", "locations")
        private val CART_INCLUSIONS = listOf("cartQuantity")

        /**
         * Internal, so other code in the module can match a Left against these texts.
         */
        internal const val NO_STORE_MESSAGE = "No store selected"
        internal const val NO_SEARCH_TERM_MESSAGE = "No search term"
        internal const val NETWORK_ERROR_MESSAGE = "Network error"

        /**
         * Joins a filter list's names with commas; for example, brands A and B give "A,B". An
         * empty list gives null rather than "".
         */
        internal fun <T> List<T>.toQueryValue(name: (T) -> String): String? =
            if (isEmpty()) null else joinToString(",") { name(it) }

        /**
         * Runs a predictive (type-ahead) product search, shared by [SearchClient] and
         * [PredictiveSearchClient].
         */
        internal fun predictiveSearch(
            api: ProductCatalogApi,
            eventHelper: ProductSearchEventHelper,
            banner: String,
            store: String,
            div: String,
            searchTerm: String
        ): Either<String, EnrichedProductResults> {
            // Store and division are checked before the term, so a call missing both reports the
            // missing store. The banner is not checked.
            if (store.isEmpty() || div.isEmpty()) {
                return Either.ofLeft(NO_STORE_MESSAGE)
            }
            // A blank term such as "  " gives a Left without any request.
            if (searchTerm.isBlank()) {
                return Either.ofLeft(NO_SEARCH_TERM_MESSAGE)
            }
            return try {
                // Blocks on execute; both clients call this from their @WorkerThread methods.
                val response = api.predictiveSuggestV3(banner, div, store, searchTerm).execute()
                val wrapper = response.body()
                if (response.isSuccessful && wrapper != null) {
                    val type = SearchType.PREDICTIVE_SEARCH.toCficEventSearchType()
                    // The whole returned list is treated as one page at offset 0; for example, 8
                    // suggestions give offset 0 and limit 8.
                    val results = wrapper.toResults(searchTerm, type, 0, wrapper.productList.orEmpty().size)
                    eventHelper.recordSearchEvent(type, searchTerm, results.foundCount)
                    Either.ofRight(results)
                } else {
                    // Prefers the service's error detail message, falling back to the code and
                    // message, such as "500 Internal Server Error".
                    Either.ofLeft(
                        response.error()?.detailMessage ?: "${response.code()} ${response.message()}"
                    )
                }
            } catch (e: IOException) {
                Log.w(TAG, "Predictive search failed", e)
                Either.ofLeft(e.message ?: NETWORK_ERROR_MESSAGE)
            }
        }

        /**
         * foundCount takes the service's total when it is positive. Otherwise it is estimated as
         * offset plus this page's size; for example, offset 40 with 12 products and no total gives
         * 52.
         */
        internal fun ProductJsonWrapper.toResults(
            searchTerm: String,
            searchType: Int,
            offset: Int,
            limit: Int
        ): EnrichedProductResults {
            val products = productList.orEmpty()
            val total = metaData?.totalCount?.takeIf { it > 0 } ?: (offset + products.size)
            return EnrichedProductResults(
                foundCount = total,
                returnedCount = products.size,
                offsetCount = offset,
                limitCount = limit,
                searchString = searchTerm,
                items = products,
                metadata = metaData,
                searchType = searchType,
                espots = eSpots
            )
        }
    }
}
