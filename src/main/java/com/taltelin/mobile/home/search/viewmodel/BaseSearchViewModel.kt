/*
 * Drives the product search screens: term-based deep search, category search, paging, reruns after
 * a filter or modality change, predictive and empathy suggestions, related tags, "what next"
 * suggestions, and the search analytics calls. The public entry points collect their parameters
 * from intentArgs, searchDataCache and the current sort-and-filter state, then call
 * performDeepSearch or performCategorySearch. Each of those posts a Loading state, cancels the
 * running search job, builds a DeepSearchRequest, calls the repository and hands the Either result
 * to handleSearchResponse. That method routes the result to the success or error handler, and both
 * publish through _deepSearchResultLiveData. The last successful result is kept in
 * previousDeepSearchResult, and paging, filter reruns and modality reruns all depend on it, so
 * intentArgs must be set before any search starts.
 */
package com.taltelin.mobile.home.search.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagSuggestions
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.BroaderCategorySearchStatus
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchDataCache
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.SortAndFilterIntentData
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.time.DateTimeUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch

/**
 * configurationComponent is not kept as a property. It is read only by the initializers of
 * isRelatedTagsEnabled, empathySuggestionsDelay and predictiveSearchDelay, so later changes to
 * those settings do not reach an existing instance.
 */
class BaseSearchViewModel @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    internal val searchRepository: SearchRepository,
    private val productSearchHistoryRepository: ProductSearchHistoryRepository,
    configurationComponent: ConfigurationComponent,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val useCaseUpdateSearchResults: UseCaseUpdateSearchResults,
    private val useCaseSearchAnalytics: UseCaseSearchAnalytics,
    private val searchCategoryCacheManager: SearchCategoryCacheManager,
    private val networkMonitor: NetworkMonitor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val userModalityManager: UserModalityManager
) : ViewModel() {

    /**
     * Holds the coroutine of the latest deep or category search. Both search paths cancel it
     * before launching a new one, so starting a new search cancels the older request.
     */
    private var currentSearchJob: Job? = null
    /**
     * Stays null until the first success. After that it holds the last result set by
     * handleSuccessResponse or setSearchResultData. It decides whether filter, paging and modality
     * reruns happen at all, and it supplies the next starting index and the products to prepend on
     * the next page.
     */
    private var previousDeepSearchResult: ProductSearchResultData? = null
    /**
     * Written only by performEmpathySearch. performPredictiveSearch compares against it but never
     * updates it, and performPredictiveSearchOnModalityChange resends its value.
     */
    internal var previousPredictiveSearchTerm: String? = null
    /**
     * Read once, when the view model is constructed. It gates the related-tags fetch in
     * performInitialDeepSearch and the result of shouldAddRelatedTagsFragment.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private val isRelatedTagsEnabled =
        configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.RELATED_TAGS)
    /**
     * Query that performRelatedTagsSearch strips a deselected tag from. It is replaced by the new
     * query after each related-tag search.
     */
    @VisibleForTesting
    var previousQuery = ""
    /**
     * Read only as the searchTerm of the EmpathyClickEvent in related-tag analytics. This class
     * never assigns it beyond the empty default, so callers must set it.
     */
    var originalSearchTerm = ""

    /**
     * The search paths set Loading synchronously before each request, and the response handlers
     * post Success or Error afterwards. An invalid term sets Error directly.
     */
    private val _deepSearchResultLiveData =
        MutableLiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>>()
    val deepSearchResultLiveData:
            LiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>> =
        _deepSearchResultLiveData

    /**
     * Current sort, department and filter selection. It is read when building every request and
     * when decorating a result, and clearCacheData resets it to an empty SortAndFilterData.
     */
    private val _sortAndFilterLiveData = MutableLiveData<SortAndFilterData>()
    val sortAndFilterLiveData: LiveData<SortAndFilterData> = _sortAndFilterLiveData

    /**
     * Receives the product list with refreshed cart and list quantities from
     * updateCartAndListQuantities.
     */
    private val _updateCartAndListQuantitiesLiveData = MutableLiveData<List<CartProduct>>()
    val updateCartAndListQuantitiesLiveData: LiveData<List<CartProduct>> =
        _updateCartAndListQuantitiesLiveData

    /**
     * Its current value is passed as the empathy click in the sort-and-filter, view-product and
     * deep-search analytics calls. Nothing in this class sets it.
     */
    val suggestionClickEvent = SingleLiveEvent<EmpathyClickEvent>()

    val seeMoreItemsEvent = SingleLiveEvent<String>()

    val authenticationChangeEvent = SingleLiveEvent<Boolean>()

    val paginationFailedEvent = SingleLiveEvent<SearchErrorData>()

    val updateCartAndListQtyEvent = SingleLiveEvent<Unit>()

    val scrollSearchResultsToTopEvent = SingleLiveEvent<Unit>()

    /**
     * The repository's active-modality LiveData, created on first access. It is the fallback
     * whenever intentArgs.modality is null.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val activeModalityLiveData: LiveData<Modality> by lazy {
        searchRepository.getActiveModality()
    }

    /**
     * Request state shared across calls: search term, category id and name, active filter,
     * modality and the last DeepSearchRequest. clearCacheData wipes it at the start of each
     * initial search.
     */
    private val searchDataCache = SearchDataCache()

    /**
     * Stays true until getEmpathySuggestionsDelay is first called, so only that first call gets
     * the short initial delay.
     */
    private var isInitialEmpathyCall = true

    /**
     * Capped at MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS when loaded from the network.
     * initiateWhatNextProducts replaces it without any cap.
     */
    internal var whatNextSuggestions = emptyList<SearchItem>()

    /**
     * Timestamp in milliseconds, posted after every what-next load attempt or restored through
     * setLastWhatNextCallTimeStamp.
     */
    private val _latestWhatNextCallTime = MutableLiveData<Long>()
    private val _relatedTagsSuggestions = MutableLiveData<EmpathyRelatedTagsResult>()

    val relatedTagsSuggestions: LiveData<EmpathyRelatedTagsResult> get() =  _relatedTagsSuggestions

    val latestWhatNextCallTime: LiveData<Long> get() =  _latestWhatNextCallTime

    val bannerName: String
        get() = taltelinBanner.displayText

    /**
     * Runs in viewModelScope. A Left response or null data gives an empty list. A longer list is
     * cut to the first five, so 8 suggestions keep indexes 0 to 4. subList returns a view of the
     * source list. The timestamp is posted even when the call failed.
     */
    private fun loadWhatNextProducts(searchedTerm: String){
        viewModelScope.launch {
            val response = searchRepository.performEmpathyWhatNextSuggestionSearch(
                searchedTerm, intentArgs.modality
            )
            whatNextSuggestions = response.rightOrNull()?.data?.toSearchItems()
                ?: emptyList()
            if (whatNextSuggestions.size > MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS) {
                whatNextSuggestions = whatNextSuggestions.subList(0, MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS)
            }
            _latestWhatNextCallTime.postValue(DateTimeUtil.getCurrentTimeInMillis())
        }
    }

    /**
     * Rebuilds suggestions from a space-joined string, the reverse of getNextProducts. It splits
     * on single spaces and drops empty pieces, so "milk  eggs " gives two items, "milk" and
     * "eggs". Each kept piece is stored untrimmed.
     */
    fun initiateWhatNextProducts(nextProducts: String){
        val list = mutableListOf<SearchItem>()
        val terms = nextProducts.split(" ")
        for (q in terms){
            if(q.trim().count() > 0) {
                list.add(SearchItem(q, SearchItem.TYPE_WHAT_NEXT))
            }
        }
        whatNextSuggestions = list
    }

    /**
     * Restores a saved timestamp. Because it uses postValue, the value reaches observers on a
     * later main-thread pass.
     */
    fun setLastWhatNextCallTimeStamp(lastTimeStamp: Long) {
        _latestWhatNextCallTime.postValue(lastTimeStamp)
    }

    /**
     * Returns "" for an empty id or when no category matches. The id is matched case-insensitively
     * among the cached categories of the current modality's store. With no modality, the lookup
     * uses the store key "".
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getCategoryName(categoryId: String): String {
        if (categoryId.isEmpty()) {
            return ""
        }

        val divStore = modality?.divStore ?: ""

        val category = searchCategoryCacheManager
            .getCategoriesForStore(divStore)
            .allCategories
            .firstOrNull { it.id.equals(categoryId, true) }

        return category?.name ?: ""
    }

    /**
     * Screen arguments: source view, page type, modality, fulfillment and category name. Set them
     * before calling any search method, because almost every request and analytics call reads
     * them. updateModality and performDeepSearch overwrite modality.
     */
    var intentArgs = SearchIntentArgs()

    private fun updateModality(modality: Modality?) {
        intentArgs.modality = modality
    }

    /**
     * Prefers the modality from intentArgs and falls back to the active modality LiveData's
     * current value.
     */
    val modality: Modality?
        get() = intentArgs.modality ?: activeModalityLiveData.value

    fun isNetworkAvailable() = networkMonitor.isConnected

    /**
     * Starts a fresh term search. When offline it returns without posting any state. On success it
     * also triggers the related-tags fetch (when the feature is enabled) and the what-next load,
     * both with the untrimmed term.
     */
    fun performInitialDeepSearch(
        searchTerm: String,
        searchType: Int = 1,
        basketType: BasketType = BasketType.FULFILLABLE,
        fulfillmentType: FulfillmentType? = null,
        eventSource: String = SEARCH_EVENT_SOURCE,
        isFromSuggestions: Boolean = false
    ) {
        if (!isNetworkAvailable()) return
        // The category id and name are saved before clearCacheData wipes the cache, so a search
        // with type 8 can post them again as the selected department.
        val cachedCategoryId = searchDataCache.categoryId
        val cachedCategoryName = searchDataCache.categoryName
        clearCacheData()
        // Records the starting modality. performSearchOnModalityChange compares against it to skip
        // a rerun when the modality is unchanged.
        searchDataCache.modality = intentArgs.modality ?: activeModalityLiveData.value
        if (searchType == 8) {
            // This uses postValue, so the department replaces the empty state set by
            // clearCacheData on a later main-thread pass, not immediately.
            _sortAndFilterLiveData.postValue(
                SortAndFilterData(
                    departments = listOf(
                        ItemHierarchy(
                            level = CategoryLevel.DEPARTMENT,
                            departmentNumber = cachedCategoryId,
                            departmentName = cachedCategoryName
                        )
                    )
                )
            )
        }
        // The filter starts from the source view's default quick filter. The fulfillment enum is
        // sent in its string form.
        performDeepSearch(
            searchTerm = searchTerm.trim(),
            fulfillment = fulfillmentType?.toString(),
            activeFilter = intentArgs.sourceView.defaultQuickFilterValue,
            searchType = searchType,
            basketType = basketType,
            eventSource = eventSource,
            isFromSuggestions = isFromSuggestions
        )
        if(isRelatedTagsEnabled)
        {
            // Runs in its own coroutine, so the tag fetch does not wait for the deep search and is
            // not cancelled with currentSearchJob.
            viewModelScope.launch {
                fetchRelatedTags(searchTerm)
            }
        }
        loadWhatNextProducts(searchTerm)

    }

    fun getModalityType(): ModalityType =
        useCaseUpdateSearchResults.getModalityType(
            intentArgs.sourceView,
            intentArgs.fulfillmentType,
            intentArgs.modalityType
        )

    fun getUpdatedModalityType(modality: String?): ModalityType? =
        useCaseUpdateSearchResults.getUpdatedModalityType(modality)

    /**
     * Reruns the last term with the current sort and filter. It does nothing before the first
     * success. With clearFilter the quick filter goes back to the source view default; otherwise
     * the cached filter is kept. A given categoryId updates the cache first, and getTaxNumber
     * falls back to that cached id. Departments reach the request only through getTaxNumber,
     * because itemHierarchy is not passed here.
     */
    fun performDeepSearchOnFilterChange(
        clearFilter: Boolean = false,
        searchType: Int = 1,
        categoryId: String? = null
    ) {
        if (previousDeepSearchResult != null) {
            val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value
            categoryId?.let { searchDataCache.categoryId = it }
            val activeFilter = when (clearFilter) {
                true -> intentArgs.sourceView.defaultQuickFilterValue
                else -> searchDataCache.activeFilter
            }
            // refreshOnFilterChange makes performDeepSearch show the ApplyFilter or ResetFilter
            // loading state instead of the plain deep-search loading state.
            performDeepSearch(
                searchTerm = previousDeepSearchResult?.searchTerm.orEmpty(),
                sortItem = sortAndFilterData?.sortItem,
                searchFilter = sortAndFilterData?.toSearchFilter(true),
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                activeFilter = activeFilter,
                searchType = searchType,
                basketType = intentArgs.sourceView.basketType,
                clearFilter = clearFilter,
                refreshOnFilterChange = true,
                isFromSuggestions = previousDeepSearchResult?.isFromSuggestions ?: false
            )
        }
    }

    val searchTerm: String
        get() = searchDataCache.searchTerm

    /**
     * Queues a predictive request for the trimmed term. It is sent when the term differs from
     * previousPredictiveSearchTerm, or always when refresh is true. The conflated channel keeps
     * only the newest value its consumer has not yet taken.
     */
    @ExperimentalCoroutinesApi
    fun performPredictiveSearch(
        @Suppress("MemberVisibilityCanBePrivate")
        searchTerm: String,
        refresh: Boolean = false,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        @Suppress("NAME_SHADOWING")
        val searchTerm = searchTerm.trim()
        if (previousPredictiveSearchTerm != searchTerm || refresh) {
            viewModelScope.launch {
                predictiveSearchChannel.send(
                    PredictiveSearchRequest(searchTerm, basketType = basketType)
                )
            }
        }
    }

    /**
     * Resends the last empathy term with refresh forced to true, so the duplicate check cannot
     * block it, using the source view's basket type.
     */
    @ExperimentalCoroutinesApi
    fun performPredictiveSearchOnModalityChange() {
        previousPredictiveSearchTerm?.let {
            performPredictiveSearch(it, true, intentArgs.sourceView.basketType)
        }
    }

    /**
     * A changed term is always sent. A term shorter than 3 characters is sent even when repeated,
     * so typing "mi" twice sends twice, while "milk" twice sends once. The untrimmed term is then
     * recorded.
     */
    @ExperimentalCoroutinesApi
    fun performEmpathySearch(searchTerm: String) {
        if (previousPredictiveSearchTerm != searchTerm || searchTerm.length < 3) {
            viewModelScope.launch {
                empathyPredictiveSearchChannel.send(searchTerm)
            }
        }
        previousPredictiveSearchTerm = searchTerm
    }

    /**
     * Starts a category page from scratch. When called on the main thread, the department posted
     * here is applied after the synchronous reset in clearCacheData, so it ends up as the
     * selection even though the reset runs second.
     */
    fun performInitialCategorySearch(
        categoryId: String,
        categoryName: String,
        fulfillmentType: FulfillmentType? = null,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        _sortAndFilterLiveData.postValue(
            SortAndFilterData(
                departments = listOf(
                    ItemHierarchy(
                        level = CategoryLevel.DEPARTMENT,
                        departmentNumber = categoryId,
                        departmentName = categoryName
                    )
                )
            )
        )

        clearCacheData()

        searchDataCache.modality = intentArgs.modality ?: activeModalityLiveData.value

        // The first page always uses the source view's default quick filter and no sort.
        performCategorySearch(
            categoryId = categoryId,
            categoryName = categoryName,
            fulfillment = fulfillmentType?.toString(),
            activeFilter = intentArgs.sourceView.defaultQuickFilterValue,
            basketType = basketType
        )
    }

    /**
     * When the tapped tag is being selected (isRelatedTagSelected is false) and there are at least
     * two tags, the list is reordered so the tapped tag comes first. sortByDescending on a Boolean
     * key is stable, so [a, b, c] with position 2 becomes [c, a, b]. Tags equal to the tapped one
     * also move up. The list is changed in place, and the same object is returned. An out-of-range
     * position throws.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun sortRelatedTagsList(isRelatedTagSelected:Boolean, relatedTagsList: EmpathyRelatedTagSuggestions, position: Int): EmpathyRelatedTagSuggestions {
        val selectedTag = relatedTagsList.relatedTags[position]
        val sortedList = relatedTagsList.relatedTags

        if(!isRelatedTagSelected && sortedList.count() > 1){
            sortedList.sortByDescending { it == selectedTag }
        }
        relatedTagsList.relatedTags = sortedList

        return relatedTagsList
    }

    /**
     * A failed or null response becomes an empty tag result, so observers always receive a value.
     * It uses setValue, so it must run on the main thread, as viewModelScope's default dispatcher
     * does.
     */
    suspend fun fetchRelatedTags(searchQuery:String){
        _relatedTagsSuggestions.value = searchRepository.fetchRelatedTags(searchQuery = searchQuery, modality = intentArgs.modality).rightOrNull() ?: EmpathyRelatedTagsResult(EmpathyRelatedTagSuggestions(arrayListOf()))
    }

    /**
     * A selected tag uses its own query. A deselected tag is removed from previousQuery with a
     * case-sensitive replace of every occurrence, so "milk organic" minus "organic" gives "milk".
     * Filters are cleared, but category pages keep their departments. The search itself uses
     * performDeepSearch's default type, basket and filter, and the tags are passed along for
     * analytics.
     */
    fun performRelatedTagsSearch(relatedTags: EmpathyRelatedTagSuggestions, position: Int){
        val selectedTag = relatedTags.relatedTags[position]
        val query = if(selectedTag.isSelected) selectedTag.query else previousQuery.replace(selectedTag.tag, "", false).trim()
        if(intentArgs.searchPageType == SearchPageType.CATEGORY_SEARCH){
            val sortAndFilterData = sortAndFilterLiveData.value
            updateSortAndFilterData(SortAndFilterData(departments = sortAndFilterData?.departments?: listOf()))
        }else{
            updateSortAndFilterData(SortAndFilterData())
        }
        previousQuery = query
        performDeepSearch(query, relatedTags = relatedTags.relatedTags, position = position)
        viewModelScope.launch {
            fetchRelatedTags(query)
        }

    }

    fun getDeepSearchHistory(): List<String> = productSearchHistoryRepository.getAllPreviousSearches()

    fun clearDeepSearchHistory() = productSearchHistoryRepository.clearPreviousSearches()

    /**
     * Curated promotion searches are never written to the history.
     */
    fun addToDeepSearchHistory(searchTerm: String) {
        if (isCuratedPromotionSearch().not()) {
            productSearchHistoryRepository.addPreviousSearch(searchTerm)
        }
    }

    /**
     * Reads the value currently shown, so it returns false while Loading or Error is displayed.
     * performPaginatedSearch checks previousDeepSearchResult instead.
     */
    fun canFetchNextSetOfProducts(): Boolean {
        return deepSearchResultLiveData.value?.successDataOrNull()?.canFetchNextSetOfProducts()
            ?: false
    }

    /**
     * Returns the launched Job. The broader-category flag comes from the last result and is null
     * before the first one.
     */
    fun addProductAction(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        productAnalytic: ProductAnalytic,
        action: ItemAction
    ) = viewModelScope.launch {
        useCaseUpdateSearchResults.addProductAction(
            position,
            product,
            action,
            intentArgs.fulfillmentType,
            intentArgs.modality,
            intentArgs.sourceView.basketType,
            previousDeepSearchResult?.isBroaderCategorySearch,
            productSearchId,
            productAnalytic,
            intentArgs.categoryName,
            intentArgs.sourceView == SourceView.SHOPPING_LIST
        )
    }

    /**
     * Returns null until both a sort-and-filter state and a cached request exist. It copies the
     * cached request, resets startingIndex to 0 and replaces the sort, departments and filter with
     * the current selection. resultsCount, broaderCategorySearch and merchandiseType are not
     * copied, so they take DeepSearchRequest's defaults.
     */
    fun buildSortAndFilterIntentData(): SortAndFilterIntentData? {
        val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value
        val deepSearchRequest: DeepSearchRequest? = searchDataCache.deepSearchRequest

        if (sortAndFilterData != null && deepSearchRequest != null) {
            return SortAndFilterIntentData(
                deepSearchRequest = DeepSearchRequest(
                    searchTerm = deepSearchRequest.searchTerm,
                    startingIndex = 0,
                    searchType = deepSearchRequest.searchType,
                    searchSource = deepSearchRequest.searchSource,
                    activeFilter = deepSearchRequest.activeFilter,
                    sortQuery = sortAndFilterData.sortItem.searchQuery,
                    taxNumber = deepSearchRequest.taxNumber,
                    sortItem = sortAndFilterData.sortItem,
                    departmentsList = sortAndFilterData.departments,
                    searchFilter = sortAndFilterData.toSearchFilter(true),
                    eventSource = SEARCH_EVENT_SOURCE,
                    fulfillment = deepSearchRequest.fulfillment,
                    storeNumber = deepSearchRequest.storeNumber,
                    divisionNumber = deepSearchRequest.divisionNumber,
                    bannerKey = deepSearchRequest.bannerKey,
                    isCuratedSearch = deepSearchRequest.isCuratedSearch
                ),
                sortAndFilterData = sortAndFilterData
            )
        }

        return null
    }

    /**
     * Uses setValue, so callers must be on the main thread. The next request or result decoration
     * reads the new value.
     */
    fun updateSortAndFilterData(sortAndFilterData: SortAndFilterData) {
        _sortAndFilterLiveData.value = sortAndFilterData
    }

    fun clearSortAndFilterData() {
        updateSortAndFilterData(SortAndFilterData())
    }

    /**
     * Clears both the shared request cache and the filter selection synchronously, before a new
     * initial search builds its state.
     */
    private fun clearCacheData() {
        searchDataCache.clear()
        _sortAndFilterLiveData.value = SortAndFilterData()
    }

    /**
     * The refreshed list is also written into previousDeepSearchResult, so the next page prepends
     * products with up-to-date quantities.
     */
    fun updateCartAndListQuantities(searchResultProducts: List<CartProduct>) {
        viewModelScope.launch {
            val updatedSearchResultProducts = useCaseUpdateSearchResults.updateCartAndListQuantities(
                searchResultProducts,
                intentArgs.sourceView.basketType,
                modality
            )
            previousDeepSearchResult?.cartProducts = updatedSearchResultProducts
            _updateCartAndListQuantitiesLiveData.postValue(updatedSearchResultProducts)
        }
    }

    /**
     * Does nothing when the cached modality equals the new one. Otherwise it stores the new
     * modality, forces the active filter to "all" rather than the source view default, and reruns
     * according to the page type. Other page types only update the cache.
     */
    fun performSearchOnModalityChange(changedModality: Modality?) {
        if (searchDataCache.modality == changedModality) {
            return
        }

        searchDataCache.apply {
            modality = changedModality
            activeFilter = "all"
        }
        val basketType = intentArgs.sourceView.basketType

        when (intentArgs.searchPageType) {
            SearchPageType.DEEP_SEARCH -> performDeepSearchOnModalityChange(
                basketType,
                searchDataCache.searchTerm
            )
            SearchPageType.CATEGORY_SEARCH -> performCategorySearchOnModalityChange(
                basketType,
                searchDataCache.searchTerm
            )
            else -> Unit
        }
    }

    /**
     * Only pages when the last successful result reports more items. The page type chooses the
     * deep or category path.
     */
    fun performPaginatedSearch(basketType: BasketType = BasketType.FULFILLABLE) {
        if (previousDeepSearchResult?.canFetchNextSetOfProducts() == true) {
            when (intentArgs.searchPageType) {
                SearchPageType.DEEP_SEARCH -> {
                    performPaginationForDeepSearch(basketType)
                }

                SearchPageType.CATEGORY_SEARCH -> {
                    performPaginationForCategorySearch(basketType)
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Installs an externally supplied result, which becomes the base for paging and reruns like a
     * fresh success.
     */
    fun setSearchResultData(searchResult: ProductSearchResultData) {
        previousDeepSearchResult = searchResult
        _deepSearchResultLiveData.postValue(ViewState.Success(searchResult))
    }

    fun sendEspotTappedAnalytics(espot: Espot) {
        useCaseSearchAnalytics.sendEspotTappedAnalytics(espot)
    }

    fun sendMinimumSearchCharacterErrorAnalytics(errorMessage: String) {
        searchAnalyticsWrapper.sendMinimumSearchCharacterErrorAnalytics(errorMessage)
    }

    fun sendSwitchToShipModalShownAnalytics() {
        searchAnalyticsWrapper.sendSwitchToShipModalShownAnalytics()
    }

    fun sendSwitchToShipSelectedAnalytics() {
        searchAnalyticsWrapper.sendSwitchToShipSelectedAnalytics()
    }

    /**
     * Sends the current suggestion-click event along with the filter data, so analytics can tie
     * the filter use to the suggestion that led here.
     */
    fun sendSortAndFilterAnalytics(
        sortAndFilterData: SortAndFilterData,
        searchType: Int,
        searchResultsCount: Int
    ) {
        searchAnalyticsWrapper.sendSortAndFilterAnalytics(
            sortAndFilterData,
            searchType,
            searchResultsCount,
            suggestionClickEvent.value
        )
    }

    fun sendMaxQtyReachedAnalytics(searchType: Int) {
        useCaseSearchAnalytics.sendMaxQtyReachedAnalytics(searchType, intentArgs.categoryName)
    }

    /**
     * A blank term falls back to the category name, so "" on a "Dairy" category page is reported
     * as "Dairy". isBroaderCategorySearch comes from the last result.
     */
    fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    ) {
        useCaseSearchAnalytics.sendViewProductAnalytics(
            fromViewOptions,
            product,
            itemPosition,
            isBroaderCategorySearch,
            searchType,
            intentArgs.categoryName,
            productSearchId,
            searchTerm.ifBlank { intentArgs.categoryName.orEmpty() },
            modality?.modalityType,
            sortAndFilterLiveData.value,
            suggestionClickEvent.value
        )
    }

    fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    ) {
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
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) {
        // The filter data is converted from the current selection and is null when no selection
        // exists.
        useCaseSearchAnalytics.sendCouponAnalytics(
            searchTerm,
            searchType,
            cartProduct,
            itemPosition,
            action,
            productSearchId,
            isBroaderCategorySearch,
            sortAndFilterLiveData.value?.toFilterDataResult(),
            intentArgs.sourceView,
            intentArgs.categoryName,
            intentArgs.searchPageType
        )
    }

    /**
     * Builds the analytic object from the current filter selection and the screen's source view
     * and category name.
     */
    fun getProductAnalytic(
        searchType: Int,
        searchTerm: String,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean
    ): ProductAnalytic {
        return useCaseSearchAnalytics.getProductAnalytic(
            searchType,
            searchTerm,
            product,
            itemPosition,
            productSearchId,
            sortAndFilterLiveData.value?.toFilterDataResult(),
            intentArgs.sourceView,
            intentArgs.categoryName,
            orderId,
            isListItemClick
        )
    }

    fun sendEmpathyErrorDisplayAlertAnalytics() {
        searchAnalyticsWrapper.sendDisplayAlertScenarioForEmpathyError()
    }

    fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String) {
        useCaseSearchAnalytics.sendSearchErrorAnalytics(
            searchErrorData,
            errorMessage
        )
    }

    fun sendUserEngagementAnalytics(usageContext: String) {
        useCaseSearchAnalytics.sendUserEngagementAnalytics(usageContext)
    }

    fun sendStartNavigateForSortAndFilter() {
        searchAnalyticsWrapper.sendStartNavigateForSortAndFilter()
    }

    /**
     * Central term search. An invalid term sets Error synchronously with an empty SearchErrorData
     * and makes no request. Otherwise it shows a loading state, launches the request in place of
     * any running job and hands the response to handleSearchResponse. resultsCount defaults to 50.
     */
    private fun performDeepSearch(
        searchTerm: String,
        shouldPaginate: Boolean = false,
        resultsCount: Int = 50,
        sortItem: SortItem? = null,
        itemHierarchy: List<ItemHierarchy>? = null,
        searchFilter: SearchFilter? = null,
        fulfillment: String? = null,
        activeFilter: String? = null,
        searchType: Int = 1,
        basketType: BasketType = BasketType.FULFILLABLE,
        clearFilter: Boolean = false,
        eventSource: String = SEARCH_EVENT_SOURCE,
        refreshOnFilterChange: Boolean = false,
        isFromSuggestions: Boolean = false,
        relatedTags: List<EmpathyRelatedTag>? = null,
        position: Int = 0
    ) {
        if (!SearchValidator.isValidSearchTerm(searchTerm)) {
            _deepSearchResultLiveData.value = ViewState.Error(
                errorData = ErrorStateData(
                    searchTerm,
                    searchType,
                    SearchErrorData()
                )
            )
            return
        }
        // fetch next page only if we have products to fetch else start from first page again
        val startingIndex = getStartingIndex(shouldPaginate)

        // The loading variant is chosen like this: a filter rerun with clearFilter shows
        // ResetFilter, and a filter rerun without it shows ApplyFilter. Otherwise DeepSearch is
        // shown, and it asks for the default list only on a first page, not while paging.
        _deepSearchResultLiveData.value = ViewState.Loading(
            loadingData = if (refreshOnFilterChange) {
                if (clearFilter) {
                    LoadingStateData.ResetFilter(searchType)
                } else {
                    LoadingStateData.ApplyFilter(searchType)
                }
            } else {
                LoadingStateData.DeepSearch(
                    searchTerm = searchTerm,
                    viewState = searchType,
                    shouldDisplayDefaultList = !shouldPaginate
                )
            }
        )

        if (intentArgs.sourceView == SourceView.SHOPPING_LIST) {
            // Sent before the request with the requested count, 50 by default, not the count
            // actually found.
            useCaseSearchAnalytics.sendShoppingListSearchAnalytics(searchTerm, resultsCount)
        }

        val isCuratedSearch: Boolean = isCuratedPromotionSearch()
        // Curated promotion searches send merchandiseType false. All other searches leave it null.
        val merchandiseType: Boolean? = if (isCuratedSearch) false else null

        // Cancelling first means a newer search started during a slow response supersedes the
        // older request.
        currentSearchJob?.cancel()
        currentSearchJob = viewModelScope.launch {
            // When a modality type is given, it is resolved to a full modality and written into
            // intentArgs before the request, so later requests and analytics also use it.
            intentArgs.modalityType?.let { updateModality(userModalityManager.getModalityByType(it)) }
            searchDataCache.modality = intentArgs.modality
            val taxNumber = getTaxNumber()
            val deepSearchRequest = DeepSearchRequest(
                searchTerm = searchTerm,
                startingIndex = startingIndex,
                searchType = searchType,
                searchSource = getSearchSource(),
                activeFilter = activeFilter,
                sortQuery = sortItem?.searchQuery,
                taxNumber = taxNumber,
                sortItem = sortItem,
                departmentsList = itemHierarchy,
                searchFilter = searchFilter,
                eventSource = eventSource,
                fulfillment = fulfillment,
                resultsCount = resultsCount,
                broaderCategorySearch = getBroaderCategorySearchStatus(startingIndex, searchDataCache.categoryId),
                isCuratedSearch = isCuratedSearch,
                merchandiseType = merchandiseType
            )
            // The request is cached before the response arrives, so filter reruns and paging can
            // reuse its fulfillment even when the search fails.
            searchDataCache.deepSearchRequest = deepSearchRequest

            val response = searchRepository.performDeepSearch(
                deepSearchRequest,
                basketType,
                intentArgs.modality
            )
            handleSearchResponse(
                searchTerm,
                searchType,
                response,
                searchCategoryId = searchDataCache.categoryId,
                searchCategoryName = searchDataCache.categoryName,
                shouldPaginate = shouldPaginate,
                deepSearchRequest = deepSearchRequest,
                isFromSuggestions = isFromSuggestions
            )
            // Related-tag analytics are sent only on success. The reported original query is the
            // first tag's query with that tag's text removed, so query "milk organic" with tag
            // "organic" gives "milk".
            if (relatedTags != null && response is Either.Right) {
                val relatedTagSearchQuery = relatedTags[0].query.replace(relatedTags[0].tag, "").trim()
                searchAnalyticsWrapper.sendDeepSearchAnalytics(
                    response.right().productSearchId,
                    searchType = response.right().searchType,
                    searchTerm = response.right().searchTerm,
                    categoryName = searchDataCache.categoryName,
                    foundCount = response.right().resultsCount,
                    isBroaderCategorySearch = previousDeepSearchResult?.isBroaderCategorySearch ?: false,
                    eventSource = eventSource,
                    empathyClickEvent = EmpathyClickEvent(
                        searchTerm = originalSearchTerm,
                        predictiveOption = PredictiveOption.RelatedTag,
                        itemIndex = position,
                        originalSearchTerm = relatedTagSearchQuery,
                        previousSearchTerm = searchDataCache.searchTerm
                    ),
                    isFromRelatedTag = true
                )
                // After the analytics, the cached request's term is set back to the term this
                // search used.
                searchDataCache.deepSearchRequest?.searchTerm = searchTerm
            }
        }
    }

    /**
     * The deepest selected department wins. When it is absent or has no taxNumber, the cached
     * category id is used instead.
     */
    private fun getTaxNumber(): String? {
        val lastDepartment = sortAndFilterLiveData.value?.departments?.lastOrNull()

        return lastDepartment?.taxNumber ?: searchDataCache.categoryId
    }

    /**
     * Receives the starting index. The first page, or any page after a result that was not a
     * broader-category search, gets null. A later page after a broader result gets the CONTINUE
     * query, provided a tax number exists. For example, starting index 50 after a broader result
     * with category "123" returns CONTINUE.
     */
    private fun getBroaderCategorySearchStatus(
        pageNumber: Int,
        taxNumber: String?
    ): String? {
        return if (pageNumber == 0 || previousDeepSearchResult?.isBroaderCategorySearch != true) {
            null
        } else {
            if (taxNumber != null) {
                BroaderCategorySearchStatus.CONTINUE.searchQuery
            } else {
                null
            }
        }
    }

    /**
     * Does nothing before the first success. A category page without a term reruns the category
     * search with the current filter and sort. A page with a term reruns as a deep search of type
     * 8 under the given category.
     */
    fun performCategorySearchOnFilterChange(
        categoryId: String,
        categoryName: String,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value

        if (previousDeepSearchResult != null) {
            if (previousDeepSearchResult?.searchTerm.isNullOrEmpty()) {
                performCategorySearch(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                    activeFilter = searchDataCache.activeFilter,
                    searchFilter = sortAndFilterData?.toSearchFilter(true),
                    basketType = basketType,
                    sortItem = sortAndFilterData?.sortItem
                )
            } else {
                performDeepSearchOnFilterChange(
                    clearFilter = false,
                    searchType = 8,
                    categoryId = categoryId
                )
            }
        }
    }

    val isBroaderCategorySearch: Boolean
        get() = previousDeepSearchResult?.isBroaderCategorySearch ?: false

    /**
     * && binds tighter than ||, so the button shows for deep search, or for category search when
     * it is not a broader search, and only with at least one result. Deep search with 0 results
     * gives false, and a broader category page with 20 results gives false.
     */
    fun shouldShowSortAndFilterButton(resultCount: Int) =
        (intentArgs.searchPageType == SearchPageType.DEEP_SEARCH ||
                intentArgs.searchPageType == SearchPageType.CATEGORY_SEARCH && !isBroaderCategorySearch) && resultCount > 0

    /**
     * A null or blank id returns without posting any state. The request takes the last selected
     * department's taxNumber in place of categoryId, and it is null if that department has none,
     * unlike getTaxNumber. The cache keeps the passed categoryId, so later reruns start from the
     * same top-level id.
     */
    private fun performCategorySearch(
        categoryId: String?,
        categoryName: String?,
        fulfillment: String? = null,
        activeFilter: String? = null,
        searchFilter: SearchFilter? = null,
        shouldPaginate: Boolean = false,
        basketType: BasketType = BasketType.FULFILLABLE,
        sortItem: SortItem? = null
    ) {
        if (categoryId.isNullOrBlank()) {
            return
        }

        // If paginated category page search then send the pagination pageNumber of request
        // else load the first page again by default
        val startingIndex = getStartingIndex(shouldPaginate)

        // Loading uses type 8, the same type the request and response handling use, and asks for
        // the default list only on a first page.
        _deepSearchResultLiveData.value = ViewState.Loading(
            LoadingStateData.CategorySearch(
                8,
                !shouldPaginate
            )
        )

        currentSearchJob?.cancel()
        currentSearchJob = viewModelScope.launch {
            val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value
            val selectedCategory = sortAndFilterData?.departments?.lastOrNull() //Gets the latest selected category

            val updatedCategoryId =
                if (selectedCategory != null) selectedCategory.taxNumber else categoryId

            val deepSearchRequest = DeepSearchRequest(
                searchType = 8,
                searchSource = getSearchSource(true),
                startingIndex = startingIndex,
                activeFilter = activeFilter,
                searchFilter = searchFilter,
                taxNumber = updatedCategoryId,
                fulfillment = fulfillment,
                sortQuery = sortItem?.searchQuery
            )
            searchDataCache.categoryId = categoryId
            searchDataCache.deepSearchRequest = deepSearchRequest

            val response =
                searchRepository.performCategorySearch(
                    deepSearchRequest,
                    basketType,
                    intentArgs.modality
                )
            // Category results are handled with an empty term, which later tells paging and filter
            // reruns to stay on the category path.
            handleSearchResponse(
                "",
                8,
                response,
                searchCategoryId = categoryId,
                searchCategoryName = categoryName,
                shouldPaginate = shouldPaginate,
                deepSearchRequest = deepSearchRequest
            )
        }
    }

    /**
     * A Left goes to the error handler. A Right updates the cache with the request, category id
     * and name, publishes the success, then sends deep-search analytics. The analytics read
     * isBroaderCategorySearch after previousDeepSearchResult has been updated.
     */
    private fun handleSearchResponse(
        searchTerm: String,
        searchType: Int,
        searchResult: Either<SearchErrorData, ProductSearchResultData>,
        searchCategoryId: String?,
        searchCategoryName: String?,
        shouldPaginate: Boolean,
        deepSearchRequest: DeepSearchRequest?,
        isFromSuggestions: Boolean = false
    ) {
        when (searchResult) {
            is Either.Left -> {
                handleErrorResponse(
                    searchTerm,
                    searchType,
                    searchError = searchResult.left(),
                    shouldPaginate
                )
            }

            is Either.Right -> {
                searchResult.right().apply {
                    searchDataCache.deepSearchRequest = deepSearchRequest
                    searchDataCache.categoryId = searchCategoryId
                    searchDataCache.categoryName = searchCategoryName
                    handleSuccessResponse(
                        searchResult = this,
                        shouldPaginate,
                        isFromSuggestions,
                        deepSearchRequest?.searchTerm.orEmpty()
                    )

                    useCaseSearchAnalytics.sendDeepSearchAnalytics(
                        searchResultData = this,
                        eventSource = deepSearchRequest?.eventSource,
                        categoryName = searchCategoryName,
                        isBroaderCategorySearch = isBroaderCategorySearch,
                        empathyClickEvent = suggestionClickEvent.value,
                        isFromSuggestions = isFromSuggestions,
                        isFromShoppingList = intentArgs.sourceView == SourceView.SHOPPING_LIST
                    )
                }
            }
        }
    }

    fun sendClearAllAnalytics() {
        useCaseSearchAnalytics.sendClearPreviousSearchAnalytics()
    }

    /**
     * There are three outcomes. A failed page after an earlier result fires paginationFailedEvent
     * and reposts the earlier result, so the list stays visible. A shopping-list failure becomes a
     * success containing only a free-form item for the term, or an Error when none can be created.
     * Any other failure posts an Error.
     */
    private fun handleErrorResponse(
        searchTerm: String,
        searchType: Int,
        searchError: SearchErrorData,
        shouldPaginate: Boolean
    ) {
        val previousDeepSearchData: ProductSearchResultData? = previousDeepSearchResult

        if (shouldPaginate && previousDeepSearchData != null) {
            paginationFailedEvent.postValue(searchError)
            _deepSearchResultLiveData.postValue(ViewState.Success(previousDeepSearchData))
        } else if (intentArgs.sourceView == SourceView.SHOPPING_LIST) {
            searchRepository.createFreeFormItem(searchTerm)?.let { freeFormItem ->
                val searchResultData = ProductSearchResultData(
                    searchTerm = searchTerm,
                    searchType = 1,
                    departments = emptyList(),
                    items = listOf(freeFormItem),
                    shouldShowEmptyListMessage = true,
                    shouldEnableFragmentGestures = true
                )
                _deepSearchResultLiveData.postValue(ViewState.Success(searchResultData))
            } ?: run {
                _deepSearchResultLiveData.postValue(
                    ViewState.Error(
                        errorData = ErrorStateData(
                            searchTerm,
                            searchType,
                            error = searchError
                        )
                    )
                )
            }
        } else {
            _deepSearchResultLiveData.postValue(
                ViewState.Error(
                    errorData = ErrorStateData(
                        searchTerm,
                        searchType,
                        error = searchError
                    )
                )
            )
        }
    }

    /**
     * When paging, the previous products are prepended, so two pages of 50 leave 100 products on
     * the result. Shopping-list results with no products are flagged with the error flag. A
     * free-form item is added when the list is empty or its first product has no upc.
     */
    private fun handleSuccessResponse(
        searchResult: ProductSearchResultData,
        shouldPaginate: Boolean,
        isFromSuggestions: Boolean,
        searchTerm: String = ""
    ) {
        if (shouldPaginate) {
            val previousSearchProducts = previousDeepSearchResult?.cartProducts.orEmpty()
            searchResult.prependPreviousSearchProducts(previousSearchProducts)
        }
        if (intentArgs.sourceView == SourceView.SHOPPING_LIST) {
            if (searchResult.cartProducts.isEmpty()) {
                searchResult.setErrorData(true)
            }

            val isFullProduct =
                searchResult.cartProducts.isNotEmpty() &&
                        searchResult.cartProducts.firstOrNull()?.upc != null

            if (!isFullProduct) {
                val freeFormItem = searchRepository.createFreeFormItem(searchTerm)
                freeFormItem?.let { searchResult.addFreeFormItem(it) }
            }
        }

        // Each result carries the current filter state, the sort label (relevance when none is
        // set) and whether it came from a suggestion.
        val sortAndFilterData = sortAndFilterLiveData.value
        searchResult.setFiltered(sortAndFilterData?.isFiltered() ?: false)
        searchResult.setSortType(sortAndFilterData?.sortItem?.displayName ?: SortItem.relevance.displayName)
        searchResult.setFromSuggestions(isFromSuggestions)
        if (intentArgs.searchPageType == SearchPageType.DEEP_SEARCH) {
            // Only deep search pages reset the broader-category result, passing a message from the
            // app's string resources.
            searchResult.resetBroaderCategorySearchResult(context.getString(R.string.covid_message_for_no_results))
        }
        // Stored before posting, so the next page, filter rerun or analytics call sees this
        // result.
        previousDeepSearchResult = searchResult
        _deepSearchResultLiveData.postValue(ViewState.Success(searchResult))
    }

    /**
     * Produces the prefix, a colon, then the source view's source. For example, a category search
     * yields "categorysearch:" followed by that source.
     */
    private fun getSearchSource(isCategorySearch: Boolean = false) =
        "${when (isCategorySearch) {
            true -> CATEGORY_SEARCH_SOURCE_PREFIX
            else -> DEEP_SEARCH_SOURCE_PREFIX
        }}:${intentArgs.sourceView.getSearchSource(isCategorySearch).source}"

    /**
     * A first page starts at 0. A next page uses the index the last result reports, or 0 when
     * there is no result.
     */
    private fun getStartingIndex(shouldPaginate: Boolean): Int {
        return when (shouldPaginate) {
            false -> 0
            true -> previousDeepSearchResult?.startingIndexForNextBatch ?: 0
        }
    }

    /**
     * Needs a non-blank term from the last result. It reuses that result's sort, departments,
     * filter, fulfillment and suggestion flag.
     */
    private fun performPaginationForDeepSearch(basketType: BasketType = BasketType.FULFILLABLE) {
        if (previousDeepSearchResult?.searchTerm.isNullOrBlank()) return

        val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value
        performDeepSearch(
            searchTerm = previousDeepSearchResult?.searchTerm.orEmpty(),
            shouldPaginate = true,
            sortItem = sortAndFilterData?.sortItem,
            itemHierarchy = sortAndFilterData?.departments,
            searchFilter = sortAndFilterData?.toSearchFilter(),
            fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
            activeFilter = searchDataCache.activeFilter,
            basketType = basketType,
            isFromSuggestions = previousDeepSearchResult?.isFromSuggestions ?: false
        )
    }

    /**
     * An empty term means a category page, so it pages by category id. Otherwise it pages a deep
     * search of type 8 with the current departments.
     */
    private fun performPaginationForCategorySearch(
        basketType: BasketType
    ) {
        previousDeepSearchResult?.let {
            val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value
            if (it.searchTerm.isEmpty()) {
                performCategorySearch(
                    categoryId = searchDataCache.categoryId,
                    categoryName = searchDataCache.categoryName,
                    activeFilter = searchDataCache.activeFilter,
                    searchFilter = sortAndFilterData?.toSearchFilter(true),
                    shouldPaginate = true,
                    fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                    basketType = basketType
                )
            } else {
                performDeepSearch(
                    searchTerm = it.searchTerm,
                    shouldPaginate = true,
                    sortItem = sortAndFilterData?.sortItem,
                    itemHierarchy = sortAndFilterData?.departments,
                    searchFilter = sortAndFilterData?.toSearchFilter(),
                    fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                    activeFilter = searchDataCache.activeFilter,
                    searchType = 8,
                    basketType = basketType
                )
            }
        }
    }

    /**
     * Does nothing without a current term or a previous result. The request uses the previous
     * result's term, not currentSearchTerm.
     */
    private fun performDeepSearchOnModalityChange(
        basketType: BasketType = BasketType.FULFILLABLE,
        currentSearchTerm: String
    ) {
        if (currentSearchTerm.isBlank() || previousDeepSearchResult == null) {
            return
        }

        val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value

        performDeepSearch(
            searchTerm = previousDeepSearchResult?.searchTerm.orEmpty(),
            sortItem = sortAndFilterData?.sortItem,
            itemHierarchy = sortAndFilterData?.departments,
            searchFilter = sortAndFilterData?.toSearchFilter(true),
            fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
            activeFilter = searchDataCache.activeFilter,
            basketType = basketType,
            isFromSuggestions = previousDeepSearchResult?.isFromSuggestions ?: false
        )
    }

    /**
     * Unlike the deep-search version, there is no previous-result check. A category rerun still
     * returns early in performCategorySearch when the cached category id is blank.
     */
    private fun performCategorySearchOnModalityChange(
        basketType: BasketType,
        currentSearchTerm: String
    ) {
        val sortAndFilterData: SortAndFilterData? = sortAndFilterLiveData.value
        if (currentSearchTerm.isEmpty()) {
            performCategorySearch(
                categoryId = searchDataCache.categoryId,
                categoryName = searchDataCache.categoryName,
                activeFilter = searchDataCache.activeFilter,
                searchFilter = sortAndFilterData?.toSearchFilter(true),
                basketType = basketType,
                sortItem = sortAndFilterData?.sortItem,
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
            )
        } else {
            performDeepSearch(
                searchTerm = currentSearchTerm,
                sortItem = sortAndFilterData?.sortItem,
                itemHierarchy = sortAndFilterData?.departments,
                searchFilter = sortAndFilterData?.toSearchFilter(true),
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                activeFilter = searchDataCache.activeFilter,
                searchType = 8,
                basketType = basketType
            )
        }
    }

    /**
     * True only for a list increment when the interactor reports that a new list must be created.
     */
    fun shouldListBeCreated(itemAction: ItemAction): Boolean {
        return itemAction == ItemAction.LIST_INCREMENT && shoppingListInteractor.shouldCreateNewList()
    }

    /**
     * Returns the 1 ms initial delay on the first call and the configured delay on every later
     * call. Each call clears the first-call flag.
     */
    internal fun getEmpathySuggestionsDelay(): Long {
        val updatedDelay = when (isInitialEmpathyCall) {
            true -> INITIAL_EMPATHY_SUGGESTIONS_DELAY
            else -> empathySuggestionsDelay
        }

        isInitialEmpathyCall = false

        return updatedDelay
    }

    /**
     * Parsed from the bootstrap value. A missing or non-numeric value gives 250, so "300" gives
     * 300 and "abc" gives 250.
     */
    private val empathySuggestionsDelay: Long =
        configurationComponent
            .getBootstrapFeatureValue(BootstrapFeature.EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY)
            ?.toLongOrNull() ?: DEFAULT_EMPATHY_SUGGESTIONS_DELAY

    /**
     * Same parsing as the empathy delay, with 500 as the fallback.
     */
    internal val predictiveSearchDelay: Long =
        configurationComponent
            .getBootstrapFeatureValue(BootstrapFeature.PREDICTIVE_SEARCH_TIME_DELAY)
            ?.toLongOrNull() ?: DEFAULT_PREDICTIVE_SEARCH_DELAY

    /**
     * A conflated broadcast channel keeps only its latest element and gives that element to new
     * subscribers, so quick typing collapses to the newest term.
     */
    @ExperimentalCoroutinesApi
    internal val empathyPredictiveSearchChannel = ConflatedBroadcastChannel<String>()

    @ExperimentalCoroutinesApi
    internal val predictiveSearchChannel =
        ConflatedBroadcastChannel<PredictiveSearchRequest>()

    /**
     * Built on first access, so reading it is what starts the underlying pipeline.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    val predictiveSearchValidatorLiveData: LiveData<ViewState<*, *, *>> by lazy {
        createPredictiveSearchValidatorLiveData()
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    val predictiveSearchResultLiveData: LiveData<ViewState<*, *, *>> by lazy {
        createPredictiveSearchResultLiveData()
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    val empathyPredictiveSearchLiveData: LiveData<EmpathyPredictiveSearchData> by lazy {
        createEmpathyPredictiveSearchLiveData()
    }

    fun isCuratedPromotionSearch(): Boolean {
        return intentArgs.sourceView == SourceView.CURATED_PROMOTION
    }

    /**
     * All three must hold: the feature flag is on, the search is not a curated promotion, and the
     * caller asks to show related tags.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun shouldAddRelatedTagsFragment(showRelatedTags: Boolean = false): Boolean{
        return isRelatedTagsEnabled
                && !isCuratedPromotionSearch()
                && showRelatedTags
    }

    /**
     * Joins the suggestion terms with single spaces, so ["milk", "eggs"] gives "milk eggs".
     * initiateWhatNextProducts reverses this.
     */
    fun getNextProducts(): String{
        val whatNextProducts = StringBuffer("")
        for (item in whatNextSuggestions){
            whatNextProducts.append(item.term + " ")
        }
        return whatNextProducts.toString().trim()
    }

    fun scrollSearchResultsToTop(){
        scrollSearchResultsToTopEvent.call()
    }

    companion object {
        const val DEEP_SEARCH_SOURCE_PREFIX = "deepsearch"
        const val CATEGORY_SEARCH_SOURCE_PREFIX = "categorysearch"
        const val SEARCH_EVENT_SOURCE = "search"
        /**
         * In milliseconds. It applies only to the first empathy request.
         */
        const val INITIAL_EMPATHY_SUGGESTIONS_DELAY = 1L
        const val DEFAULT_EMPATHY_SUGGESTIONS_DELAY = 250L
        const val DEFAULT_PREDICTIVE_SEARCH_DELAY = 500L
        const val SEE_MORE_RESULTS_EVENT_SOURCE = "see more results"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes. This class does not read it.
         */
        const val WHAT_NEXT_TIMEOUT_DURATION = 30L * 60L * 1000L
        /**
         * Upper bound on what-next suggestions kept after a network load.
         */
        const val MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS = 5
    }
}
