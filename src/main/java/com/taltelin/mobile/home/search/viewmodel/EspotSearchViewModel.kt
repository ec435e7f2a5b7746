/*
 * Either performEspotSearch overload stores the term and parameters, clears the last result and
 * calls performSearch. performSearch posts a loading state, cancels any running search and
 * launches the repository call, whose Either result goes to handleSuccessResponse or
 * handleErrorResponse. The last successful result is the state every step shares: it gates
 * pagination, gives the next starting index, supplies the products a new page is appended to and
 * the fallback when a page fails, and takes the refreshed quantities. setIntentArgs should come
 * before a search, since the modality, the order flag, product actions and analytics all read
 * intentArgs.
 */
package com.taltelin.mobile.home.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotQueryItem
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The products of an espot (a marketing banner that opens a product search): runs the espot's
 * search, a page at a time, and handles the results' product actions and analytics. The results
 * have no sort or filter.
 */
class EspotSearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val useCaseUpdateSearchResults: UseCaseUpdateSearchResults,
    private val useCaseSearchAnalytics: UseCaseSearchAnalytics,
    private val userModalityManager: UserModalityManager
) : ViewModel() {

    /**
     * The loading state is written with setValue and results with postValue. A Success from a
     * later page carries every product loaded so far, not only the new page.
     */
    private val _deepSearchResultLiveData =
        MutableLiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>>()
    val deepSearchResultLiveData: LiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>> =
        _deepSearchResultLiveData

    /**
     * Gets the refreshed products, which also replace the products of the last result.
     */
    private val _updateCartAndListQuantitiesLiveData = MutableLiveData<List<CartProduct>>()
    val updateCartAndListQuantitiesLiveData: LiveData<List<CartProduct>> = _updateCartAndListQuantitiesLiveData

    val authenticationChangeEvent = SingleLiveEvent<Boolean>()

    /**
     * Fired only when a next page fails while earlier products exist; the results LiveData then
     * gets those earlier products again as a Success.
     */
    val paginationFailedEvent = SingleLiveEvent<SearchErrorData>()

    val updateCartAndListQtyEvent = SingleLiveEvent<Unit>()

    /**
     * This is a default SearchIntentArgs until setIntentArgs replaces it.
     */
    var intentArgs = SearchIntentArgs()
        private set

    /**
     * The last result shown: the base for the next page. Null until a search succeeds.
     */
    private var previousSearchResult: ProductSearchResultData? = null

    /** The espot's search term and parameters, kept for the following pages. */
    private var searchTerm: String = ""
    private var searchParameters: Map<String, String> = emptyMap()

    /**
     * The one search in flight. performSearch cancels it before launching the next, so an earlier
     * search is cancelled when a new one begins.
     */
    private var currentSearchJob: Job? = null

    fun setIntentArgs(args: SearchIntentArgs) {
        intentArgs = args
    }

    /**
     * The modality the results are for: the one the screen was opened with, else the active one.
     */
    val modality: Modality?
        get() = intentArgs.modality ?: userModalityManager.activeModality

    /**
     * Never null, unlike modality: the use case falls back to the active modality type and then to
     * the default one.
     */
    val modalityType: ModalityType
        get() = useCaseUpdateSearchResults.getModalityType(
            intentArgs.sourceView,
            intentArgs.fulfillmentType,
            intentArgs.modalityType
        )

    /**
     * Null for a blank name or for one that no ModalityType matches.
     */
    fun getUpdatedModalityType(modality: String?): ModalityType? =
        useCaseUpdateSearchResults.getUpdatedModalityType(modality)

    /**
     * The espot's query items as search parameters; items without a value are left out.
     */
    fun getQueryParams(queryItems: List<ESpotQueryItem>?): Map<String, String> =
        queryItems.orEmpty()
            .mapNotNull { item -> item.value?.let { item.name to it } }
            .toMap()

    /**
     * Searches the espot [searchTerm] with its [parameters], from the first page.
     */
    fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        // These three are set before performSearch, which reads the term and parameters. Clearing
        // the last result makes the new espot start from index 0 and keeps pagination off until
        // its first page arrives. It also makes a failed first page an error rather than a
        // fallback to the old espot's products.
        this.searchTerm = searchTerm
        searchParameters = parameters
        previousSearchResult = null
        performSearch(shouldPaginate = false, basketType = basketType)
    }

    /**
     * Searches the espot a deep link names: its query and whichever of its search parameters it
     * carries.
     */
    @Suppress("LongParameterList")
    fun performEspotSearch(
        query: String,
        monetization: String?,
        searchModalityType: String?,
        personalization: String?,
        basketType: BasketType,
        brands: String?,
        keyword: String?
    ) {
        // Null and blank values are dropped: monetization "sponsored", brands "" and the rest null
        // give just {monetization=sponsored}.
        val parameters = mapOf(
            PARAM_MONETIZATION to monetization,
            PARAM_MODALITY_TYPE to searchModalityType,
            PARAM_PERSONALIZATION to personalization,
            PARAM_BRANDS to brands,
            PARAM_KEYWORD to keyword
        ).mapNotNull { (name, value) -> value?.takeIf { it.isNotBlank() }?.let { name to it } }.toMap()
        performEspotSearch(query, parameters, basketType)
    }

    /**
     * Fetches the next page of the espot's products, when the last result says there is one.
     */
    fun performPaginationForEspotSearch(basketType: BasketType = BasketType.FULFILLABLE) {
        // False both before any search has succeeded and when the last result has no next batch.
        if (previousSearchResult?.canFetchNextSetOfProducts() == true) {
            performSearch(shouldPaginate = true, basketType = basketType)
        }
    }

    private fun performSearch(shouldPaginate: Boolean, basketType: BasketType) {
        val searchType = SearchType.ESPOT_SEARCH.toCficEventSearchType()
        // A first page starts at 0. A next page starts at the last result's
        // startingIndexForNextBatch, or at 0 when there is no last result.
        val startingIndex = if (shouldPaginate) previousSearchResult?.startingIndexForNextBatch ?: 0 else 0
        // This uses setValue, so performSearch must run on the main thread. The
        // shouldDisplayDefaultList flag is true only while a first page loads.
        _deepSearchResultLiveData.value = ViewState.Loading(
            LoadingStateData.DeepSearch(
                searchTerm = searchTerm,
                viewState = searchType,
                shouldDisplayDefaultList = !shouldPaginate
            )
        )
        currentSearchJob?.cancel()
        currentSearchJob = viewModelScope.launch {
            // Asks for RESULTS_COUNT products from startingIndex; the fifth argument is true when
            // the screen was opened with an order id.
            val result = searchRepository.performEspotSearch(
                searchTerm,
                searchParameters,
                startingIndex,
                RESULTS_COUNT,
                intentArgs.orderId != null,
                basketType,
                modality
            )
            when (result) {
                is Either.Left -> handleErrorResponse(result.left(), searchType, shouldPaginate)
                is Either.Right -> handleSuccessResponse(result.right(), shouldPaginate)
            }
        }
    }

    /**
     * A failed page keeps the products already shown and reports the failure once.
     */
    private fun handleErrorResponse(error: SearchErrorData, searchType: Int, shouldPaginate: Boolean) {
        // Copied to a local so the null check holds for the branch below.
        val previous = previousSearchResult
        // Only a failed next page falls back to what is shown. A failed first page, or any page
        // with no earlier result, becomes an ErrorStateData with the term and search type.
        if (shouldPaginate && previous != null) {
            paginationFailedEvent.postValue(error)
            _deepSearchResultLiveData.postValue(ViewState.Success(previous))
        } else {
            _deepSearchResultLiveData.postValue(ViewState.Error(ErrorStateData(searchTerm, searchType, error)))
        }
    }

    /**
     * Each posted result holds every product so far: a page is added after the earlier ones.
     */
    private fun handleSuccessResponse(searchResult: ProductSearchResultData, shouldPaginate: Boolean) {
        // Earlier products go in front of the new page, so 50 shown plus a page of 50 posts a
        // result of 100.
        if (shouldPaginate) {
            searchResult.prependPreviousSearchProducts(previousSearchResult?.cartProducts.orEmpty())
        }
        // Stored after prepending, so the next page prepends the full list.
        previousSearchResult = searchResult
        _deepSearchResultLiveData.postValue(ViewState.Success(searchResult))
        // Deep search analytics go out once per espot search, for its first page only.
        if (!shouldPaginate) {
            useCaseSearchAnalytics.sendDeepSearchAnalytics(searchResult)
        }
    }

    /**
     * The basket comes from the source view (MODIFIABLE only for MODIFY_ORDER), not from the
     * basket type a search was run with. The use case updates the products on the IO dispatcher
     * and returns the list it was given.
     */
    fun updateCartAndListQuantities(searchResultProducts: List<CartProduct>) {
        viewModelScope.launch {
            val updatedProducts = useCaseUpdateSearchResults.updateCartAndListQuantities(
                searchResultProducts,
                intentArgs.sourceView.basketType,
                modality
            )
            // Does nothing before a search succeeds; otherwise the next page is prepended to these
            // refreshed products.
            previousSearchResult?.cartProducts = updatedProducts
            _updateCartAndListQuantitiesLiveData.postValue(updatedProducts)
        }
    }

    /**
     * Returns the launched Job to the caller. It passes intentArgs.modality as given, which may be
     * null, rather than the fallback of the modality property. It also passes false for both the
     * broader category search and shopping list flags.
     */
    fun addProductAction(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        productAnalytic: ProductAnalytic,
        action: ItemAction
    ): Job = viewModelScope.launch {
        useCaseUpdateSearchResults.addProductAction(
            position,
            product,
            action,
            intentArgs.fulfillmentType,
            intentArgs.modality,
            intentArgs.sourceView.basketType,
            false,
            productSearchId,
            productAnalytic,
            intentArgs.categoryName,
            false
        )
    }

    // region analytics
    fun getProductAnalytic(
        searchTerm: String,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean
    ): ProductAnalytic = useCaseSearchAnalytics.getProductAnalytic(
        SearchType.ESPOT_SEARCH.toCficEventSearchType(),
        searchTerm,
        product,
        itemPosition,
        productSearchId,
        null,
        intentArgs.sourceView,
        intentArgs.categoryName,
        orderId ?: intentArgs.orderId,
        isListItemClick
    )

    fun sendEspotTappedAnalytics(espot: Espot) {
        useCaseSearchAnalytics.sendEspotTappedAnalytics(espot)
    }

    /**
     * The search type comes from the caller here, unlike the coupon, view and product analytic
     * reports, which always send the espot search type.
     */
    fun sendMaxQtyReachedAnalytics(searchType: Int) {
        useCaseSearchAnalytics.sendMaxQtyReachedAnalytics(searchType, intentArgs.categoryName)
    }

    fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchTerm: String
    ) {
        // Reported as an espot search with the type of the resolved modality; the fourth argument
        // is false and the last two are null.
        useCaseSearchAnalytics.sendViewProductAnalytics(
            fromViewOptions,
            product,
            itemPosition,
            false,
            SearchType.ESPOT_SEARCH.toCficEventSearchType(),
            intentArgs.categoryName,
            productSearchId,
            searchTerm,
            modality?.modalityType,
            null,
            null
        )
    }

    fun sendSubcomLimitAnalytics(searchType: Int, product: CartProduct, modalityType: ModalityType) {
        // Reports the caller's search type and modality type, along with the screen's category
        // name and source view.
        useCaseSearchAnalytics.sendSubcomLimitAnalytics(
            searchType,
            intentArgs.categoryName,
            product,
            modalityType,
            intentArgs.sourceView
        )
    }

    fun sendCouponAnalytics(
        searchTerm: String,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) {
        // Sent as an espot search, with the screen's source view, category name and search page
        // type.
        useCaseSearchAnalytics.sendCouponAnalytics(
            searchTerm,
            SearchType.ESPOT_SEARCH.toCficEventSearchType(),
            cartProduct,
            itemPosition,
            action,
            productSearchId,
            false,
            null,
            intentArgs.sourceView,
            intentArgs.categoryName,
            intentArgs.searchPageType
        )
    }

    fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String) {
        useCaseSearchAnalytics.sendSearchErrorAnalytics(searchErrorData, errorMessage)
    }

    fun sendUserEngagementAnalytics(usageContext: String) {
        useCaseSearchAnalytics.sendUserEngagementAnalytics(usageContext)
    }
    // endregion

    companion object {
        /** Products per page. */
        private const val RESULTS_COUNT = 50

        /** The espot search parameters a deep link can carry, by the name the search takes. */
        private const val PARAM_MONETIZATION = "monetization"
        private const val PARAM_MODALITY_TYPE = "modalityType"
        private const val PARAM_PERSONALIZATION = "personalization"
        private const val PARAM_BRANDS = "brands"
        private const val PARAM_KEYWORD = "keyword"
    }
}
