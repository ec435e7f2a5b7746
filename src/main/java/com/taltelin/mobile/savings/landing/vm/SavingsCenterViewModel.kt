/*
 * Drives the savings center screen by exposing navigation events as a flow, the current store's
 * postal code as a single-live-event, and a formatted annual savings balance as LiveData. Click
 * handlers push destinations into a broadcast channel that each collector of navigationFlow
 * subscribes to separately. The postal code lookup runs when findStorePostalCode is called
 * directly, and again whenever an observed network status becomes Available. The annual savings
 * balance comes from loyalty rewards summaries fetched on the IO dispatcher and then handed to
 * handleSuccess. The analytics methods forward page and navigation scenarios to analyticsManager.
 */
package com.taltelin.mobile.savings.landing.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.analytics.scenario.StartNavigateDomainScenario
import com.taltelin.mobile.coupon.cashback.analytics.model.CashBackAnalyticsAction
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.storelocator.StoreRepo.StoreLookupResult
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * view model for the savings center
 */
@ExperimentalCoroutinesApi
class SavingsCenterViewModel @Inject constructor(
    networkMonitor: NetworkMonitor,
    private val userModalityManager: UserModalityManager,
    internal val taltelinBanner: TaltelinBanner,
    private val storeRepo: StoreRepo,
    private val analyticsManager: AnalyticsManager,
    val toggles: Toggles,
    private val telemeter: Telemeter,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    internal val loyaltyRewardsManager: LoyaltyRewardsServiceManager

) : ViewModel() {
    /**
     * Capacity 1 lets trySend hand off a destination without suspending, so the click handlers
     * return at once.
     */
    private val navigationChannel = BroadcastChannel<SavingsCenterDestination>(1)
    val navigationFlow: Flow<SavingsCenterDestination> = navigationChannel.asFlow()
    val storePostalCode: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * The identity map gives observers a read-only LiveData view of storePostalCode, so only this
     * class can post to it.
     */
    val storePostalCodeLiveEvent: LiveData<String> = storePostalCode.map { it }

    /**
     * The mapped value is Unit, so observers use this only for its side effect. Because the map is
     * lazy, status changes trigger postal code lookups only while something observes this
     * LiveData.
     */
    val networkStatusLiveData: LiveData<Unit> = networkMonitor.map { networkStatus ->
        networkStatusChanged(networkStatus)
    }
    /**
     * Holds a US-formatted currency string, or null when no annual savings summary was found.
     */
    private val _annualSavingsBalance = MutableLiveData<String>()
    val annualSavingsBalance: LiveData<String> = _annualSavingsBalance

    /**
     * Any status other than Available is ignored, so losing the network leaves the last postal
     * code in place.
     */
    private fun networkStatusChanged(networkStatus: NetworkStatus) {
        if (networkStatus == NetworkStatus.Available) {
            fetchPostalCode()
        }
    }

    private fun fetchPostalCode() {
        findStorePostalCode()
    }

    /**
     * Looks up the postal code of the current store, taking it from the store details of
     * the user's active modality if present, otherwise by looking the store up by the
     * current banner, division and store number.
     *
     * The postal code is posted to [storePostalCode], or null if the store lookup failed.
     *
     * @return the live data that receives the postal code.
     */
    fun findStorePostalCode(): LiveData<String> {
        viewModelScope.launch {
            // Store details on the active modality take priority over a network lookup. This is
            // null when there is no active modality or when it carries no store details.
            val storeDetails = userModalityManager.activeModality?.storeDetails
            when {
                storeDetails != null -> {
                    storePostalCode.postValue(storeDetails.address.postalCode)
                }
                else -> {
                    // This is the fallback lookup. A missing modality or a missing division or
                    // store number is sent as an empty string instead of skipping the lookup.
                    val result = storeRepo.storeLookup(
                        taltelinBanner.bannerKey,
                        userModalityManager.activeModality?.divisionNumber ?: "",
                        userModalityManager.activeModality?.storeNumber ?: ""
                    )
                    if (result is StoreLookupResult.Success) {
                        // The postal code is posted only when the store has a street address;
                        // otherwise a successful lookup posts nothing at all.
                        if (result.storeContract.address?.streetAddress != null) {
                            storePostalCode.postValue(result.storeContract.address?.postalCode)
                        }
                        return@launch
                    }

                    // Only an explicit failure posts null. Any other result kind falls through,
                    // and nothing is posted.
                    if (result is StoreLookupResult.StoreLookupFailed) {
                        // Unable to find the store
                        storePostalCode.postValue(null)
                        return@launch
                    }
                }
            }
        }
        // This returns before the coroutine finishes, so callers must observe the returned
        // LiveData to receive the postal code.
        return storePostalCodeLiveEvent
    }

    /**
     * signals a click on the cash back carousel awareness banner.
     */
    fun onCashBackAwarenessBannerClicked() {
        navigationChannel.trySend(SavingsCenterDestination.CashBackCarousel)
        // Telemetry is recorded after the navigation event is offered, whether or not any
        // collector received it.
        telemeter.record(
            StartNavigateDomainScenario(
                CouponPage.SavingsCenterCashBackBanner,
                CashBackAnalyticsAction.NavigateToCashBackCarousel,
                null
            )
        )
    }

    /**
     * Refreshes the Annual savings with loyalty rewards data
     */
    fun refreshAnnualSavings(): Job =
        viewModelScope.launch {
            // The rewards call runs on IO. The coroutine then resumes on viewModelScope's main
            // dispatcher, which handleSuccess needs because it sets LiveData.value directly.
            val rewardsProgramSummariesResponse = withContext(
                context = Dispatchers.IO,
                block = {
                    loyaltyRewardsManager.getRewardsProgramSummaries(taltelinBanner.bannerKey)
                }
            )
            // A Left response is dropped silently, so the previously shown balance stays.
            if (rewardsProgramSummariesResponse.isRight()) {
                handleSuccess(rewardsProgramSummariesResponse.rightOrNull())
            }
        }

    /*
     * grabs annual savings from summaries and posts to display observer
     */
    internal fun handleSuccess(
        programSummaries: List<RewardsProgramSummary>?
    ) {
        // For example, a pointsBalance of 1234 becomes "$1,234.00". When no summary matches
        // "annual savings" in any letter case, null is set and any earlier balance is cleared.
        val annualSavingsBalance = programSummaries?.findAnnualSavings()
            ?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it.pointsBalance.toDouble()) }
        _annualSavingsBalance.value = annualSavingsBalance
    }

    /*
     * find the annual savings summary
     */
    private fun List<RewardsProgramSummary>.findAnnualSavings(): RewardsProgramSummary? =
        firstOrNull { rewardsProgramSummary ->
            rewardsProgramSummary.categoryDescription
                .equals("annual savings", ignoreCase = true)
        }

    /**
     * This only emits a navigation event and records no telemetry, unlike the cash back banner
     * handler.
     */
    fun onSavingsCenterEducationBannerClicked() {
        navigationChannel.trySend(SavingsCenterDestination.SavingsCenterEducation)
    }

    /**
     * Sends the page-load scenario for whichever page the caller names.
     */
    fun firePageLoadAnalytic(pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(
                pageName = pageName
            )
        )
    }

    fun fireStartNavigateEvent(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext
    ) {
        // Every navigation reported here is marked as staying inside the app.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Reads the authentication state synchronously each time it is called. Nothing is cached here.
     */
    fun checkAuthentication(): Boolean {
        return taltelinUserManagerComponent.isAuthenticated()
    }

    /**
     * These destinations are singletons, so collectors can match them by identity in a when
     * expression.
     */
    sealed class SavingsCenterDestination {
        object CashBackCarousel : SavingsCenterDestination()
        object SavingsCenterEducation : SavingsCenterDestination()
    }
}
