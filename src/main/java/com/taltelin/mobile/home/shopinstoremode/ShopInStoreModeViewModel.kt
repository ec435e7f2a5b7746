/*
 * Turns in-store geofence detection into the in-store widget state that the home screen reads from
 * bannerLiveData. Detection events reach an observer registered at construction and removed in
 * onCleared. A StartInStore event for a new modality records it and may refresh scan-bag-go
 * availability. It then either enters in-store mode, shows the exit state after a manual exit, or
 * just refreshes the widget when the switcher already reports in-store. An ExitInStore event
 * clears the modality and availability, and leaves in-store mode if needed. The remembered
 * modality later supplies the store id that picks the entry mode.
 */
package com.taltelin.mobile.home.shopinstoremode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnterInStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ExitInStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ExitInStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.instore.service.InStoreExperienceDetection
import com.taltelin.mobile.instore.service.InStoreExperienceDetection.InStoreExperience
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.instore.utils.StoreConfigurationManager.StoreConfigurationResults
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * view model to manage the state of shop in store mode components
 */

class ShopInStoreModeViewModel @Inject constructor(
    private val inStoreSwitcher: InStoreSwitcher,
    private val analyticsManager: AnalyticsManager,
    private val configurationComponent: ConfigurationComponent,
    private val inStoreExperienceDetection: InStoreExperienceDetection,
    private val storeConfigurationManager: StoreConfigurationManager,
    private val preferencesManager: TaltelinPreferencesManager,
    private val inStoreComponentUtils: InStoreComponentUtils

) : ViewModel() {
    /**
     * Modality of the store whose fence was last entered, or null outside any fence. It filters
     * out repeated StartInStore events and feeds the store id to shouldShowMap.
     */
    private var currentInStoreModality: Modality? = null
    private val bannerMutableLiveData = MutableLiveData<InStoreWidgetState>()
    val bannerLiveData: LiveData<InStoreWidgetState> get() = bannerMutableLiveData

    /**
     * Null and any other experience value fall to the empty branch, so the banner keeps its last
     * state.
     */
    private val inStoreExperienceObserver = object : Observer<InStoreExperience?> {
        override fun onChanged(experience: InStoreExperience?) {
            when (experience) {
                is InStoreExperience.StartInStore ->
                    inGeoFence(experience.currentInStoreModality)

                is InStoreExperience.ExitInStore ->
                    notInGeoFence()

                else -> {
                }
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so only the removeObserver call in onCleared
        // detaches this view model from the detection LiveData.
        inStoreExperienceDetection.inStoreExperienceLiveData.observeForever(inStoreExperienceObserver)
    }

    override fun onCleared() {
        super.onCleared()
        inStoreExperienceDetection.inStoreExperienceLiveData.removeObserver(inStoreExperienceObserver)
    }

    fun startObservingForGeoFences(lifeCycle: Lifecycle) {
        lifeCycle.addObserver(inStoreExperienceDetection)
    }

    private fun inGeoFence(inStoreModality: Modality) {
        viewModelScope.launch {
            // If current is same as fences current nothing to do
            if (currentInStoreModality == inStoreModality) {
                return@launch
            }

            currentInStoreModality = inStoreModality
            if (configurationComponent.isBootstrapFeatureEnabled(
                    BootstrapFeature.SCAN_BAG_GO_PRIMARY_NAV
                )
            ) {
                // Runs only when the primary-nav bootstrap feature is on. It suspends on the store
                // configuration lookup before the in-store branch below runs.
                checkSbgAvailability(inStoreModality)
            }

            // if not in store mode
            if (!inStoreSwitcher.isInStore()) {
                // A user who left in-store mode by hand is not put back in automatically; the
                // widget shows the exit state instead.
                if (inStoreSwitcher.hasUserManuallyExited().not()) {
                    sendAppInitAnalytics()
                    startInStoreMode()
                } else {
                    postUpdateToView(InStoreWidgetState.ExitInStore)
                }
            } else {
                // Already in store, so only the widget is refreshed: no enter call and no init
                // analytics.
                switchToInStore()
            }
        }
    }

    //This is to handle the case if we are already in store mode and HomeScreen adds the Modality
    //With the Modality, we start a switcher to instore
    //If we are not in store mode we simple set InStore Widget to ExitMode
    fun addHomeModalityOrInStoreQuickOptions() {
        viewModelScope.launch {
            if (inStoreSwitcher.isInStore().not()) {
                postUpdateToView(InStoreWidgetState.ExitInStore)
                return@launch
            }
            val mode = getStoreModeEntry()
            postUpdateToView(InStoreWidgetState.StartInStore(mode))
        }
    }

    /**
     * Returns false when the onboarding flag was never stored.
     */
    fun isInStoreOnBoardingShown() = preferencesManager.getBoolean("InStoreOnBoarding", false)

    internal suspend fun checkSbgAvailability(inStoreModality: Modality) =
        inStoreSwitcher.setSbgAvailable(
            when (val results = storeConfigurationManager.getScanBagGoStoreConfiguration(inStoreModality.storeId)) {
                is StoreConfigurationResults.Success -> {
                    // Only a successful configuration result can mark the store available. Any
                    // other result stores false with a null modality, the same pair notInGeoFence
                    // sets.
                    Pair(results.configuration.storeHasESBG, inStoreModality)
                }
                else -> Pair(false, null)
            }
        )

    private fun enterInStoreMode() {
        // Copied to a local so the null check smart-casts. With no recorded modality, nothing
        // starts and no enter analytics are sent.
        val currentInStoreModality = this.currentInStoreModality
        if (currentInStoreModality != null) {
            inStoreExperienceDetection.startInStoreExperience(currentInStoreModality)
            analyticsManager.sendScenarioAnalytics(EnterInStoreScenario(AnalyticsPageName.HomePages.InStore))
        }
    }

    /**
     * manualExit defaults to true for user exits, while notInGeoFence passes false. The exit
     * analytics always name the store mode drawer as the component.
     */
    fun onExitInStoreMode(manualExit: Boolean = true) {
        inStoreExperienceDetection.stopInStoreExperience(manualExit)
        sendExitInStoreAnalytics()
        postUpdateToView(InStoreWidgetState.ExitInStore)
    }

    private fun sendExitInStoreAnalytics() {
        analyticsManager.sendScenarioAnalytics(
            ExitInStoreScenario(
                currentPage = AnalyticsPageName.HomePages.InStore,
                subPage = null,
                exitInStoreComponent = ExitInStoreComponent.StoreModeDrawer
            )
        )
    }

    private fun notInGeoFence() {
        inStoreSwitcher.setSbgAvailable(Pair(false, null))
        currentInStoreModality = null
        if (inStoreSwitcher.isInStore()) {
            onExitInStoreMode(false)
        }
        // Posted even when not in store, so leaving the fence always shows the exit state. When in
        // store, onExitInStoreMode has already posted the same state.
        postUpdateToView(InStoreWidgetState.ExitInStore)
    }

    private fun postUpdateToView(state: InStoreWidgetState) {
        // postValue hands the value to the main thread. If several values are posted before it
        // runs, only the last is delivered.
        bannerMutableLiveData.postValue(state)
    }

    internal suspend fun switchToInStore() {
        val mode = getStoreModeEntry()
        postUpdateToView(InStoreWidgetState.StartInStore(mode))
    }

    internal suspend fun startInStoreMode() {
        // Entry runs before the mode is computed, and the widget update comes last.
        enterInStoreMode()
        val mode = getStoreModeEntry()
        postUpdateToView(InStoreWidgetState.StartInStore(mode))
    }

    fun sendAppInitAnalytics() {
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.HomePages.InStore)
        )
    }

    /**
     * With no recorded modality, the store id passed is null.
     */
    internal suspend fun shouldShowMap() = inStoreComponentUtils.shouldShowMap(currentInStoreModality?.storeId)

    internal suspend fun getStoreModeEntry(): InStoreEntryMode {
        val showMap = shouldShowMap()
        // Only a hidden map or a map error yields EGGPLANT. For example, showMap true with no map
        // error gives MAP_WIDGET whether or not the user exited the map.
        return when {
            showMap.not() -> InStoreEntryMode.EGGPLANT
            inStoreSwitcher.hasMapError() -> InStoreEntryMode.EGGPLANT
            inStoreSwitcher.hasUserExitedMap() -> InStoreEntryMode.MAP_WIDGET
            else -> InStoreEntryMode.MAP_WIDGET
        }
    }
}
