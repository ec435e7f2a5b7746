package com.taltelin.mobile.mypurchases

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesDetailsAnalyticScope
import javax.inject.Inject

/**
 * MVVM enabled state management for the My Purchases Module.
 *
 * Through its [MyPurchasesRepository], provides the observable navigation state
 * and the navigation actions between the order list and order details.
 */
class MyPurchasesStateViewModel @Inject constructor(
    private val repo: MyPurchasesRepository,
    private val analytics: MyPurchasesAnalytics
) : ViewModel() {

    // ------------------------------------------------------------------------
    //
    // Public properties
    //
    // ------------------------------------------------------------------------

    /**
     * Are we allowed to navigate past the details screen?
     */
    var isForDetailsOnly = false

    /**
     * Observable state.
     */
    val navState: LiveData<MyPurchasesState> = repo.currentState

    // ------------------------------------------------------------------------
    //
    // Navigation/state change methods
    //
    // ------------------------------------------------------------------------

    /**
     * Display the order list.
     */
    fun goToList(reloadList: Boolean = true) {
        // Reloads the list by default. Pass false to show the list from whatever the repository
        // already holds.
        repo.goToList(reloadList)
    }

    /**
     * Display the details for a given order.
     *
     * @param summary reference to the summary data for the selected order.
     * @param analyticsData Optional dimensions to send back to analytics, where the order is originating (search, notification, etc)
     */
    fun goToDetails(summary: OrderSummary, analyticsData: MyPurchasesDetailsAnalyticScope? = null) {
        // analyticsData may be null when the order's origin is not reported.
        repo.goToDetails(summary, analyticsData)
    }

    /**
     * Special method for when users return from the Refund Request flow.
     *
     * Reports an analytic event with the number of shipments in the current order.
     */
    fun logReturnFromRefundAnalytic() {
        // A missing order or shipment list is reported as zero shipments rather than skipping the
        // event.
        val items = repo.currentOrder?.shipmentsList?.size ?: 0
        analytics.returnFromRefund(items)
    }

    /**
     * Return to the previous Details view.
     */
    fun backToDetails() {
        // With no remembered summary there is no details screen to return to, so this falls back
        // to the list without reloading it.
        val order = repo.currentOrderSummary
        if (order != null) {
            repo.goToDetails(order, null)
        } else {
            goToList(reloadList = false)
        }
    }
}
