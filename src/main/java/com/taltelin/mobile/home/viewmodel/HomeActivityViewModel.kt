/*
 * Backs the home screen: it loads home-screen espots, splits them into card and banner lists, and
 * decides whether to show the modality awareness dialog. The dialog decision uses a stored
 * preference flag, or the newest completed e-commerce order, with a soft timeout. `start()` must
 * be called to trigger the espot load. `_shouldShowModalityDialog` is shared by the timeout
 * coroutine and the past-purchase coroutine, and each treats a non-null value as already decided.
 * Other methods store the last shopped stores, route search taps, refresh the category cache and
 * forward analytics events that are always tagged with the Home page.
 */
package com.taltelin.mobile.home.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectCategoryScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.appshortcuts.util.AppShortcutUtil
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.espot.EspotService
import com.taltelin.mobile.espot.model.ESpotType
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.onboarding.StartOnboardingHelper
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fallback when no order number is stored yet. With no completed e-commerce orders, the order
 * number becomes "", which differs from "0", so the first check still marks the dialog and stores
 * "".
 */
private const val DEFAULT_ORDER_ID = "0"
/**
 * Preference key holding the last e-commerce order number already acted on, so the same order does
 * not trigger the dialog twice.
 */
private const val LAST_ECOMM_ORDER_ID = "LAST_ECOMM_ORDER_ID"

public class HomeActivityViewModel @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val espotAnalyticsWrapper: EspotAnalyticsWrapper,
    private val myPurchasesInteractor: MyPurchasesInteractor,
    private val preferencesManager: TaltelinPreferencesManager,
    private val espotService: EspotService,
    private val toggles: Toggles,
    private val telemeter: Telemeter,
    private val userManager: TaltelinUserManagerComponent,
    private val inStoreComponentUtils: InStoreComponentUtils,
    private val signOutManager: SignOutManager,
    private val searchCategoryFetcher: SearchCategoryFetcher,
    private val searchCategoryCacheManager: SearchCategoryCacheManager,
    private val lafSelectors: LAFSelectors

) : ViewModel() {

    /**
     * Card espots, each with its position lowered by one before posting.
     */
    private val _cardEspotLiveList = MutableLiveData<List<Espot>>()
    val cardEspotLiveList: LiveData<List<Espot>> = _cardEspotLiveList

    private val _bannerEspotsLiveList = MutableLiveData<List<Espot>>()
    val bannerEspotsLiveList: LiveData<List<Espot>> = _bannerEspotsLiveList

    private val _shouldShowModalityDialog = MutableLiveData<Boolean>()
    /**
     * Single-shot event carrying the route chosen after a search tap.
     */
    private val _searchRouteLiveData = SingleLiveEvent<SearchRoute>()
    val searchRouteLiveData: LiveData<SearchRoute> = _searchRouteLiveData
    /**
     * Exposes the mutable backing object itself, so code outside this class can also set it. Any
     * value set that way counts as decided for the null checks below.
     */
    val shouldShowModalityDialog: MutableLiveData<Boolean> = _shouldShowModalityDialog
    /**
     * These selector values are read once when the ViewModel is built, and
     * `refreshSearchCategoriesCache` uses these captured values.
     */
    val activeModalityType = lafSelectors.activeModalityType()
    val activeStoreNumber = lafSelectors.storeNumber()
    val activeDivNumber = lafSelectors.divNumber()
    val inOcadoMarketOnly = lafSelectors.inOcadoMarketOnly()

    //Within a session, this indicates whether or not to force show the modality modal dialog even if the live data
    //is set to false
    public var shouldShowEvenIfLiveDataIsFalse = false

    public val isAuthenticated: Boolean
        get() = userManager.isAuthenticated

    /**
     * Launches the espot fetch. Nothing is posted to the espot LiveData until this has run.
     */
    public fun start() {
        fetchEspotList()
    }

    public val defaultModalityState: Boolean
    get() = preferencesManager.getBoolean("DEFAULT_MODALITY_STATE", false)

    /**
     * Suspends while the in-store utilities decide, for the current store id, whether search
     * should open the map.
     */
    private suspend fun shouldNavigateToMapSearch(): Boolean {
        return inStoreComponentUtils.shouldSendToMapSearch(lafSelectors.storeId())
    }

    public fun onSearchSelected() {
        // Posts from a coroutine because the map check suspends. The launch is cancelled if the
        // ViewModel is cleared before it finishes.
        viewModelScope.launch {
            _searchRouteLiveData.postValue(
                if (shouldNavigateToMapSearch()) SearchRoute.MAP
                else SearchRoute.SEARCH
            )
        }
    }

    public enum class SearchRoute {
        MAP,
        SEARCH
    }

    public fun resetSbgAnalyticPreferences() {
        inStoreComponentUtils.setSbgActive(false)
    }

    /**
     * All three analytics helpers pin the page to Home and pass the optional zero-based position
     * through unchanged.
     */
    public fun sendEspotClickAnalytics(espot: Espot, componentName: EspotComponent, zeroBasedPosition: Int? = null) {
        espotAnalyticsWrapper.sendEspotClickAnalytics(espot, AnalyticsPageName.HomePages.Home, componentName, zeroBasedPosition)
    }

    public fun sendEspotLoadAnalytics(espot: Espot, componentName: MakeAGoodImpressionComponent, zeroBasedPosition: Int? = null) {
        espotAnalyticsWrapper.sendEspotLoadAnalytics(espot, AnalyticsPageName.HomePages.Home, componentName, zeroBasedPosition)
    }

    public fun sendEspotEndAnalytics(espot: Espot, componentName: MakeAGoodImpressionComponent, duration: Int, zeroBasedPosition: Int? = null) {
        espotAnalyticsWrapper.sendEspotEndAnalytics(espot, AnalyticsPageName.HomePages.Home, componentName, duration, zeroBasedPosition)
    }

    /**
     * The stored flag is set by `loadPastPurchases` when the dialog LiveData already had a value.
     * Clearing it right after posting true means the deferred dialog is shown once. Without the
     * flag, the past-purchase check runs instead.
     */
    public fun updateModalityAwarenessDialogStatus() {
        val shouldShowAlert =
            preferencesManager.getBoolean(SHOULD_SHOW_MODALITY_AWARENESS_DIALOG, false)
        if (shouldShowAlert) {
            _shouldShowModalityDialog.postValue(true)
            preferencesManager.setBoolean(SHOULD_SHOW_MODALITY_AWARENESS_DIALOG, false)
        } else { // check if past purchase was ecomm
            loadPastPurchasesWithTimeout()
        }
    }

    /**
     * Returns the `Job` so callers can wait for it. Failures of the fetch are swallowed and
     * nothing is stored. For each kind, the first matching summary in the returned order is used.
     */
    public fun setLastShoppedStores(): Job = viewModelScope.launch {
        runCatching {
            myPurchasesInteractor.getReceiptSummariesFirstPage()
        }.onSuccess { receiptSummaries ->
            val lastInStore = receiptSummaries.firstOrNull {
                it.isInStore
            }
            val lastCurbSide = receiptSummaries.firstOrNull {
                it.isPickup
            }
            lastInStore?.let {
                // A missing division or store number becomes "". If `StoreId` throws
                // `IllegalArgumentException`, that location is not saved, but the pickup branch
                // still runs.
                val inStoreDivNum = lastInStore.receiptSummaryInfo?.divisionNumber ?: ""
                val inStoreStoreNum = lastInStore.receiptSummaryInfo?.storeNumber ?: ""

                try {
                    val id = StoreId(divisionNumber = inStoreDivNum, storeNumber = inStoreStoreNum)
                    preferencesManager.setString(LAST_SHOPPED_IN_STORE_LOCATION_ID, id.toString())
                } catch (exception: IllegalArgumentException) {
                }
            }
            lastCurbSide?.let {
                val inStoreDivNum = lastCurbSide.receiptSummaryInfo?.divisionNumber ?: ""
                val inStoreStoreNum = lastCurbSide.receiptSummaryInfo?.storeNumber ?: ""

                try {

                    val id =
                        StoreId(divisionNumber = inStoreDivNum, storeNumber = inStoreStoreNum)
                    // Saved as `StoreId.toString()`, under the key for pickup locations.
                    preferencesManager.setString(LAST_SHOPPED_PICKUP_LOCATION_ID, id.toString())
                } catch (exception: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Unauthenticated users get an empty list, so both LiveData receive empty lists rather than
     * staying unset. A null result from the service posts null to both.
     */
    private fun fetchEspotList() : Job =
        viewModelScope.launch {
            var eSpotList: List<Espot>? = emptyList()
            if (isAuthenticated) {
                eSpotList = espotService.getHomeScreenEspots(inStoreComponentUtils.isInStoreActive())
            }
            fetchCardEspotList(eSpotList)
            fetchBannerEspotList(eSpotList)
        }

    public fun getBannerName(): String {
        return taltelinBanner.displayText
    }

    public fun getBannerKey(): String {
        return taltelinBanner.bannerKey
    }

    /**
     * Resolved on each read and passed through `BannerizeHelper` with the current banner.
     */
    public val loginFailedText: String
        get() = BannerizeHelper
            .bannerize(context.getString(R.string.registration_programmatic_sign_in_failure_message), taltelinBanner)

    public fun sendSelectCategoryAnalytics(index: Int, categoryName: String) {
        val pageName = AnalyticsPageName.HomePages.Home
        val componentName = ComponentName.Home
        // Analytics positions are one-based: index 0 is recorded as position 1.
        val position = index + 1
        val prettyCategoryName = getAnalyticsPrettyCategoryName(categoryName = categoryName)
        telemeter.record(
            SelectCategoryScenario(
                pageName,
                componentName,
                position,
                prettyCategoryName
            )
        )
    }

    public fun getEnabledLocationClicked(): Boolean {
        return preferencesManager.getBoolean(PREF_CLICKED_ENABLE_LOCATION_SETTINGS, false)
    }

    public fun setEnabledLocationClicked(value: Boolean) {
        preferencesManager.setBoolean(PREF_CLICKED_ENABLE_LOCATION_SETTINGS, value)
    }

    @VisibleForTesting
    internal fun getAnalyticsPrettyCategoryName(categoryName: String): String {
        return categoryName.replace("\n", " ")
    }

    public fun sendAnalyticsForNavigateToViewAllDepartments(message: String) {
        val pageName = AnalyticsPageName.HomePages.Home
        val componentName = ComponentName.ShopDepartments
        // The caller's message is sent as a custom usage context.
        val usageContext = UsageContext.Custom(message)
        val exitApp = StartNavigateExitApp.IsNotLeavingApp
        val event = StartNavigateScenario(
            pageName,
            componentName,
            usageContext,
            exitApp
        )
        telemeter.record(event)
    }

    public fun sendStartNavigateScenarioForSearch() {
        val pageName = AnalyticsPageName.HomePages.Home
        val componentName = ComponentName.TopNavigation
        val usageContext = UsageContext.Search
        val exitApp = StartNavigateExitApp.IsNotLeavingApp
        val event = StartNavigateScenario(
            pageName,
            componentName,
            usageContext,
            exitApp
        )
        telemeter.record(event)
    }

    public fun signOutUser() {
        signOutManager.signOutSynchronously()
    }

    /**
     * Sets the start-my-cart flag only for a new user whose flag is still false. Later calls
     * change nothing.
     */
    public fun itemServiceHandlerSuccess(){
        val isFirstLogin = preferencesManager.getBoolean("is_new_user", false)
        val isReminderShown = StartOnboardingHelper.getLoadStartMyCart(preferencesManager)
        if (!isReminderShown && isFirstLogin){
            StartOnboardingHelper.setLoadStartMyCart(preferencesManager, true)
        }
    }

    /**
     * Keeps only CARD espots and decrements each position, e.g. 3 becomes 2, on a copy. A null
     * list posts null.
     */
    private fun fetchCardEspotList(eSpotList: List<Espot>?) {
        _cardEspotLiveList.postValue(
            eSpotList?.filter { it.type == ESpotType.CARD }?.map { it.copy(position = it.position - 1) }
        )
    }

    /**
     * Keeps only BANNER espots with their positions as they are.
     */
    private fun fetchBannerEspotList(eSpotList: List<Espot>?) {
        _bannerEspotsLiveList.postValue(
            eSpotList?.filter { it.type == ESpotType.BANNER }
        )
    }

    /**
     * The order fetch and the timer run at the same time. After 2000 ms, if neither path has set a
     * value, false is posted so observers are not left without an answer.
     */
    private fun loadPastPurchasesWithTimeout() {
        loadPastPurchases()
        viewModelScope.launch {
            delay(PAST_PURCHASES_SOFT_TIMEOUT)
            if(_shouldShowModalityDialog.value == null) {
                _shouldShowModalityDialog.postValue(false)
            }
        }
    }

    private fun loadPastPurchases(): Job = viewModelScope.launch {
        runCatching {
            // Only the `orders` part of the result is used, and any exception leads to the failure
            // branch.
            myPurchasesInteractor.getPastOrders(1)
        }.onSuccess { result ->
            val (orders, _) = result
            // Only completed e-commerce orders count, and the first one's number is compared with
            // the stored one.
            val eCommOrders =
                orders.filter { it.status == OrderStatus.COMPLETE && it.isEComm }
            val lastEComOrderId = preferencesManager.getString(LAST_ECOMM_ORDER_ID,
                DEFAULT_ORDER_ID)
            val orderNo = eCommOrders.firstOrNull()?.orderNo ?: ""
            // A new order number sets the session force flag. If the timeout has not yet posted,
            // true is posted now. Otherwise the flag is stored so the next
            // `updateModalityAwarenessDialogStatus` call shows the dialog. The number is then
            // saved so this order is handled once.
            if (orderNo != lastEComOrderId) {
                shouldShowEvenIfLiveDataIsFalse = true
                if(_shouldShowModalityDialog.value == null) {
                    _shouldShowModalityDialog.postValue(true)
                } else {
                    preferencesManager.setBoolean(SHOULD_SHOW_MODALITY_AWARENESS_DIALOG,
                        true)
                }
                preferencesManager.setString(LAST_ECOMM_ORDER_ID, orderNo)
            }
        }.onFailure {
            // On failure false is posted at once, whether or not the timer has fired.
            _shouldShowModalityDialog.postValue(false)
        }
    }

    public fun refreshSearchCategoriesCache() {
        // Expired entries are cleared first. The fetch then runs only when a modality type was
        // captured at construction, using the store number, division number and banner key.
        searchCategoryCacheManager.clearExpiredCache()
        activeModalityType?.let {
            searchCategoryFetcher.fetchSearchCategories(
                activeStoreNumber,
                activeDivNumber,
                getBannerKey()
            )
        }
    }

    public fun isPharmacyFeatureToggleEnabled(): Boolean =
        toggles[Toggle.PharmacyToggle].isEnabled

    /**
     * Uses the context passed in, not the injected one.
     */
    fun updateShortcutSignin(context: Context) {
        AppShortcutUtil.updateShortcutSignin(context, lafSelectors)
    }

    public companion object {
        /**
         * Static and mutable, so it is shared by every instance and keeps its value for the life
         * of the process.
         */
        public var isImportantAlertShown: Boolean = false
        public const val SHOULD_SHOW_MODALITY_AWARENESS_DIALOG: String =
            "SHOULD_SHOW_MODALITY_AWARENESS_DIALOG"

        // Soft timeout for loading past purchases.
        public const val PAST_PURCHASES_SOFT_TIMEOUT: Long = 2000L
        /**
         * Both location keys are written by `setLastShoppedStores` with `StoreId.toString()`
         * values.
         */
        public const val LAST_SHOPPED_IN_STORE_LOCATION_ID: String = "LAST_SHOPPED_IN_STORE_LOCATION_ID"
        public const val LAST_SHOPPED_PICKUP_LOCATION_ID: String = "LAST_SHOPPED_PICKUP_LOCATION_ID"
        /**
         * The stored key string differs from the constant's name.
         */
        public const val PREF_CLICKED_ENABLE_LOCATION_SETTINGS: String =
            "onboarding_clicked_enable_location_settings"
    }
}
