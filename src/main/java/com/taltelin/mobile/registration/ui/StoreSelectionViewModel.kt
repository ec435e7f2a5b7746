/*
 * Backs a registration screen where the user finds and picks a store. Searches go to StoreRepo by
 * text or by coordinates, each wrapped in a loading flag, and store-search analytics are recorded
 * only when the repo returns the Stores variant. A picked store can be run through
 * SelectedStoreValidator: a valid store goes to selectedStore, and an invalid one puts its banner
 * key into bannerTrap. Saving a preferred store takes a coroutine path for signed-in users or an
 * immediate path for unauthenticated users, and both report through preferredStoreSaved.
 */
package com.taltelin.mobile.registration.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.registration.util.SelectedStoreValidator
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class StoreSelectionViewModel @Inject constructor(
    private val storeRepo: StoreRepo,
    private val selectedStoreValidator: SelectedStoreValidator,
    private val taltelinContext: TaltelinContext,
    private val userModalityManager: UserModalityManager,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val telemeter: Telemeter
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    /**
     * Receives every FindStoresResult, not only the Stores variant, so observers also get the
     * other outcomes.
     */
    private val queryResults = SingleLiveEvent<StoreRepo.FindStoresResult>()
    private val selectedStore = SingleLiveEvent<TaltelinStore>()
    /**
     * Holds the banner key of the most recent store the validator rejected.
     */
    private val bannerTrap = MutableLiveData<String>()
    private val validation = MutableLiveData<Boolean>()
    private val enteredZipCode = MutableLiveData<String>()
    fun isAuthenticated() = taltelinUserManagerComponent.isAuthenticated()

    /**
     * Text search: analytics get the raw query with both location flags false, which maps to the
     * ZipCode page and a SearchText term.
     */
    fun queryStores(query: String, storeResults: Int, zoomRadius: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val result = storeRepo.findStores(query, storeResults, zoomRadius)
            queryResults.postValue(result)

            if (result is StoreRepo.FindStoresResult.Stores) {
                sendSearchQueryAnalytics(query, useMyLocation = false)
            }

            loading.postValue(false)
        }
    }

    /**
     * Coordinate search: the chain comes from the current banner's key, and the result count is
     * sent as a string limit.
     */
    fun queryStores(
        latitude: String,
        longitude: String,
        storeResults: Int,
        zoomRadius: String,
        usedUserLocation: Boolean,
    ) {
        viewModelScope.launch {
            loading.postValue(true)
            val result = storeRepo.findStores(
                latitude = latitude,
                longitude = longitude,
                chain = taltelinContext.getBanner().bannerKey,
                limit = storeResults.toString(),
                radius = zoomRadius,
            )
            queryResults.postValue(result)
            if (result is StoreRepo.FindStoresResult.Stores) {
                // The search text is the two strings joined, so "40.7" and "-74.0" give
                // "40.7-74.0". Exactly one of the two flags is true here, so the page is always
                // Location and the term is Geolocation or SearchThisArea, never SearchText.
                sendSearchQueryAnalytics(latitude + longitude, usedUserLocation, !usedUserLocation)
            }
            loading.postValue(false)
        }
    }

    private fun sendSearchQueryAnalytics(searchText: String, useMyLocation: Boolean, useSearchLocation: Boolean = false) =
        registrationNewStoreSearchScenario(searchText, useMyLocation, useSearchLocation)

    fun sendEnableLocationServiceAnalytics() {
        telemeter.record(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.CreateAccount.Step2,
                componentName = ComponentName.EnableLocationDialog,
                usageContext = UsageContext.Custom("settings"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                action = UsageContext.Custom("settings")
            )
        )
    }

    /**
     * Sets the store without running the validator, unlike isCorrectStoreType.
     */
    fun setSelectedStore(taltelinStore: TaltelinStore) {
        selectedStore.value = taltelinStore
    }

    fun setPreferredStore(taltelinStore: TaltelinStore) {
        viewModelScope.launch {
            loading.postValue(true)
            val result = storeRepo.setStoreAsPreferred(taltelinStore)
            // Any other result leaves preferredStoreSaved unchanged, but loading is still cleared
            // below.
            if (result == StoreRepo.SetPreferredStoreResult.PreferredStoreUpdated) {
                preferredStoreSaved.postValue(true)
            } else if (result is StoreRepo.SetPreferredStoreResult.Failure) {
                preferredStoreSaved.postValue(false)
            }
            loading.postValue(false)
        }
    }

    /**
     * Returns the launched Job. The modality lookup's return value is ignored here, and the unauth
     * flag reflects authentication at launch time.
     */
    fun setModality(
        postalCode: String? = null,
        lat: Double? = null,
        long: Double? = null
    ) = viewModelScope.launch {
        userModalityManager.getModalitiesForLocation(postalCode, lat, long, isUnauth = !isAuthenticated())
    }

    fun setUnauthorizedPreferredStore(taltelinStore: TaltelinStore) {
        // Runs synchronously and reports success without checking any result. Because it uses
        // setValue, it must be called on the main thread.
        storeRepo.setStoreAsPreferredUnauthed(taltelinStore)
        preferredStoreSaved.value = true
    }

    fun setStoreValidation(valid: Boolean) {
        this.validation.value = valid
    }

    /**
     * Besides returning the check, it writes either selectedStore or bannerTrap as a side effect.
     */
    fun isCorrectStoreType(taltelinStore: TaltelinStore): Boolean {
        val isValid = selectedStoreValidator.validateStore(taltelinStore)

        if (isValid) {
            this.selectedStore.value = taltelinStore
        } else {
            this.bannerTrap.value = taltelinStore.bannerKey
        }

        return isValid
    }

    /**
     * These getters expose the mutable holders themselves, so observers can also write to them.
     */
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loading

    val queryResultsLiveData: MutableLiveData<StoreRepo.FindStoresResult>
        get() = queryResults

    val selectedStoreLiveData: MutableLiveData<TaltelinStore>
        get() = selectedStore

    val validationLiveData: MutableLiveData<Boolean>
        get() = validation

    val bannerTrapLiveData: MutableLiveData<String>
        get() = bannerTrap

    /**
     * Declared below the methods that use it, but property initializers run at construction,
     * before any method can be called.
     */
    private val preferredStoreSaved = MutableLiveData<Boolean>()
    val preferredStoreSavedLiveData: MutableLiveData<Boolean>
        get() = preferredStoreSaved

    fun setZipCode(zipCode: String?) {
        enteredZipCode.value = zipCode
    }

    val zipCode: MutableLiveData<String>
        get() = enteredZipCode

    /**
     * useLocationEnabled is checked first, so it wins when both flags are true. (false,false)
     * gives ZipCode with SearchText; (true,any) gives Location with Geolocation; (false,true)
     * gives Location with SearchThisArea.
     */
    private fun registrationNewStoreSearchScenario(
        searchText: String,
        useLocationEnabled: Boolean,
        usedSearchLocation: Boolean = false
    ) {
        val pageCreateAccount = if (useLocationEnabled || usedSearchLocation) {
            AnalyticsPageName.CreateAccount.Location
        } else {
            AnalyticsPageName.CreateAccount.ZipCode
        }

        val analyticsSearchTerm = when {
            useLocationEnabled -> AnalyticsObject.StoreSearchTerm.Geolocation
            usedSearchLocation -> AnalyticsObject.StoreSearchTerm.SearchThisArea
            else -> AnalyticsObject.StoreSearchTerm.SearchText(searchText)
        }

        val storeSearchScenario = StoreSearchScenario(
            pageName = pageCreateAccount,
            componentName = ComponentName.CreateAccount,
            searchTerm = analyticsSearchTerm,
            isGeolocation = useLocationEnabled
        )
        // Recorded as soon as it is built. isGeolocation mirrors only the location flag, not the
        // search-area flag.
        telemeter.record(storeSearchScenario)
    }
}
