/*
 * Builds the purchase-history list shown to the user by loading pending orders and paged past
 * orders, then merging them into adapter items posted through state. loadPurchases starts both
 * requests together, waits for both, and posts a single result so partial content is never shown.
 * The two order lists, the page counter and the more-pages flag are shared across loads:
 * refreshList resets the paging, and later calls append the next page of past orders. In init, a
 * repository state of List with shouldRefresh set triggers refreshList.
 */
package com.taltelin.mobile.mypurchases.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.getOrderWidgetData
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListAdapterItem
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListState
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MyPurchasesListViewModel @Inject constructor(
    private val interactor: MyPurchasesInteractor,
    private val repo: MyPurchasesRepository,
    private val checkInPrefs: CheckInPreferences,
    private val lafSelectors: LAFSelectors,
    private val toggles: Toggles
) : ViewModel() {

    val state = MutableLiveData<MyPurchasesListState>()

    /**
     * Replaced as a whole on each successful first-page load; reloadDetailsForOrder swaps single
     * entries in place.
     */
    private var pendingPurchases = mutableListOf<PurchaseDetails>()
    /**
     * The first page replaces this list and each later page is appended to it.
     */
    private var pastPurchases = mutableListOf<OrderSummary>()
    /**
     * Page to request next; it advances only when a load ends in Success, so a failed or empty
     * load asks for the same page again.
     */
    private var currentPage = 1
    /**
     * Cleared when getPastOrders reports an error flag, after which loadPurchases does nothing
     * until refreshList sets it back.
     */
    private var shouldFetchMoreReceipts = true

    val goToOrderDetailsEvent = SingleLiveEvent<OrderSummary>()

    init {
        repo.currentState.observeForever(object : Observer<MyPurchasesState> {
            override fun onChanged(t: MyPurchasesState) {
                if (t is MyPurchasesState.List && t.shouldRefresh) {
                    refreshList()
                }
            }
        })
    }

    /**
     * Item order is the advertisement, then a header and pending widgets, then a header and past
     * orders. A pending purchase whose widget data is null is dropped, but its header still
     * appears. For example, 2 pending (one null) and 3 past give 1 + 1 + 1 + 1 + 3 = 7 items.
     */
    private fun getAdapterItems(): List<MyPurchasesListAdapterItem> {
        val items = mutableListOf<MyPurchasesListAdapterItem>()
        items.add(MyPurchasesListAdapterItem.Advertisement)
        // Pending purchases
        if (pendingPurchases.isNotEmpty()) {
            items.add(MyPurchasesListAdapterItem.Header(R.string.my_purchases_list_header_current_orders))
        }

        pendingPurchases.forEach { purchase ->
            purchase.getOrderWidgetData(checkInPrefs, toggles) { data ->
                goToOrderDetailsEvent.value = data
            }?.let { data ->
                items.add(MyPurchasesListAdapterItem.PendingOrder(data))
            }
        }

        // Past purchases
        if (pastPurchases.isNotEmpty()) {
            items.add(MyPurchasesListAdapterItem.Header(R.string.my_purchases_list_header_past_purchases))
        }

        pastPurchases.forEach { purchase ->
            items.add(MyPurchasesListAdapterItem.PastOrder(purchase))
        }

        return items
    }

    fun refreshList() {
        currentPage = FIRST_PAGE
        shouldFetchMoreReceipts = true
        loadPurchases()
    }

    fun loadPurchases() {
        if (!shouldFetchMoreReceipts) {
            return
        }

        // No load starts while the current state reports isRefreshing, which keeps two page
        // requests from overlapping.
        val currentState = this.state.value
        if (currentState == null || currentState.isRefreshing == false) {
            // Captured so both requests and the later page increment use the same page, even if
            // currentPage changes meanwhile.
            val pageToLoad = currentPage
            state.postValue(
                if (pageToLoad == FIRST_PAGE) {
                    MyPurchasesListState.Loading
                } else {
                    MyPurchasesListState.Refreshing
                }
            )

            // Pull all the data we need into memory but update the list all at once at the end so
            // that the user doesn't need to see the missing content.
            viewModelScope.launch {
                var isPendingSuccess = false
                var isPastOrderSuccess = false

                // coroutineScope suspends until both child launches finish, so the result checks
                // below see both outcomes.
                coroutineScope {
                    // Get the pending orders, but only do this once
                    launch {
                        // On later pages, pending orders count as loaded and the list from the
                        // first page is kept.
                        isPendingSuccess = if (pageToLoad == FIRST_PAGE) {
                            loadPendingOrders()
                        } else {
                            true
                        }
                    }

                    launch {
                        isPastOrderSuccess = loadPastOrders(pageToLoad)
                    }
                }

                // If everything failed, report that we failed. If only one request failed, we'll
                // still show the partial data and let the user try again.
                if (!isPendingSuccess && !isPastOrderSuccess) {
                    state.postValue(MyPurchasesListState.Failed())
                } else if (pendingPurchases.isEmpty() && pastPurchases.isEmpty()) {
                    state.postValue(MyPurchasesListState.Empty)
                } else {
                    currentPage = pageToLoad + 1
                    state.postValue(MyPurchasesListState.Success(getAdapterItems()))
                }
            }
        }
    }

    /**
     * Every order is passed to repo.updateProducts before the list is replaced.
     */
    private suspend fun loadPendingOrders(): Boolean = runCatching { interactor.getPendingOrders() }.fold(
        onSuccess = {
            it.forEach { repo.updateProducts(it) }

            pendingPurchases = it.toMutableList()
            true
        },
        onFailure = {
            Telemetry.e(TAG, "Error getting pending orders", it)
            false
        }
    )

    /**
     * The result pair holds the summaries first and an error flag second. A failure is logged and
     * returns false, leaving pastPurchases unchanged.
     */
    private suspend fun loadPastOrders(pageToLoad: Int) = runCatching { interactor.getPastOrders(pageToLoad) }.fold(
        onSuccess = {
            val summaries = it.first
            val hasError = it.second
            shouldFetchMoreReceipts = !hasError

            if (pageToLoad == FIRST_PAGE) {
                pastPurchases = summaries.toMutableList()
            } else {
                pastPurchases.addAll(summaries)
            }
            true
        },
        onFailure = {
            Telemetry.e(TAG, "Error getting pending orders", it)
            false
        }
    )

    /**
     * Failures return null without logging, so the caller leaves the list as it was.
     */
    private suspend fun loadDetailsForOrder(orderID: String): PurchaseDetails? = runCatching { interactor.getKCPDetails(orderID) }.fold(
        onSuccess = {
            repo.updateProducts(it)
            it
        },
        onFailure = {
            null
        }
    )

    fun reloadDetailsForOrder(subOrderId: String) {
        // Matches on orderNo and does nothing when the order is absent. The index is found before
        // the request, and the fresh details are put back at that same position.
        val index = pendingPurchases.indexOfFirst { it.orderNo == subOrderId }
        if (index >= 0) {
            viewModelScope.launch {
                loadDetailsForOrder(pendingPurchases[index].orderNo)?.let {
                    pendingPurchases.removeAt(index)
                    pendingPurchases.add(index, it)
                    state.postValue(MyPurchasesListState.Success(getAdapterItems()))
                }
            }
        }
    }

    fun getESpotRequest(): ESpotRequest? {
        // Returns null when no store id is available.
        return lafSelectors.storeId()?.let {
            ESpotRequest(
                it.division,
                it.store,
                mutableListOf(""),
                ESpotSource.StartMyCart,
                ESpotTarget.PurchaseHistory
            )
        }
    }

    companion object {
        private val TAG = MyPurchasesListViewModel::class.java.name

        /**
         * Page numbering starts at 1. Both refreshList and the first-page checks in the loaders
         * compare against this value.
         */
        const val FIRST_PAGE = 1
    }
}
