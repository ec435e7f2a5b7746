/*
 * Runs in-store map product searches and suggestion lookups against the search repository and
 * sends the matching analytics. getSearchedProducts gets the active modality, builds a deep-search
 * request for its division and store, and turns the repository's Either result into a
 * SearchResponse. A failure sends error analytics, and a success sends search analytics and
 * converts the products to InStoreProduct. getSearchSuggestions fetches predictive suggestions and
 * returns an empty list instead of an error. The empathySuggestionsDelay property keeps
 * per-instance state: its first read returns the initial delay and later reads return the
 * configured delay.
 */
package com.taltelin.mobile.instore.map.interactors

import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor

import javax.inject.Inject

class StoreProductSearchManager @Inject constructor(
    private val banner: TaltelinBanner,
    private val userModalityManager: UserModalityManager,
    private val configurationComponent: ConfigurationComponent,
    private val taltelinContext: TaltelinContext,
    private val searchRepository: SearchRepository,
    private val useCaseSearchAnalytics: UseCaseSearchAnalytics,
    private val productConverterCoInteractor: ProductConverterCoInteractor
) {

    /**
     * Set to false by the first read of empathySuggestionsDelay and never reset, so only that
     * first read gets the 1 ms delay.
     */
    private var isInitialEmpathyCall = true

    suspend fun getSearchedProducts(
        searchTerm: String,
        empathyClickEvent: EmpathyClickEvent? = null
    ): SearchResponse {
        // Without an active modality there is no store to search. It returns a generic error with
        // an empty error string before any request is made or any analytics are sent.
        val modality = userModalityManager.getActiveModality()
            ?: return SearchResponse.OnGenericError(searchTerm = searchTerm, errorString = "")
        // A non-null click event marks the search as coming from a suggestion, which makes the
        // request's third argument 5 instead of 1.
        val request = buildSearchRequest(searchTerm, modality, empathyClickEvent != null)
        val result = searchRepository.performDeepSearch(
            request,
            BasketType.FULFILLABLE,
            modality
        )
        // On a Left result, the error analytics use the localized no-result message with the
        // search term in it. The failure response carries the left value's status code, which may
        // be null.
        if (result.isLeft()) {
            useCaseSearchAnalytics.sendSearchErrorAnalytics(
                searchErrorData = result.left(),
                errorMessage = getErrorString(searchTerm),
                errorCategory = AnalyticsObject.ErrorCategory.InStore,
                componentName = ComponentName.WayfinderSearch
            )
            return SearchResponse.OnSearchFailure(searchTerm = searchTerm, statusCode = result.left()?.statusCode)
        }
        // On success, a missing productSearchId becomes an empty string, so OnSearchSuccess always
        // gets a non-null id.
        val data = result.right()
        fireSearchAnalytics(data, request.eventSource, empathyClickEvent)
        return SearchResponse.OnSearchSuccess(
            searchTerm = searchTerm,
            searchList = convertToInStoreProducts(
                data.enrichedProducts,
            ),
            productSearchId = data.productSearchId ?: ""
        )
    }

    private fun getErrorString(searchTerm: String) =
        taltelinContext.applicationContext.getString(R.string.in_store_no_search_result, searchTerm)

    private fun fireSearchAnalytics(
        searchResultData: ProductSearchResultData,
        eventSource: String?,
        empathyClickEvent: EmpathyClickEvent? = null
    ) {
        useCaseSearchAnalytics.sendDeepSearchAnalytics(
            searchResultData = searchResultData,
            eventSource = eventSource,
            empathyClickEvent = empathyClickEvent,
            isFromSuggestions = empathyClickEvent != null,
            isFromMapSearch = true
        )
    }

    fun searchProductSelected(
        product: EnrichedProduct,
        itemPosition: Int,
        searchTerm: String,
        productSearchId: String,
        empathyClickEvent: EmpathyClickEvent? = null,
    ) {
        // searchType follows the same rule as buildSearchRequest: 5 when the product was reached
        // through a suggestion click, otherwise 1.
        useCaseSearchAnalytics.sendViewProductAnalytics(
            fromViewOptions = false,
            product = product,
            itemPosition = itemPosition,
            isBroaderCategorySearch = false,
            searchType = if (empathyClickEvent != null) 5 else 1,
            categoryName = null,
            productSearchId = productSearchId,
            searchTerm = searchTerm,
            modalityType = ModalityType.IN_STORE,
            filterData = null,
            empathyClickEvent = empathyClickEvent,
            isFromMapSearch = true
        )
    }

    /**
     * Suggestions are still requested when there is no active modality or the term is null. A Left
     * result or missing data gives an empty list. The second value is 1 for terms shorter than
     * three characters, so "ab" gives 1 and "abc" gives 0. A null term counts as length 0 and is
     * passed on as an empty string.
     */
    suspend fun getSearchSuggestions(
        searchTerm: String?,
    ): EmpathyPredictiveSearchData {
        val activeModality = userModalityManager.getActiveModality()
        val searchSuggestions = searchRepository
            .performEmpathySuggestionSearch(searchTerm, activeModality)
            .rightOrNull()
        val suggestionList = searchSuggestions?.data?.toSearchItems() ?: emptyList()
        return EmpathyPredictiveSearchData(
            suggestionList,
            if ((searchTerm?.length ?: 0) < 3) 1 else 0,
            searchTerm ?: ""
        )
    }

    /**
     * Results are capped at ITEM_TO_RETURN (15) items and limited to the modality's division and
     * store on the in-store channel.
     */
    private fun buildSearchRequest(
        searchKey: String,
        modality: Modality,
        isPredictive: Boolean
    ): DeepSearchRequest {
        return DeepSearchRequest(
            searchKey,
            0,
            if (isPredictive) 5 else 1,
            divisionNumber = modality.divisionNumber,
            storeNumber = modality.storeNumber,
            banner = banner.bannerKey,
            channel = ModalityType.IN_STORE.value,
            itemToReturn = ITEM_TO_RETURN
        )
    }

    @SuppressWarnings("MaxLineLength")
    private suspend fun convertToInStoreProducts(searchedProducts: List<EnrichedProduct>?): List<InStoreProduct> {
        // Each converted product is wrapped as an InStoreProduct in the order the converter
        // returns them.
        return productConverterCoInteractor.convertToListOnly(searchedProducts)
            .map { InStoreProduct(it) }
    }

    /**
     * Reads the bootstrap delay as text. A missing or non-numeric value, such as "abc", falls back
     * to 250 ms.
     */
    private fun empathySuggestionsDelay() =
        configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY
        )?.toLongOrNull() ?: DEFAULT_EMPATHY_SUGGESTIONS_DELAY

    /**
     * Reading this property has a side effect. The first read on an instance returns 1 ms and
     * every later read returns the configured delay, so only one caller should read it per
     * request.
     */
    val empathySuggestionsDelay: Long
        get() {
            val time = if (isInitialEmpathyCall) INITIAL_EMPATHY_SUGGESTIONS_DELAY
            else empathySuggestionsDelay()
            isInitialEmpathyCall = false
            return time
        }

    /**
     * Lets callers tell apart results, a repository failure with an optional status code, and the
     * case where no modality is active.
     */
    sealed class SearchResponse {
        data class OnSearchSuccess(
            val searchTerm: String,
            val searchList: List<InStoreProduct>,
            val productSearchId: String
        ) : SearchResponse()

        data class OnSearchFailure(
            val searchTerm: String,
            val statusCode: Int?
        ) : SearchResponse()

        data class OnGenericError(
            val searchTerm: String,
            val errorString: String?
        ) : SearchResponse()
    }

    companion object {
        // 250ms is the default delay before making request for empathy suggestions
        const val DEFAULT_EMPATHY_SUGGESTIONS_DELAY = 250L

        // to simulate not input from user for initial suggestion call
        const val INITIAL_EMPATHY_SUGGESTIONS_DELAY = 1L

        /**
         * Sent as itemToReturn in every deep-search request.
         */
        private const val ITEM_TO_RETURN = 15
    }
}
