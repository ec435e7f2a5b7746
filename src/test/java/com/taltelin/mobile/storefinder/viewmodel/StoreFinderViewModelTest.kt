/*
 * Tests the store finder view model against a StoreLocatorService built as a dynamic proxy. Each
 * service call is logged as its method name followed by its arguments, and is answered from a map
 * keyed by method name. A stored body becomes a successful response. A null makes execute throw
 * IOException, and a missing key makes getValue throw. Each test observes the view model's
 * LiveData and sets a tab. It then settles the main looper until the expected value appears, and
 * checks the results and the logged arguments.
 */
package com.taltelin.mobile.storefinder.viewmodel

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.polygongeofences.location.LocationUpdates
import com.taltelin.mobile.store.contract.SimilarLocationsContract
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.contract.StoreResultsContract
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.StoreFinderRepository
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.util.StoreFilterData
import com.taltelin.mobile.storefinder.view.StoreFinderActivity.Tab
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StoreFinderViewModelTest {

    /** The store locator's answers by operation: a body, or null for a failed request. */
    private val answers = mutableMapOf<String, Any?>()
    /**
     * Each entry is one call: the method name, then its arguments in order. Entries are appended
     * under a lock on this list inside the proxy handler.
     */
    private val requests = mutableListOf<List<Any?>>()

    /**
     * Only execute answers: it wraps the body in a successful retrofit response, and a null body
     * makes it throw IOException instead. enqueue throws, so any code path that enqueues fails the
     * test.
     */
    private class Answered(private val body: Any?) : Call<Any, ErrorResponse> {
        override fun execute(): Response<Any, ErrorResponse> =
            Response(retrofit2.Response.success(body ?: throw IOException("offline")), null)
        override fun enqueue(callback: Callback<Any, ErrorResponse>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun request(): Request = Request.Builder().url("https://api.test/").build()
        // clone returns this same call, so a cloned call answers with the same body.
        override fun clone(): Call<Any, ErrorResponse> = this
    }

    /**
     * args is null for methods that take no parameters, hence orEmpty.
     */
    private val service = Proxy.newProxyInstance(
        StoreLocatorService::class.java.classLoader, arrayOf(StoreLocatorService::class.java)
    ) { _, method, args ->
        synchronized(requests) { requests += listOf(method.name) + args.orEmpty() }
        // getValue throws for an operation with no answer set, so each test must set an answer for
        // every service call it triggers.
        Answered(answers.getValue(method.name))
    } as StoreLocatorService

    /**
     * Every banner method except getBannerKey throws, so a new banner dependency in the view model
     * fails these tests.
     */
    private val banner = Proxy.newProxyInstance(
        TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
    ) { _, method, _ ->
        if (method.name == "getBannerKey") "banner-key" else throw UnsupportedOperationException(method.name)
    } as TaltelinBanner

    /**
     * Shared with the view model, so selecting a filter here changes the arguments of the next
     * store search.
     */
    private val filters = StoreFilterData()
    private val viewModel = StoreFinderViewModel(
        banner, StoreFinderRepository(service), LocationUpdates(RuntimeEnvironment.getApplication()), filters
    )

    /**
     * Equals the coordinates in the Springfield answer, so a found place compares equal to this
     * value.
     */
    private val springfield = LatLng(39.92, -83.81)
    private val stores = StoreResultsContract(listOf(StoreContract("014", "00512", vanityName = "Main St")))

    /** Opens the screen on [tab] as the activity does: it observes the results, then the tab is shown. */
    private fun open(tab: Tab) {
        // Both observers are registered before the tab is set, as the activity does, so values
        // produced by setting the tab reach active observers.
        viewModel.currentDataLiveData.observeForever { }
        viewModel.locationLiveData.observeForever { }
        viewModel.setCurrentTab(tab)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs queued main-looper work, then sleeps 5 ms, until the predicate accepts the current
     * value; by default any non-null value is accepted. check throws IllegalStateException once
     * five seconds pass.
     */
    private fun <T> settle(live: LiveData<T>, until: (T?) -> Boolean = { it != null }): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (until(live.value)) return live.value
            check(System.currentTimeMillis() < deadline) { "no answer in time" }
            Thread.sleep(5)
        }
    }

    @Test
    fun aSearchedPlaceIsFoundAndTheStoresNearItListed() {
        answers["findSimilar"] = SimilarLocationsContract(listOf(SimilarLocationsContract.SimilarAddressesContract("Springfield, OH", "39.92", "-83.81")))
        answers["searchNearLocation"] = stores
        open(Tab.STORE)

        viewModel.updateLocation("Springfield")
        assertEquals(LocationSearchResult.Success(springfield), settle(viewModel.locationLiveData))
        // One findSimilar call goes out, carrying the banner key and the query text.
        assertEquals(listOf("findSimilar", "banner-key", "Springfield"), requests.single())

        // Selecting the pharmacy filter puts PHARMACY into the store search's arguments.
        filters.getStoreFilters().single { it.facilityType == FacilityType.PHARMACY }.isSelected = true
        viewModel.updateListFromLocation(springfield)
        val found = settle(viewModel.currentDataLiveData) as StoreListResult.Success
        assertEquals(listOf("00512"), found.storeList.map { it.storeNumber })
        assertEquals(found.storeList, viewModel.storeList)
        // Argument order is method, banner key, latitude and longitude as strings, the selected
        // facility, banner key again, then fixed values. Only the filter and the coordinates come
        // from this test.
        assertEquals(
            listOf("searchNearLocation", "banner-key", "39.92", "-83.81", "PHARMACY", "banner-key", "50", null, null, null, "50", null),
            requests.last()
        )
    }

    @Test
    fun aBlankSearchFallsBackToTheLastPlaceSearchedNear() {
        answers["searchNearLocation"] = stores
        open(Tab.STORE)
        // A blank query, with no location permission and no earlier place, gives NoLocationFound
        // and sends no findSimilar call; requests.single() below proves that.
        viewModel.updateLocation("", hasPermissions = false)
        assertEquals(LocationSearchResult.NoLocationFound, settle(viewModel.locationLiveData))

        viewModel.updateListFromLocation(springfield)
        settle(viewModel.currentDataLiveData)
        // The fifth argument is null because no filter is selected.
        assertEquals(listOf("searchNearLocation", "banner-key", "39.92", "-83.81", null), requests.single().take(5))

        // After a store search near springfield, a query of only spaces reuses that place. The
        // request count staying at one shows that no lookup went out.
        viewModel.updateLocation("  ", hasPermissions = false)
        assertEquals(LocationSearchResult.Success(springfield), settle(viewModel.locationLiveData) { it != LocationSearchResult.NoLocationFound })
        assertEquals(1, requests.size)
    }

    @Test
    fun failedOrEmptyAnswersAreToldApart() {
        open(Tab.STORE)
        // A null answer makes execute throw. That gives ErrorRetrievingInformation and leaves
        // storeList null.
        answers["searchNearLocation"] = null
        viewModel.updateListFromLocation(springfield)
        assertEquals(StoreListResult.ErrorRetrievingInformation, settle(viewModel.currentDataLiveData))
        assertEquals(null, viewModel.storeList)

        answers["searchNearLocation"] = StoreResultsContract(emptyList())
        viewModel.updateListFromLocation(springfield)
        // An empty store list gives NoNearbyStores, not an error. The predicate waits past the
        // earlier error value.
        assertEquals(StoreListResult.NoNearbyStores, settle(viewModel.currentDataLiveData) { it == StoreListResult.NoNearbyStores })

        answers["findSimilar"] = null
        viewModel.updateLocation("Nowhere")
        // A failed place lookup gives its own error result.
        assertEquals(LocationSearchResult.ErrorRetrievingInformation, settle(viewModel.locationLiveData))

        val places = listOf(
            SimilarLocationsContract.SimilarAddressesContract("Springfield, OH", "39.92", "-83.81"),
            SimilarLocationsContract.SimilarAddressesContract("Springfield, IL", "39.78", "-89.65"),
            SimilarLocationsContract.SimilarAddressesContract("Springfield", "", "")
        )
        answers["findSimilar"] = SimilarLocationsContract(places)
        // The entry with blank coordinates is dropped, and the two remaining places are offered
        // for the customer to choose from.
        viewModel.updateLocation("Springfield")
        assertEquals(
            LocationSearchResult.LocationClarification(places.take(2)),
            settle(viewModel.locationLiveData) { it is LocationSearchResult.LocationClarification }
        )
    }

    @Test
    fun onItsFirstVisitTheFuelTabLoadsFuelCentersNearTheLastPlace() {
        answers["searchNearLocation"] = stores
        open(Tab.STORE)
        viewModel.updateListFromLocation(springfield)
        settle(viewModel.currentDataLiveData)

        // resetCurrentData clears the list, so switching to FUEL loads again. The fuel tab
        // searches near the last place with FUEL_CENTER, and the wait ends once that second
        // request is logged.
        viewModel.resetCurrentData()
        viewModel.setCurrentTab(Tab.FUEL)
        settle(viewModel.currentDataLiveData) { requests.size == 2 }
        assertEquals(listOf("searchNearLocation", "banner-key", "39.92", "-83.81", "FUEL_CENTER"), requests.last().take(5))
    }
}
