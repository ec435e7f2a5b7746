/*
 * Holds the state and actions behind the weekly ad screens: the list of circulars for a modality,
 * the items of the chosen circular with their shopping list counts, a search-filtered view of
 * those items, the store address, and the add and decrement list actions, sending analytics
 * scenarios along the way. Items move through a fixed chain.
 * getWeeklyAdItemsWithCounts(circularId, modality) loads the raw items and posts them. It then
 * asks the interactor for counts and posts those. filteredWeeklyAdItemsLiveData hands each counts
 * list to weeklyAdFilterService, and filterWeeklyAdItems pushes later filtered results through the
 * same stream. The searchOpen flag is shared state: it decides both the add-to-list analytics
 * component and which qualifying-products carousel scope is used. Most writers use postValue, so a
 * value read right after a call can still be the old one.
 */
package com.taltelin.mobile.circular.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectAdScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.circular.model.WeeklyAdAdapterSection
import com.taltelin.mobile.circular.service.filter.WeeklyAdFilterService
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractor
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselScopeWithProductAnalytic
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemActionServiceException
import com.taltelin.mobile.shoppinglist.extensions.shoppingListProjection
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.repo.WeeklyAdCircularsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.json.JSONArray

/**
 * networkMonitor is not kept as a field; it is only exposed as networkStatusLiveData, so
 * NetworkMonitor itself is the LiveData of NetworkStatus. The repo and the filter service are
 * internal rather than private, so code in the same module can reach them.
 */
class WeeklyAdCircularsViewModel @Inject constructor(
    internal val weeklyAdCircularsRepo: WeeklyAdCircularsRepo,
    private val taltelinBanner: TaltelinBanner,
    private val shoppingListRepositoryInteractor: ShoppingListRepositoryInteractor,
    internal val weeklyAdFilterService: WeeklyAdFilterService,
    private val storeRepo: StoreRepo,
    private val analyticsManager: AnalyticsManager,
    private val userModalityManager: UserModalityManager,
    private val carouselInteractor: ProductCarouselInteractor,
    private val configurationComponent: ConfigurationComponent,
    networkMonitor: NetworkMonitor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val shoppingListItemActionHelper: ShoppingListItemActionHelper
) : ViewModel() {
    /**
     * Posted only by getWeeklyAds, once per load with a non-null modality.
     */
    private val mutableWeeklyAdLiveData = MutableLiveData<List<WeeklyAd>>()
    /**
     * A SingleLiveEvent, and its current value is also what setCurrentWeeklyAd compares against to
     * drop a repeat of the same circular.
     */
    private val mutableCurrentWeeklyAdLiveData = SingleLiveEvent<WeeklyAd>()
    /**
     * Raw items of the current circular, without counts. It is posted by the circular loader, and
     * reloadCurrentWeeklyAdDataCounts re-reads it to refresh counts without fetching the items
     * again.
     */
    internal val mutableCurrentWeeklyAdItemsLiveData = MutableLiveData<List<WeeklyAdItem>>()
    /**
     * Items paired with their shopping list counts. Every new value here restarts the switchMap
     * behind filteredWeeklyAdItemsLiveData, which replaces the filter service's item list.
     */
    val mutableCurrentWeeklyAdItemsWithCountsLiveData = MutableLiveData<List<ShoppingListWeeklyAdItem>>()
    /**
     * flyerId of the last ad-selection event sent, so a repeated tap on the same ad is not
     * reported twice in a row.
     */
    private val mutableLastAdLoggedLiveData = MutableLiveData<Long>()

    val weeklyAdsLiveData: LiveData<List<WeeklyAd>> = mutableWeeklyAdLiveData
    val currentWeeklyAdLiveData: LiveData<WeeklyAd> = mutableCurrentWeeklyAdLiveData
    val currentWeeklyAdItemsLiveData: LiveData<List<WeeklyAdItem>> = mutableCurrentWeeklyAdItemsLiveData

    /**
     * Read from the manager on every access, never cached here.
     */
    val currentModality get() = userModalityManager.activeModality
    val currentWeeklyAdItemsWithCountsLiveData: LiveData<List<ShoppingListWeeklyAdItem>> =
        mutableCurrentWeeklyAdItemsWithCountsLiveData

    val weeklyAdFlyerLiveEvent = SingleLiveEvent<JSONArray>()
    /**
     * The monitor is exposed as is; observing this LiveData observes the monitor itself.
     */
    val networkStatusLiveData: LiveData<NetworkStatus> = networkMonitor
    val storeAddress = SingleLiveEvent<StoreContract>()
    /**
     * A null contract (posted on lookup failure) or a missing street address maps to an empty
     * string, so observers always get a String.
     */
    val storeAddressLiveEvent: LiveData<String> = storeAddress.map {
        it?.address?.streetAddress ?: ""
    }

    /**
     * Set with setValue at construction, so searchOpen reads false even before any post lands.
     */
    private val mutableSearchOpenLiveData = MutableLiveData<Boolean>().also {
        it.value = false
    }

    val searchOpenLiveData: LiveData<Boolean> = mutableSearchOpenLiveData

    /**
     * The setter posts, so the new value reaches LiveData on a later main-thread pass. A get
     * immediately after a set can return the previous value.
     */
    var searchOpen: Boolean
        get() = searchOpenLiveData.value ?: false
        set(value) { mutableSearchOpenLiveData.postValue(value) }

    private val mutableItemIdsInShoppingListLiveData = MutableLiveData<List<Long>>().also {
        it.value = emptyList()
    }

    val itemIdsInShoppingListLiveData: LiveData<List<Long>> = mutableItemIdsInShoppingListLiveData

    private val mutablePrintSearchTermLiveData = MutableLiveData<String>()
    val printSearchTermLiveData: LiveData<String> = mutablePrintSearchTermLiveData
    /**
     * Same posting behaviour as searchOpen. The getter is null until a term has been posted.
     */
    var printViewSearchTerm: String?
        get() = printSearchTermLiveData.value
        set(value) = mutablePrintSearchTermLiveData.postValue(value)

    val searchTerm get() = weeklyAdFilterService.titleFilter.param

    /**
     * True only for a non-null term that is not blank. Examples: null gives false, "   " gives
     * false through takeIf, and "milk" gives true.
     */
    val isFilteredByTerm get() = weeklyAdFilterService.titleFilter.param
        ?.takeIf { it.isNotBlank() }
        ?.isNotEmpty()
        ?: false

    private val mutableFilteredWeeklyAdItemsLiveData = MutableLiveData<List<WeeklyAdAdapterSection>>()
    /**
     * switchMap only runs while this LiveData has an active observer, so
     * weeklyAdFilterService.items is only refreshed then. For each new counts list, it first emits
     * the unfiltered result filterByTerm(null). It then forwards whatever filterWeeklyAdItems
     * posts into mutableFilteredWeeklyAdItemsLiveData.
     */
    val filteredWeeklyAdItemsLiveData: LiveData<List<WeeklyAdAdapterSection>> =
        currentWeeklyAdItemsWithCountsLiveData.switchMap {
            weeklyAdFilterService.items = it
            liveData {
                emit(weeklyAdFilterService.filterByTerm(null))
                emitSource(mutableFilteredWeeklyAdItemsLiveData)
            }
        }

    val isQualifyingProductsEnabled: Boolean
        get() = configurationComponent.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS
        )

    fun setCurrentWeeklyAd(weeklyAd: WeeklyAd, force: Boolean = false) {
        // The same circularId is ignored unless force is true. The comparison uses the event's
        // current value, which a pending postValue may not have replaced yet.
        if (!force && weeklyAd.circularId == mutableCurrentWeeklyAdLiveData.value?.circularId) {
            return
        }
        mutableCurrentWeeklyAdLiveData.postValue(weeklyAd)
    }

    /**
     * Filters the weekly ad items based on search term and updates the filtered items
     */
    fun filterWeeklyAdItems(term: String?) = viewModelScope.launch {
        // Filtering runs even for a null term, but its result is only posted for a non-null term.
        // A null call therefore changes nothing that observers see.
        val items = weeklyAdFilterService.filterByTerm(term)
        // Any non-null term, including "" or short ones, posts its filtered list. Only the
        // analytics event below is gated by length. For example, "mi" posts results with no event,
        // while "milk" posts results and sends an event with items.size as the result count.
        term?.let {
            mutableFilteredWeeklyAdItemsLiveData.postValue(items)
            // only send analytics events on a term with 3 or more characters
            // so we don't flood analytics with a search event for each character
            if (it.length >= 3) {
                // Commas are stripped from the term before sending, so "a,b" is reported as "ab".
                analyticsManager.sendScenarioAnalytics(
                    InternalSearchScenario(
                        InternalSearchComponent.WeeklyAdSearch(0),
                        InternalSearchUsage.Search,
                        AnalyticsPageName.Search.WeeklyAdSearch,
                        items.size,
                        it.replace(",", ""),
                        null,
                        InternalSearchType.Natural
                    )
                )
            }
        }
    }

    /**
     * placement is the caller's listPosition unchanged, unlike the select-ad and add-to-list
     * events, which add 1. A null searchTerm is reported as an empty natural search term.
     */
    fun sendViewProductScenarioAnalytics(
        listPosition: Int,
        item: WeeklyAdItem,
        searchTerm: String? = null
    ) {
        analyticsManager.sendScenarioAnalytics(
            ViewProductScenario(
                pageName = AnalyticsPageName.Search.WeeklyAdSearch,
                component = ViewProductComponent.WeeklyAdSearch(
                    viewAd = ViewProductAd(
                        circularId = item.circularId.toString(),
                        circularItemId =
                        item.circularItemId.toString(),
                        weeklyAdView = AnalyticsObject.WeeklyAdView.ListView
                    ),
                    viewSearch = ViewProductSearch(
                        productSearchId = "",
                        viewProductSearchType = ViewProductSearchType.Natural(
                            searchTerm?.replace(",", "") ?: ""
                        )
                    ),
                    placement = listPosition
                ),
                viewProduct = listOf(
                    ProductValueBuilder.ViewProductProduct(
                        listOf(
                            item.categoryId.toString()
                        ),
                        listOf(
                            item.categoryName
                        ),
                        item.title,
                        ViewProductProductWeeklyAd.IsFromWeeklyAd,
                        ProductRecipe.IsNotRecipe,
                        null,
                        null
                    )
                )
            )
        )
    }

    /**
     * Passes the stored raw items. If none have been loaded yet, that value is null and is handed
     * to the interactor as is.
     */
    fun reloadCurrentWeeklyAdDataCounts() =
        getWeeklyAdItemsWithCounts(mutableCurrentWeeklyAdItemsLiveData.value)

    /**
     * A null modality launches a coroutine that does nothing, so weeklyAdsLiveData keeps its
     * previous value. force is forwarded to the repo call.
     */
    fun getWeeklyAds(modality: Modality?, force: Boolean = false) =
        viewModelScope.launch {
            modality?.let {
                mutableWeeklyAdLiveData.postValue(
                    weeklyAdCircularsRepo.getWeeklyAds(
                        divisionId = it.divisionNumber,
                        storeId = it.storeNumber,
                        force = force
                    )
                )
            }
        }

    /**
     * Returns null when modality is null. Otherwise the modality is not used further, since the
     * repo call takes only circularId. The flow is cold: the fetch runs on Dispatchers.IO only
     * when a collector subscribes.
     */
    internal fun getWeeklyAdItems(circularId: Long, modality: Modality?) =
        modality?.let {
            flow<List<WeeklyAdItem>> {
                emit(weeklyAdCircularsRepo.getWeeklyAdData(circularId))
            }.flowOn(Dispatchers.IO)
        }

    // preloadedAds parameter can be used if this method is called immediately after getWeeklyAdItems()
    // aka when preloadedAds is not yet saved to the viewmodel via mutableCurrentWeeklyAdItemsLiveData
    internal fun getWeeklyAdItemsWithCounts(preloadedAds: List<WeeklyAdItem>?) =
        viewModelScope.launch {
            mutableCurrentWeeklyAdItemsWithCountsLiveData.postValue(
                shoppingListRepositoryInteractor.getWeeklyAdItemCounts(preloadedAds)
            )
        }

    /**
     * In order to update the shopping list icon, we need to map the counts, which is non-nullable
     * and will return a count of 0 if it doesn't exist, to a separate list of
     * the circular item ids associated to the list (or if it exists)
     */
    fun getItemsIdsForItemsInShoppingList(items: List<ShoppingListWeeklyAdItem>?) =
        viewModelScope.launch {
            // Keeps only items counted at least once. For example, counts A:2, B:0, C:1 give the
            // ids of A and C. Null input posts an empty list, which clears every marked item.
            val itemIds = mutableListOf<Long>()
            items?.let {
                it.forEach {
                    if (it.shoppingListCount > 0) {
                        itemIds.add(it.weeklyAdItem.circularItemId)
                    }
                }
            }
            mutableItemIdsInShoppingListLiveData.postValue(itemIds)
        }

    /**
     * Loads the items of the given circular, then their shopping list counts
     */
    fun getWeeklyAdItemsWithCounts(circularId: Long, modality: Modality?) = viewModelScope.launch(
        block = {
            getWeeklyAdItems(circularId, modality)?.collect {
                mutableCurrentWeeklyAdItemsLiveData.postValue(it)
                getWeeklyAdItemsWithCounts(it)
            } ?: run {
                mutableCurrentWeeklyAdItemsLiveData.postValue(emptyList())
            }
        }
    )

    /**
     * Cold flow: the repo call runs on Dispatchers.IO each time a collector subscribes, and it
     * emits exactly one JSONArray.
     */
    fun getWeeklyAdFlyer(
        flyerId: Int,
        accessToken: String,
        displayPage: String
    ): Flow<JSONArray> = flow {
        emit(weeklyAdCircularsRepo.getWeeklyAdFlyer(flyerId, accessToken, displayPage))
    }.flowOn(Dispatchers.IO)

    /**
     * Resolves the primary circular for the modality. A null modality or no primary circular posts
     * an empty counts list and leaves the raw items unchanged.
     */
    fun getWeeklyAdItemsForPrimaryCircular(modality: Modality?) = viewModelScope.launch {
        val weeklyAd = modality?.let {
            weeklyAdCircularsRepo.getPrimaryWeeklyAd(it)
        } ?: run {
            null
        }
        if (weeklyAd != null) {
            // join waits until the items are collected and posted, but not for the counts job
            // launched inside.
            getWeeklyAdItemsWithCounts(weeklyAd.circularId, modality).join()
        } else {
            mutableCurrentWeeklyAdItemsWithCountsLiveData.postValue(emptyList())
        }
    }

    /**
     * Cold single-value flow on Dispatchers.IO. A null weeklyAdId is passed through to the repo
     * unchanged.
     */
    fun getWeeklyAdItemById(
        modality: Modality,
        weeklyAdId: Long?,
        itemId: Long
    ): Flow<WeeklyAdItem> = flow {
        emit(weeklyAdCircularsRepo.getWeeklyAdItem(modality, weeklyAdId, itemId))
    }.flowOn(Dispatchers.IO)

    /**
     * Starts the lookup and immediately returns the same storeAddressLiveEvent each call, so the
     * result arrives later through that LiveData. Without an active modality, empty division and
     * store ids are sent.
     */
    fun findStore(): LiveData<String> {
        viewModelScope.launch {
            val storeLookupResult =
                storeRepo.storeLookup(
                    bannerName = taltelinBanner.bannerKey,
                    divisionId = userModalityManager.activeModality?.divisionNumber ?: "",
                    storeId = userModalityManager.activeModality?.storeNumber ?: ""
                )

            when (storeLookupResult) {
                is StoreRepo.StoreLookupResult.Success -> {
                    // A successful lookup without an address or street address posts nothing, so
                    // observers keep whatever they last received.
                    if (storeLookupResult.storeContract.address != null &&
                        storeLookupResult.storeContract.address?.streetAddress != null
                    ) {
                        storeAddress.postValue(storeLookupResult.storeContract)
                    }
                }
                is StoreRepo.StoreLookupResult.StoreLookupFailed -> {
                    // A failed lookup posts null, which storeAddressLiveEvent turns into an empty
                    // string.
                    storeAddress.postValue(null)
                }
            }
        }
        return storeAddressLiveEvent
    }

    /**
     * Triggers item actions for the given weekly ad item.
     *
     * @param position The position of the item in the list.
     * @param item The weekly ad item to act upon.
     * @param itemAction The action to perform on the item.
     * @param qtyOnList The current quantity of the item on the user's shopping list.
     * @param pageName The analytics page name from which the action is triggered.
     */
    fun onWeeklyAdItemAction(
        position: Int,
        item: WeeklyAdItem,
        itemAction: ItemAction,
        qtyOnList: Int,
        pageName: AnalyticsPageName = AnalyticsPageName.HomePages.Home
    ) = viewModelScope.launch {
        when (itemAction) {
            // addWeeklyAdItemToList launches its own coroutine, so this coroutine returns before
            // the add finishes. qtyOnList plays no part in an increment.
            ItemAction.LIST_INCREMENT -> addWeeklyAdItemToList(item, position, pageName)

            // The list quantity the caller's stepper already lowered is passed as given, with null
            // notes. Item actions other than increment and decrement are ignored.
            ItemAction.LIST_DECREMENT -> shoppingListItemActionHelper.updateWeeklyAdListItemQuantityAndNotes(
                item.shoppingListProjection,
                qtyOnList,
                null
            )
            else -> {}
        }
    }

    /**
     * Sends analytics for when an ad is selected from the weekly ads list
     *
     * @param position The position in the list of the ad being selected i.e.(1st, 2nd ad...)
     * @param flyerId The id of the selected weekly ad.
     * @param weeklyAdName The name of the selected weekly ad
     */
    fun sendAdClickedAnalytics(
        position: Int,
        flyerId: Long,
        weeklyAdName: String
    ) {
        // if we have recorded this one as last-sent ad analytics, don't send again
        if (mutableLastAdLoggedLiveData.value == flyerId) {
            // Only the most recent flyer is remembered. Selecting A, then B, then A again sends
            // three events, while A then A sends one.
            return
        } else {
            mutableLastAdLoggedLiveData.postValue(flyerId)

            // position is zero-based, so the first ad in the list is reported as adPosition 1.
            analyticsManager.sendScenarioAnalytics(
                SelectAdScenario(
                    pageName = AnalyticsPageName.WeeklyAd.WeeklyAdsList,
                    adPosition = position + 1,
                    weeklyAdNumber = flyerId.toString(),
                    weeklyAdName = weeklyAdName
                )
            )
        }
    }

    /**
     * Sends analytics for when an app is first opened
     *
     * @param pageName The page name you are initializing
     */
    fun sendInitAppAnalytics(pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(
                pageName = pageName
            )
        )
    }

    /**
     * Adds a weekly ad item to the shopping list and
     * sends an add to list analytics event.
     *
     * @param weeklyAdItem The [WeeklyAdItem] to add to the shopping list.
     * @param itemIndex The position index of the item in the list.
     * @param pageName The [AnalyticsPageName] representing the page
     * from which the item is being added to the shopping list.
     * @param searchTerm The search term used when searching weekly ad items.
     *                   Null indicates that all items are being shown.
     */
    fun addWeeklyAdItemToList(
        weeklyAdItem: WeeklyAdItem,
        itemIndex: Int?,
        pageName: AnalyticsPageName,
        searchTerm: String? = null
    ) = viewModelScope.launch {
        // If the list update throws ShoppingListItemActionServiceException, it is logged and the
        // analytics event is skipped by the return. Other exception types are not caught here.
        try {
            shoppingListItemActionHelper.addWeeklyAdItemToList(
                weeklyAdItem.shoppingListProjection
            )
        } catch (e: ShoppingListItemActionServiceException) {
            Log.e(
                WeeklyAdCircularsViewModel::class.simpleName,
                e.message
            )
            return@launch
        }

        try {
            val printView = pageName == AnalyticsPageName.WeeklyAd.WeeklyAdPrintView
            // Counts as a search only while search is open and the term has non-blank text. A term
            // passed while search is closed is reported as not from search.
            val isFromSearch = searchOpen && !searchTerm.isNullOrBlank()

            analyticsManager.sendScenarioAnalytics(
                scenario = AddToListScenario(
                    addToListEvent = AddToListEvent.AddToList,
                    addToListComponentName = if (!printView && isFromSearch) {
                        AddToListComponentName.WeeklyAdSearch
                    } else if (pageName == AnalyticsPageName.WeeklyAd.WeeklyAdsDetails) {
                        AddToListComponentName.WeeklyAdDetails
                    } else {
                        AddToListComponentName.WeeklyAd
                    },
                    addToListPageName = pageName,
                    addToListProduct = listOf(
                        ProductValueBuilder.AddToListProduct(
                            productName = weeklyAdItem.title,
                            inputMethod = AddToListInput.WeeklyAd(
                                listOf(weeklyAdItem.categoryId.toInt()),
                                listOf(weeklyAdItem.categoryName)
                            ),
                            isProductRecipe = ProductRecipe.IsNotRecipe
                        )
                    ),
                    addToListSearch = if (isFromSearch) {
                        AddToListSearch.IsFromSearch(
                            addToListSearchType = AddToListSearchType.Predictive(
                                searchTerm = searchTerm?.replace(",", "") ?: "",
                                productSearchId = null
                            )
                        )
                    } else {
                        AddToListSearch.IsNotFromSearch
                    },
                    addToListFilter = AddToListFilter.IsNotFromFilter,
                    addToListPostOrder = AddToListPostOrder.IsNotFromPostOrder,
                    addToListWeeklyAd = AddToListWeeklyAd.IsFromWeeklyAd(
                        weeklyAdId = weeklyAdItem.circularId.toString(),
                        weeklyAdItemId = weeklyAdItem.circularItemId.toString(),
                        weeklyAdType = if (printView) {
                            AnalyticsObject.WeeklyAdView.PrintView
                        } else if (
                            pageName == AnalyticsPageName.WeeklyAd.WeeklyAdsList ||
                            pageName == AnalyticsPageName.Search.WeeklyAdSearch
                        ) {
                            AnalyticsObject.WeeklyAdView.ListView
                        } else {
                            null
                        }
                    ),
                    addToListCoupon = emptyList(),
                    index = itemIndex?.let { AnalyticsObject.Index.Value(it + 1) }
                )
            )
        } catch (e: ShoppingListItemActionServiceException) {
            Log.e(WeeklyAdCircularsViewModel::class.simpleName, e.message)
        }
    }

    /**
     * Picks the search or list carousel scope from searchOpen and lets the carousel interactor
     * send the view-product event.
     */
    fun handleQualifyingProductClick(
        position: Int,
        cartProduct: CartProduct,
        weeklyAdItem: WeeklyAdItem,
        fromWaysToBuy: Boolean
    ) {
        val carouselScopeWithAnalytic = getCarouselScope(weeklyAdItem)
        carouselInteractor.sendViewProductAnalytics(
            cartProduct,
            position,
            fromWaysToBuy,
            carouselScopeWithAnalytic
        )
    }

    /**
     * The unchecked cast throws ClassCastException unless the scope chosen by getCarouselScope is
     * a ProductCarouselScopeWithProductAnalytic.
     */
    fun getProductAnalytic(
        position: Int,
        cartProduct: CartProduct,
        weeklyAdItem: WeeklyAdItem
    ): ProductAnalytic = getCarouselScope(weeklyAdItem)
        .let { it as ProductCarouselScopeWithProductAnalytic }
        .buildProductAnalytic(position, cartProduct)

    /**
     * searchOpen is read from the LiveData value, so a searchOpen set just before this call may
     * not be reflected yet. Both scopes carry only the circular and circular item ids as strings.
     */
    private fun getCarouselScope(weeklyAdItem: WeeklyAdItem): ProductCarouselPageScope =
        if (searchOpen) {
            weeklyAdsSearchQualifyingProductsScope(weeklyAdItem)
        } else {
            weeklyAdsListQualifyingProductsScope(weeklyAdItem)
        }

    private fun weeklyAdsSearchQualifyingProductsScope(weeklyAdItem: WeeklyAdItem) =
        ProductCarouselPageScope.WeeklyAdsSearchQualifyingProductsScope(
            circularId = weeklyAdItem.circularId.toString(),
            circularItemId = weeklyAdItem.circularItemId.toString()
        )

    private fun weeklyAdsListQualifyingProductsScope(weeklyAdItem: WeeklyAdItem) =
        ProductCarouselPageScope.WeeklyAdsListQualifyingProductsScope(
            circularId = weeklyAdItem.circularId.toString(),
            circularItemId = weeklyAdItem.circularItemId.toString()
        )

    /**
     * Hands the carousel's quantity change to the carousel interactor, with the scope chosen by
     * the current searchOpen value.
     */
    fun handleItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        weeklyAdItem: WeeklyAdItem
    ) = viewModelScope.launch {
        carouselInteractor.updateProductData(
            product,
            position,
            itemAction,
            qty,
            getCarouselScope(weeklyAdItem)
        )
    }

    /**
     * Delegates directly to the shopping list interactor; nothing here caches the answer.
     */
    fun shouldListBeCreated() = shoppingListInteractor.shouldCreateNewList()
}
