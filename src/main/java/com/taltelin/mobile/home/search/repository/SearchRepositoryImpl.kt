/*
 * Runs home-screen searches through SearchClient and maps the client's Either results into the
 * screen's result types. Division and store numbers come from the modality passed in, or from
 * LAFSelectors when the modality or its value is null. Deep and category searches first write
 * banner, division and store onto the mutable DeepSearchRequest with updateModalityData, then pass
 * the response through mapResponseToProductSearchData and toProductSearchResult, where
 * ProductConverterCoInteractor turns raw items into cart products for the basket type. Empathy
 * lookups resolve one combined divStore value instead, and fail with a fixed message when none is
 * found.
 */
package com.taltelin.mobile.home.search.repository

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import com.taltelin.mobile.commons.service.SearchClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.PredictiveSearchData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.search.PredictiveTextItemsFilter
import com.taltelin.mobile.util.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class: SearchRepositoryImpl - Implementation for responsibilities of the repository for home search.
 */
public class SearchRepositoryImpl(
    private val searchClient: SearchClient,
    private val taltelinBanner: TaltelinBanner,
    private val userModalityManager: UserModalityManager,
    private val lafSelectors: LAFSelectors,
    private val productConverterCoInteractor: ProductConverterCoInteractor,
    private val predictiveTextItemsFilter: PredictiveTextItemsFilter,
    private val productManager: ProductManager
) : SearchRepository {

    /**
     * Curated searches send the term as "keyword", plus "monet" when set, and other searches send
     * it as "query". The method returns an empty SearchErrorData before any network call when
     * division or store can't be resolved.
     */
    @Suppress("ComplexMethod")
    override suspend fun performDeepSearch(
        deepSearchRequest: DeepSearchRequest,
        basketType: BasketType,
        modality: Modality?
    ): Either<SearchErrorData, ProductSearchResultData> {
        val additionalSearchTerms = hashMapOf<String, String>()

        // Example: a curated request for "milk" with monet 3 gives {"keyword":"milk","monet":"3"},
        // while a non-curated one gives {"query":"milk"}.
        if (deepSearchRequest.isCuratedSearch) {
            additionalSearchTerms["keyword"] = deepSearchRequest.searchTerm

            deepSearchRequest.monet?.let {
                additionalSearchTerms["monet"] = it.toString()
            }
        } else {
            additionalSearchTerms["query"] = deepSearchRequest.searchTerm
        }

        // A value from the modality wins over the selectors, and only null on both sides ends the
        // search here.
        val div = getDivNumber(modality?.divisionNumber)
        if (div == null) {
            return Either.ofLeft(SearchErrorData())
        }
        val store = getStoreNumber(modality?.storeNumber)
        if (store == null) {
            return Either.ofLeft(SearchErrorData())
        }
        // Must run before the client call, because the call reads bannerKey, divisionNumber and
        // storeNumber back from the request, and it overwrites those fields on the caller's
        // object.
        updateModalityData(deepSearchRequest, div, store)
        // The blocking client call is moved to the IO dispatcher, and inCartContext is true only
        // for a MODIFIABLE basket.
        val response = withContext(Dispatchers.IO) { searchClient.searchSynchronous(
            additionalSearchTerms,
            deepSearchRequest.searchTerm,
            deepSearchRequest.bannerKey,
            deepSearchRequest.divisionNumber,
            deepSearchRequest.storeNumber,
            deepSearchRequest.startingIndex,
            deepSearchRequest.resultsCount,
            deepSearchRequest.taxNumber,
            deepSearchRequest.sortTypeQuery,
            deepSearchRequest.searchFilter,
            deepSearchRequest.searchType,
            deepSearchRequest.fulfillment,
            deepSearchRequest.broaderCategorySearchStatus,
            deepSearchRequest.activeFilter,
            deepSearchRequest.searchSource,
            inCartContext = basketType == BasketType.MODIFIABLE
        ) }
        // The sort name falls back to relevance when the request carries no sortItem.
        val sortType = deepSearchRequest.sortItem?.displayName ?: SortItem.relevance.displayName

        return mapResponseToProductSearchData(response, basketType, sortType)
    }

    /**
     * Unlike the deep search, a missing division or store does not fail here: each is sent as an
     * empty string through orEmpty, with store passed before division.
     */
    override suspend fun performSuggestiveSearch(
        predictiveSearchRequest: PredictiveSearchRequest,
        modality: Modality?
    ): Either<String, PredictiveSearchData> {
        val result = searchClient.predictiveSearchSynchronous(
            taltelinBanner.bannerKey,
            getStoreNumber(modality?.storeNumber).orEmpty(),
            getDivNumber(modality?.divisionNumber).orEmpty(),
            predictiveSearchRequest.searchTerm
        )

        // A client failure is returned as is, before any product conversion.
        if (result is Either.Left) {
            return result
        }
        // Kept mutable so a free-form item can be inserted at the front.
        val converted = productConverterCoInteractor.run(
            result.right().items,
            predictiveSearchRequest.basketType
        ).toMutableList()

        // The filter may return null or an empty Optional, and in both cases nothing is added. A
        // present item becomes the first suggestion.
        if (predictiveSearchRequest.enableFreeForm) {
            predictiveTextItemsFilter.generateFreeFormFilterResultItem(
                predictiveSearchRequest.searchTerm,
                getDivNumber(modality?.divisionNumber),
                getStoreNumber(modality?.storeNumber)
            )?.let {
                if (it.isPresent) {
                    converted.add(
                        index = 0,
                        element = ProductConverter.convertFreeFormToCartProduct(it.get())
                    )
                }
            }
        }
        // The search string echoed back comes from the client response, not from the request.
        return Either.ofRight(
            PredictiveSearchData(
                result.right().searchString,
                converted
            )
        )
    }

    /**
     * Division and store resolve as in the deep search but go straight to the client without
     * touching any request object. The search type is always ESPOT_SEARCH, and the result keeps
     * the default relevance sort name.
     */
    @Suppress("LongParameterList")
    override suspend fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int,
        fromModifyOrder: Boolean,
        basketType: BasketType,
        modality: Modality?
    ): Either<SearchErrorData, ProductSearchResultData> {
        val div = getDivNumber(modality?.divisionNumber)
        if (div == null) {
            return Either.ofLeft(SearchErrorData())
        }
        val store = getStoreNumber(modality?.storeNumber)
        if (store == null) {
            return Either.ofLeft(SearchErrorData())
        }
        val result = searchClient.eSpotSearchSynchronous(
            searchTerm,
            SearchType.ESPOT_SEARCH.toCficEventSearchType(),
            taltelinBanner.bannerKey,
            div,
            store,
            parameters,
            offset,
            count,
            fromModifyOrder
        )

        // A client failure passes through unchanged.
        if (result is Either.Left) {
            return result
        }
        return Either.ofRight(toProductSearchResult(result.right(), basketType))
    }

    /**
     * Uses the same resolution and request update as performDeepSearch, so the request's banner
     * and location fields are overwritten here too.
     */
    override suspend fun performCategorySearch(
        searchRequest: DeepSearchRequest,
        basketType: BasketType,
        modality: Modality?
    ): Either<SearchErrorData, ProductSearchResultData> {
        val div = getDivNumber(modality?.divisionNumber)
        if (div == null) {
            return Either.ofLeft(SearchErrorData())
        }
        val store = getStoreNumber(modality?.storeNumber)
        if (store == null) {
            return Either.ofLeft(SearchErrorData())
        }
        updateModalityData(searchRequest, div, store)

        // A null taxNumber is sent as an empty zipCode.
        val response = searchClient.categorySearchAsync(
            bannerKey = searchRequest.bannerKey,
            divisionNumber = searchRequest.divisionNumber,
            storeId = searchRequest.storeNumber,
            zipCode = searchRequest.taxNumber.orEmpty(),
            fulfillment = searchRequest.fulfillment,
            start = searchRequest.startingIndex,
            count = searchRequest.resultsCount,
            searchSource = searchRequest.searchSource,
            filters = searchRequest.activeFilter,
            sortTypeString = searchRequest.sortTypeQuery,
            searchFiltersJsonString = searchRequest.searchFilter
        )
        val sortType = searchRequest.sortItem?.displayName ?: SortItem.relevance.displayName

        return mapResponseToProductSearchData(response, basketType, sortType)
    }

    /**
     * Empathy lookups use one divStore value rather than separate division and store numbers. When
     * neither the modality nor the selectors supply it, the left value is
     * NO_ACTIVE_MODALITY_MESSAGE and no request is sent.
     */
    override suspend fun performEmpathySuggestionSearch(
        searchTerm: String?,
        modality: Modality?
    ): Either<String, EmpathySuggestionResult> {
        val divStore = getDivStore(modality?.divStore)

        if (divStore == null) {
            return Either.ofLeft(NO_ACTIVE_MODALITY_MESSAGE)
        }

        val result = searchClient.empathySuggestionSearchAsync(searchTerm, divStore)

        if (result is Either.Left) {
            return result
        }

        // The success value is wrapped again unchanged.
        return Either.ofRight(result.right())
    }

    /**
     * Same flow as performEmpathySuggestionSearch, keyed on the previous search term.
     */
    override suspend fun performEmpathyWhatNextSuggestionSearch(
        previousSearchTerm: String?,
        modality: Modality?
    ): Either<String, EmpathyWhatNextResult> {
        val divStore = getDivStore(modality?.divStore)

        if (divStore == null) {
            return Either.ofLeft(NO_ACTIVE_MODALITY_MESSAGE)
        }

        val result = searchClient.empathyWhatNextSearchAsync(previousSearchTerm, divStore)

        if (result is Either.Left) {
            return result
        }

        return Either.ofRight(result.right())
    }

    /**
     * Same flow as the other empathy lookups, fetching related tags for the query.
     */
    override suspend fun fetchRelatedTags(
        query: String?,
        modality: Modality?
    ): Either<String, EmpathyRelatedTagsResult> {
        val divStore = getDivStore(modality?.divStore)

        if (divStore == null) {
            return Either.ofLeft(NO_ACTIVE_MODALITY_MESSAGE)
        }

        val result = searchClient.empathyRelatedTagsAsync(query, divStore)

        if (result is Either.Left) {
            return result
        }

        return Either.ofRight(result.right())
    }

    /**
     * Returns the manager's LiveData itself, so observers follow every change of the active
     * modality.
     */
    override fun getActiveModality(): LiveData<Modality> {
        return userModalityManager.activeModalityLiveData
    }

    /**
     * Delegates to ProductManager, with basketType moved ahead of fulfillmentType in the argument
     * order.
     */
    override suspend fun addProduct(
        product: CartProduct,
        action: ItemAction,
        fulfillmentType: FulfillmentType?,
        modality: Modality?,
        basketType: BasketType
    ): ProductAddResult {
        return productManager.addProduct(product, action, basketType, fulfillmentType, modality)
    }

    /**
     *  Exposed as 'internal' for unit testing purposes.
     */
    @VisibleForTesting
    internal suspend fun mapResponseToProductSearchData(
        searchResponse: Either<SearchErrorData, EnrichedProductResults>,
        basketType: BasketType,
        sortType: String = SortItem.relevance.displayName
    ): Either<SearchErrorData, ProductSearchResultData> {

        // An error response passes through unchanged, and only a success is converted.
        if (searchResponse is Either.Left) {
            return searchResponse
        }
        val searchResult = searchResponse.right()
        return Either.ofRight(toProductSearchResult(searchResult, basketType, sortType))
    }

    /**
     * Passing null means division and store always come from LAFSelectors, never from a caller's
     * modality. Returns null when the filter yields null or an empty Optional.
     */
    override fun createFreeFormItem(searchTerm: String): CartProduct? {
        predictiveTextItemsFilter.generateFreeFormFilterResultItem(
            searchTerm,
            getDivNumber(null),
            getStoreNumber(null)
        )?.let {
            if (it.isPresent) {
                return ProductConverter.convertFreeFormToCartProduct(it.get())
            }
        }
        return null
    }

    /**
     * Mutates the caller's request in place rather than copying it.
     */
    private fun updateModalityData(
        request: DeepSearchRequest,
        divNumber: String,
        storeNum: String
    ) {
        request.bannerKey = taltelinBanner.bannerKey
        request.divisionNumber = divNumber
        request.storeNumber = storeNum
    }

    /**
     *  Exposed as 'internal' for unit testing purposes.
     */
    @Suppress("LongParameterList")
    @VisibleForTesting
    internal suspend fun toProductSearchResult(
        results: EnrichedProductResults,
        basketType: BasketType,
        sortType: String = SortItem.relevance.displayName
    ): ProductSearchResultData {
        // Null espots become an empty list, a missing metadata id becomes an empty searchQueryId,
        // and missing metadata makes broaderSearch false. The same items feed both the converted
        // products and the facets.
        return ProductSearchResultData(
            searchTerm = results.searchString,
            searchType = results.searchType,
            espots = results.espots ?: emptyList(),
            products = productConverterCoInteractor.run(results.items, basketType).toMutableList(),
            searchQueryId = results.metadata?.id ?: "",
            broaderSearch = results.metadata?.isBroaderCategorySearch ?: false,
            nextSearchPosition = results.startingPointForNextBatch,
            resultsFound = results.foundCount,
            deepSearchMetadata = results.metadata,
            sortType = sortType,
            facets = results.items
        )
    }

    /**
     * Differs from toProductSearchResult: it sets isFiltered, leaves searchType unset, lets
     * searchQueryId stay null, and requires an explicit sortType.
     */
    @VisibleForTesting
    override suspend fun convertDeepSearchResult(
        results: EnrichedProductResults,
        basketType: BasketType,
        isFiltered: Boolean,
        sortType: String
    ): ProductSearchResultData {
        return ProductSearchResultData(
            searchTerm = results.searchString,
            espots = results.espots ?: emptyList(),
            products = productConverterCoInteractor.run(results.items, basketType).toMutableList(),
            searchQueryId = results.metadata?.id,
            broaderSearch = results.metadata?.isBroaderCategorySearch ?: false,
            nextSearchPosition = results.startingPointForNextBatch,
            resultsFound = results.foundCount,
            isFiltered = isFiltered,
            deepSearchMetadata = results.metadata,
            sortType = sortType,
            facets = results.items
        )
    }

    /**
     * Example: a modality division of "12" is returned as is, while null asks lafSelectors, which
     * may also return null.
     */
    private fun getDivNumber(divNumber: String?): String? {
        return divNumber ?: lafSelectors.divNumber()
    }

    private fun getStoreNumber(storeNumber: String?): String? {
        return storeNumber ?: lafSelectors.storeNumber()
    }

    /**
     * Same precedence as the division and store lookups, for the combined divStore value used by
     * the empathy searches.
     */
    private fun getDivStore(divStore: String?): String? {
        return divStore ?: lafSelectors.divStore()
    }

    /**
     * The message is the left value returned by all three empathy methods when no divStore can be
     * resolved.
     */
    internal companion object {
        private const val NO_ACTIVE_MODALITY_MESSAGE = "No active modality found"
    }
}
