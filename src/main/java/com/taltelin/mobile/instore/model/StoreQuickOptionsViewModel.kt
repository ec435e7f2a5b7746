package com.taltelin.mobile.instore.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class StoreQuickOptionsViewModel @Inject constructor(
    private val couponRepo: CouponRepo,
    private val analyticsManager: AnalyticsManager,
    userModalityManager: UserModalityManager,
    private val inStoreSwitcher: InStoreSwitcher,
    private val customerProfileRepository: CustomerProfileRepository,
    private val mapStateChanger: MapStateChanger
) : ViewModel() {

    private val _currentQuickOptions = MutableLiveData<List<InStoreQuickOption>>()
    val currentQuickOptions: LiveData<List<InStoreQuickOption>> = _currentQuickOptions

    private val _clippedCouponCount = MutableLiveData<Int>()
    val clippedCouponCount: LiveData<Int> = _clippedCouponCount

    private val _vanityNameTaltelinPayPair = MutableLiveData<Pair<String, Boolean>>()
    val vanityNameTaltelinPair: LiveData<Pair<String, Boolean>> = _vanityNameTaltelinPayPair

    private val _collapseDrawer = SingleLiveEvent<Unit>()
    val collapseDrawer: SingleLiveEvent<Unit> = _collapseDrawer

    /**
     * Sets the [vanityNameTaltelinPair] vanity user name for displaying it in the StoreQuickOptionsFragment and
     * whether Taltelin pay should be shown
     */
    private val inStoreModalityObserver: Observer<Modality> = Observer { modality ->
        modality?.let { getVanityNameAndTaltelinPayAvailability(it) }
    }

    private val activeModalityLiveData = userModalityManager.activeModalityLiveData

    init {
        // Observes without a lifecycle owner, so every active modality change reaches
        // inStoreModalityObserver for as long as it stays registered.
        activeModalityLiveData.observeForever(inStoreModalityObserver)
    }

    override fun onCleared() {
        activeModalityLiveData.removeObserver(inStoreModalityObserver)
        super.onCleared()
    }

    /**
     * Returns the user's loyalty card number
     */
    fun getLoyaltyNumber(): String? =
        customerProfileRepository.getActiveProfileBlocking()?.loyaltyCardNumber

    /**
     * Sends the InitApp analytics call and refreshes the [clippedCouponCount] when the view is resumed
     */
    fun onViewResume() {
        // The analytics call is sent before the coupon load is launched and does not wait for it.
        sendInitAppAnalytics()
        getClippedCouponsCount()
    }

    fun onViewCreated(fromMap: Boolean = false) {
        getInStoreQuickOptions(fromMap)
    }

    private fun getVanityNameAndTaltelinPayAvailability(modality: Modality) {
        // The Taltelin Pay flag is read only when the modality changes, so a change to the flag
        // alone does not update this pair.
        _vanityNameTaltelinPayPair.postValue(modality.customerDisplayString to inStoreSwitcher.isTaltelinPayEnabled())
    }

    /**
     * Sets the [currentQuickOptions] to show in the StoreQuickOptionsFragment
     */
    private fun getInStoreQuickOptions(fromMap: Boolean = false) {
        val quickOptions = mutableListOf<InStoreQuickOption>()
        // Outside the map the list has six fixed options; from the map it has three, with
        // TaltelinPay always last.
        if (!fromMap) {
            quickOptions.add(InStoreQuickOption(InStoreQuickOptionType.Search))
            quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.Coupons)))
            quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.TaltelinPay)))
            quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.PriceCheck)))
            quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.ShoppingList)))
            quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.PlusCard)))
        } else {
            quickOptions.add(InStoreQuickOption(InStoreQuickOptionType.ShopListByAisle))
            // Only the first value of the returned pair decides between ScanBagGo and PriceCheck
            // here.
            if (inStoreSwitcher.isSbgAvailable().first) {
                quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.ScanBagGo)))
            } else {
                quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.PriceCheck)))
            }
            quickOptions.add((InStoreQuickOption(InStoreQuickOptionType.TaltelinPay)))
        }
        setInStoreQuickOptions(quickOptions = quickOptions)
    }

    /**
     * The list last set, even while its postValue is still pending, so the update methods below
     * change that list rather than an older one.
     */
    private var latestQuickOptions: List<InStoreQuickOption> = emptyList()

    private fun getInStoreQuickOptions(): List<InStoreQuickOption> = latestQuickOptions

    private fun setInStoreQuickOptions(quickOptions: List<InStoreQuickOption>) {
        latestQuickOptions = quickOptions
        _currentQuickOptions.postValue(quickOptions)
    }

    /**
     * Removes [InStoreQuickOptionType.TaltelinPay] button when [isTaltelinPayAvailable] is set to false
     */
    fun updateTaltelinPayAvailability(isTaltelinPayAvailable: Boolean) {
        // Only false has an effect; passing true never adds TaltelinPay back once it has been
        // filtered out.
        if (!isTaltelinPayAvailable) {
            val newQuickOptions =
                getInStoreQuickOptions().filter { it.type != InStoreQuickOptionType.TaltelinPay }
            setInStoreQuickOptions(newQuickOptions)
        }
    }

    /**
     * Replaces [InStoreQuickOptionType.PriceCheck] button with [InStoreQuickOptionType.ScanBagGo] when [isScanBagGoAvailable] is set to true
     */
    fun updateScanBagGoAvailability(isScanBagGoAvailable: Boolean) {
        // Only true has an effect. map keeps the order, so ScanBagGo takes PriceCheck's slot:
        // Search, Coupons, TaltelinPay, PriceCheck, ShoppingList, PlusCard becomes Search, Coupons,
        // TaltelinPay, ScanBagGo, ShoppingList, PlusCard.
        if (isScanBagGoAvailable) {
            val newQuickOptions = getInStoreQuickOptions().map {
                when (it.type) {
                    InStoreQuickOptionType.PriceCheck -> it.copy(type = InStoreQuickOptionType.ScanBagGo)
                    else -> it
                }
            }
            setInStoreQuickOptions(newQuickOptions)
        }
    }

    /**
     * Loads the clipped coupons from couponRepo and posts the size of the returned list in [clippedCouponCount]
     */
    private fun getClippedCouponsCount() = viewModelScope.launch {
        // forceUpdate is true, so each resume reloads. The count is the size of whatever this one
        // page 0 call returns.
        val clippedCoupons = couponRepo.getMyCoupons(
            selectedFilters = emptyList(),
            selectedSortOptions = 0,
            searchQuery = "",
            selectedClicklistFilterOption = false,
            types = CouponRepo.TYPES_STANDARD_ONLY
        )
        // postValue, because this runs inside a coroutine.
        _clippedCouponCount.postValue(clippedCoupons.size)
    }

    /**
     * Send the InitApp analytics call
     */
    private fun sendInitAppAnalytics() {
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(pageName = AnalyticsPageName.HomePages.InStore)
        )
    }

    /**
     * Sends the StartNavigation Analytics call
     */
    fun sendStartNavigationAnalytics(usageContext: UsageContext, fromMap: Boolean) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = if (fromMap) AnalyticsPageName.HomePages.Wayfinder else AnalyticsPageName.HomePages.InStore,
                componentName = if (fromMap) ComponentName.WayfinderWelcome else ComponentName.StoreModeDrawer,
                usageContext = usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Sends the analytics call when the in-store drawer is toggled
     */
    fun sendDrawerToggleAnalytics(toggleState: AnalyticsObject.ToggledState) {
        analyticsManager.sendScenarioAnalytics(
            ToggleItScenario(
                pageName = AnalyticsPageName.HomePages.InStore,
                component = ToggleItComponent.StoreModeDrawer,
                toggledState = toggleState
            )
        )
    }

    /**
     * Collapses the drawer
     */
    fun collapseDrawer() {
        _collapseDrawer.call()
    }

    /**
     * Opens the shopping lists on the map for [InStoreQuickOptionType.ShopListByAisle]
     */
    fun launchMapQuickAction(quickOptionType: InStoreQuickOptionType) {
        when (quickOptionType) {
            InStoreQuickOptionType.ShopListByAisle -> {
                // Every other quick option type is ignored here.
                mapStateChanger.updateMapState(MapStateChanger.MapState.ShoppingLists)
            }
            else -> {}
        }
    }
}
