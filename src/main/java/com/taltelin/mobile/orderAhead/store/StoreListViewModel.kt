/*
 * Loads order-ahead stores near the device's location or near a typed address, page by page, into
 * the stores LiveData. Each search saves a suspend function of the page number in search, clears
 * the loaded stores and loads page 1. loadMoreStore asks that same function for the next page. A
 * response is kept only if its search is still the current one, so a newer search discards a
 * slower older one. publish rebuilds the shown list from all loaded stores through the order-ahead
 * filter, adds a PagingLoader row while more pages exist, and sets noStores.
 */
package com.taltelin.mobile.orderAhead.store

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Paging
import com.taltelin.mobile.orderAhead.model.PagingLoader
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.service.LocationClient
import com.taltelin.mobile.storelocator.service.CurrentLocationProvider
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The order-ahead store list: stores near the device or near a searched address, a page at a
 * time, optionally only those that take order-ahead orders.
 */
class StoreListViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val component: OrderAheadComponent,
    private val context: Context
) : ViewModel() {

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    /**
     * The stores loaded so far (filtered), followed by a [PagingLoader] row while more pages exist.
     */
    private val _stores = MutableLiveData<List<Paging>>()
    val stores: LiveData<List<Paging>> = _stores

    private val _selectedStore = MutableLiveData<OrderAheadStore>()
    val selectedStore: LiveData<OrderAheadStore> = _selectedStore

    private val _noStores = MutableLiveData<Boolean>()
    val noStores: LiveData<Boolean> = _noStores

    /**
     * Changed only through applyFilter, which republishes the stores already loaded without a new
     * request.
     */
    var storeFilter = StoreFilter()
        private set

    /**
     * All stores of the current search, unfiltered and in page order; filtering happens only in
     * publish.
     */
    private val loadedStores = mutableListOf<OrderAheadStore>()
    private var page = FIRST_PAGE
    private var hasMore = false
    /**
     * True while a page request of the current search runs; loadMoreStore does nothing while it is
     * set.
     */
    private var isLoading = false

    /**
     * How the current list was searched: near a location or near an address.
     */
    private var search: (suspend (page: Int) -> StoreWrapperModel)? = null

    /**
     * Publishes the store currently ordered from as selectedStore.
     */
    fun getSelectedStoreDetails() {
        try {
            _selectedStore.value = OrderAheadStore.from(component.getCurrentStore())
        } catch (e: IllegalStateException) {
            // No store ordered from yet: nothing to show above the list.
        }
    }

    /**
     * Finds the device location with a new CurrentLocationProvider. A found location starts a
     * search. A null location or no providers end the loader and report no stores, and a cancelled
     * lookup only ends the loader.
     */
    fun getStoresByLocation() {
        CurrentLocationProvider().findCurrentLocation(context, object : LocationClient {
            override fun handleStartingSearchForCurrentLocation() {
                _loader.value = true
            }

            override fun handleCurrentLocationFound(location: Location?) {
                _loader.value = false
                // A null location is handled like missing providers: noStores becomes true and no
                // request is made.
                location?.let { found ->
                    startSearch { page ->
                        storeRepository.getStoresByLocation(divisions(), found.latitude, found.longitude, page)
                    }
                } ?: run { _noStores.value = true }
            }

            override fun noLocationProvidersAvailable() {
                _loader.value = false
                _noStores.value = true
            }

            override fun handleCancelSearchForCurrentLocation() {
                _loader.value = false
            }
        })
    }

    /**
     * Starts a new search. The division is read inside the lambda, so each page request uses the
     * division current at that moment.
     */
    fun getStoresByAddress(address: String) {
        startSearch { page -> storeRepository.getStoresByAddress(divisions(), address, page) }
    }

    fun applyFilter(filter: StoreFilter) {
        storeFilter = filter
        publish()
    }

    /**
     * Fetches the next page, when there is one and no page is loading.
     */
    fun loadMoreStore() {
        // Counts from the last page that succeeded; for example, after page 2 it asks for page 3.
        if (!hasMore || isLoading) return
        loadPage(page + 1)
    }

    /**
     * search is replaced first, so a later response of the old search fails the identity check and
     * is dropped. Clearing hasMore stops loadMoreStore until page 1 answers. The old list stays on
     * screen until then, because nothing is published here.
     */
    private fun startSearch(call: suspend (page: Int) -> StoreWrapperModel) {
        search = call
        loadedStores.clear()
        hasMore = false
        loadPage(FIRST_PAGE)
    }

    private fun loadPage(pageToLoad: Int) {
        val call = search ?: return
        isLoading = true
        viewModelScope.launch {
            // Only the first page shows the full loader; later pages rely on the PagingLoader row.
            if (pageToLoad == FIRST_PAGE) _loader.value = true
            try {
                val result = call(pageToLoad)
                // Identity check against the current search. If the user searched again meanwhile,
                // the result is dropped; return@launch still runs finally, where the same check
                // skips every change.
                if (call !== search) return@launch
                page = pageToLoad
                hasMore = result.hasMore
                loadedStores.addAll(result.stores.map { OrderAheadStore.from(it) })
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                // A failed page ends paging for this search; stores already loaded stay.
                if (call === search) hasMore = false
            } finally {
                // For a stale search nothing changes, not even isLoading, because the current
                // search's own request owns that flag.
                if (call === search) {
                    isLoading = false
                    _loader.value = false
                    publish()
                }
            }
        }
    }

    private fun publish() {
        // Both branches make a new list, so the published value does not change as loadedStores
        // grows later.
        val shown = if (storeFilter.onlyOrderHead) loadedStores.filter { it.hasOrderAhead } else loadedStores.toList()
        // Example: with 12 stores loaded, 4 of them taking orders ahead, the filter on and more
        // pages left, the list holds those 4 stores and one PagingLoader row.
        _stores.value = if (hasMore) shown + PagingLoader else shown
        // Counts only filtered stores, so a filter that hides every loaded store reports no stores
        // even while more pages exist.
        _noStores.value = shown.isEmpty()
    }

    /**
     * The division the stores are searched in: the one of the store ordered from.
     */
    private fun divisions(): String = component.getDivisionCode().orEmpty()

    companion object {
        private const val LOG_TAG = "StoreListViewModel"
        // Pages are 1-based, and loadPage shows the full loader only for this page.
        private const val FIRST_PAGE = 1
    }
}
