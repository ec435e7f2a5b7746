/*
 * Drives a store finder screen with a store tab and a fuel tab, each keeping its own result in a
 * StoreListResultLiveData, while a MediatorLiveData republishes only the selected tab's source. A
 * search term or the device location is resolved to a LatLng and posted to locationLiveData, and
 * lists are fetched for coordinates through updateListFromLocation into the current tab's source.
 * Every fetch runs through launchWithLoading, which raises and clears the loading flag and turns
 * any exception into an error result. The last search term and last coordinates are shared by both
 * tabs, so switching tabs can reuse them. Tab-specific steps are skipped while no tab has been
 * set, so setCurrentTab should come first.
 */
package com.taltelin.mobile.storefinder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.polygongeofences.location.LocationRequestRange
import com.taltelin.mobile.polygongeofences.location.LocationUpdates
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.StoreFinderRepository
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreFilter
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.util.StoreFilterData
import com.taltelin.mobile.storefinder.view.StoreFinderActivity.Tab

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class StoreFinderViewModel @Inject constructor(
        private val banner: TaltelinBanner,
        private val repo: StoreFinderRepository,
        private val locationUpdates: LocationUpdates,
        private val storeFilterData: StoreFilterData
) :
        ViewModel() {

    /**
     * setCurrentTab attaches one tab source and detaches the other, so at most one source feeds
     * this at a time.
     */
    private val _currentDataLiveData = MediatorLiveData<StoreListResult>()

    private val storeLiveData = StoreListResultLiveData()
    private val fuelLiveData = StoreListResultLiveData()

    private var _currentTab = MutableLiveData<Tab>()

    private val _locationLiveData = MutableLiveData<LocationSearchResult>()
    private val _isLoadingLiveData = MutableLiveData(false)
    private val _lastSearchTerm = MutableLiveData("")
    /**
     * Coordinates of the most recent list request, reused when location permission is missing or
     * when the fuel tab opens with no result yet.
     */
    private val _fallbackLatLng = MutableLiveData<LatLng>()

    var peekHeight: Int = 0

    val currentDataLiveData = _currentDataLiveData as LiveData<StoreListResult>

    /**
     * Null when there is no value yet or the current result is not a Success.
     */
    val storeList: List<TaltelinStore>? get() = (currentDataLiveData.value as? StoreListResult.Success)?.storeList

    val currentTab = _currentTab as LiveData<Tab>

    val locationLiveData = _locationLiveData as LiveData<LocationSearchResult>

    val isLoadingLiveData = _isLoadingLiveData as LiveData<Boolean>

    val storeFilters: List<StoreFilter> get() = storeFilterData.getStoreFilters()

    /**
     * run returns the result of the setPriority/setInterval chain, so the request keeps the
     * fastest interval plus the MEDIUM range's accuracy and interval.
     */
    private val locationRequest: LocationRequest =
            LocationRequest()
                    .setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL)
                    .run {
                        val priority = LocationRequestRange.MEDIUM
                        this.setPriority(priority.accuracy)
                                .setInterval(priority.interval)
                    }

    /**
     * After this, currentDataLiveData keeps its last value but stops updating until setCurrentTab
     * attaches a source again.
     */
    fun resetCurrentData() {
        _currentDataLiveData.removeSource(storeLiveData)
        _currentDataLiveData.removeSource(fuelLiveData)
    }

    fun setCurrentTab(tab: Tab, hasPermissions: Boolean = false) {
        _currentTab.value = tab
        when (tab) {
            Tab.STORE -> {
                _currentDataLiveData.addSource(storeLiveData) {
                    _currentDataLiveData.value = it
                }
                _currentDataLiveData.removeSource(fuelLiveData)
            }
            Tab.FUEL -> {
                _currentDataLiveData.addSource(fuelLiveData) {
                    _currentDataLiveData.value = it
                }
                _currentDataLiveData.removeSource(storeLiveData)

                // Fuel is fetched only once per empty result; known coordinates are preferred over
                // resolving the last search term again.
                if (fuelLiveData.value == null) {
                    val fallbackLatLng = _fallbackLatLng.value
                    if (fallbackLatLng != null) {
                        updateListFromLocation(fallbackLatLng)
                    } else {
                        updateLocation(_lastSearchTerm.value ?: "", hasPermissions)
                    }
                }
            }
        }
    }

    /**
     * The term is first stored on the current tab's source so that source's onActive does not
     * repeat the same search.
     */
    fun updateLocation(newSearch: String? = "", hasPermissions: Boolean = false) {
        _currentTab.value?.run {
            when (this) {
                Tab.STORE -> storeLiveData.updateSearch(newSearch.orEmpty())
                Tab.FUEL -> fuelLiveData.updateSearch(newSearch.orEmpty())
            }
        }

        launchWithLoading {
            if (newSearch.isNullOrBlank()) {
                if (hasPermissions) {
                    // take(1) ends collection after the first fix, so the coroutine finishes and
                    // the loading flag clears.
                    locationUpdates
                            .locationFlow(locationRequest)
                            .take(1)
                            .collect { location ->
                                _locationLiveData.postValue(
                                        LocationSearchResult.Success(LatLng(location.latitude, location.longitude))
                                )
                            }
                } else {
                    val latLng = _fallbackLatLng.value
                    if (latLng != null) {
                        _locationLiveData.postValue(LocationSearchResult.Success(latLng))
                    } else {
                        _locationLiveData.postValue(LocationSearchResult.NoLocationFound)
                    }
                }
            } else {
                val result = repo.getLocationFromSearch(banner.bannerKey, newSearch)
                _locationLiveData.postValue(result)

                // Reached only when the repository call did not throw, so a failed search leaves
                // the previous term in place.
                _lastSearchTerm.value = newSearch
            }
        }
    }

    /**
     * Unlike updateLocation, no geocoding happens: the given coordinates are published as a
     * success and the list is fetched straight away.
     */
    fun updateListFromClarifiedLocation(latLng: LatLng, newSearch: String) {
        _currentTab.value?.run {
            when (this) {
                Tab.STORE -> storeLiveData.updateSearch(newSearch)
                Tab.FUEL -> fuelLiveData.updateSearch(newSearch)
            }
        }

        _locationLiveData.postValue(LocationSearchResult.Success(latLng))

        updateListFromLocation(latLng)
    }

    fun updateListFromLocation(latLng: LatLng) {
        // Saved before the fetch starts, so the coordinates stay available for reuse even if the
        // request fails.
        _fallbackLatLng.value = latLng

        launchWithLoading {
            // The tab is read when the coroutine runs, so the result goes to whichever tab is
            // selected at that moment.
            _currentTab.value?.run {
                when (this) {
                    Tab.STORE -> {
                        storeLiveData.value =
                                repo.getStoreListFromLocation(
                                        bannerKey = banner.bannerKey,
                                        storeFilter = (storeFilterData.getStoreFilterRequestString()),
                                        latitude = latLng.latitude.toString(),
                                        longitude = latLng.longitude.toString()
                                )
                    }
                    Tab.FUEL -> {
                        fuelLiveData.value =
                                repo.getFuelListFromLocation(
                                        bannerKey = banner.bannerKey,
                                        latitude = latLng.latitude.toString(),
                                        longitude = latLng.longitude.toString()
                                )
                    }
                }
            }
        }
    }

    /**
     * Only clears the flag; a running block keeps going and sets the flag to false again when it
     * ends.
     */
    fun cancelLoading() {
        _isLoadingLiveData.value = false
    }

    /**
     * The error result is written straight to the mediator, so the next value from the attached
     * tab source replaces it.
     */
    private fun launchWithLoading(block: suspend CoroutineScope.() -> Unit) {
        _isLoadingLiveData.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                _currentDataLiveData.value = StoreListResult.ErrorRetrievingInformation
            }
            _isLoadingLiveData.value = false
        }
    }

    /**
     * Inner so it can read the shared last search term and call updateLocation on the enclosing
     * ViewModel.
     */
    inner class StoreListResultLiveData : MutableLiveData<StoreListResult>() {
        private var search: String = ""

        fun updateSearch(search: String) {
            this.search = search
        }

        // Re-runs the last search when this source becomes active with a stale term.
        override fun onActive() {
            _lastSearchTerm.value?.let {
                // For example, after "Main St" is searched on the store tab, the fuel source still
                // holds "", so when it becomes active it adopts "Main St" and calls
                // updateLocation, which resolves it for whatever tab is current.
                if (search != it) {
                    search = it
                    if (search.isNotBlank()) {
                        updateLocation(search, false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * In milliseconds, as setFastestInterval expects.
         */
        private const val LOCATION_REQUEST_FASTEST_INTERVAL = 5000L
    }
}
