/*
 * Builds the widget list for a carousel of active orders, for signed-in users only. loadOrders
 * runs one coroutine per call. When the in-store toggle is on, it first looks up an active
 * reservation, stores it in inStoreReservation and sends a banner scenario. It then requests
 * pending orders, and both outcomes end in populateViewData or an empty list posted to
 * activeOrders. A tap on an order widget pushes that order's summary into goToOrderDetailsEvent.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.mypurchases.activeorders.getOrderWidgetData
import com.taltelin.mobile.mypurchases.activeorders.model.OrderWidgetState
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActiveOrdersCarouselViewModel @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val purchasesInteractor: MyPurchasesInteractor,
    private val checkInPrefs: CheckInPreferences,
    private val inStoreReservationManager: InStoreReservationManager,
    private val toggles: Toggles,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {
    private val _activeOrders = MutableLiveData<List<WidgetData>>()
    val activeOrders: LiveData<List<WidgetData>> = _activeOrders
    /**
     * Set from the click callback that populateViewData hands to each order widget.
     */
    val goToOrderDetailsEvent = SingleLiveEvent<OrderSummary>()

    /**
     * Written on every reservation fetch, so it becomes null when none is found, but it keeps its
     * old value when the toggle is off or the user is signed out.
     */
    var inStoreReservation: InStoreReservation? = null

    /**
     * For unauthenticated users nothing is posted, so observers keep whatever activeOrders held
     * before.
     */
    fun loadOrders() {
        if (userManagerComponent.isAuthenticated()) {
            viewModelScope.launch {
                val inStoreForYouOrder = if (toggles.get(Toggle.InStoreReservation).isEnabled) {
                    fetchInStoreReservation()
                } else {
                    null
                }

                // If the pending-orders call throws, the reservation is still shown on its own.
                // Without a reservation, a failure gives the same empty list as having no orders.
                runCatching {
                    purchasesInteractor.getPendingOrders()
                }.onSuccess { pendingOrders ->
                    if (inStoreForYouOrder != null || pendingOrders.isNotEmpty()) {
                        populateViewData(pendingOrders, inStoreForYouOrder)
                    } else {
                        _activeOrders.postValue(emptyList())
                    }
                }.onFailure {
                    if (inStoreForYouOrder != null) {
                        populateViewData(emptyList(), inStoreForYouOrder)
                    } else {
                        _activeOrders.postValue(emptyList())
                    }
                }
            }
        }
    }

    private suspend fun fetchInStoreReservation(): WidgetData? {
        // get reservation data
        val reservationResult = inStoreReservationManager.getActiveReservation()
        // Any result other than Reservation counts as no reservation, so no widget is built and no
        // analytics are sent.
        val reservationData = reservationResult as? InStoreReservationService.InStoreReservationResults.Reservation
        inStoreReservation = reservationData?.reservation
        val inStoreForYouOrder = reservationData?.reservation?.let { reservation ->
            WidgetData.InStoreWidgetData(
                OrderWidgetState.InStore,
                reservation,
                PurchaseType.InStore,
                reservation.vanityName,
                reservation.displayDate,
                reservation.timeWindow
            )
        }
        // The display-alert scenario is sent only when a reservation was found.
        if (inStoreForYouOrder != null) {
            fireDisplayAlertScenario()
        }
        return inStoreForYouOrder
    }

    private fun fireDisplayAlertScenario() {
        bannerAnalytics.sendScenario { FireDisplayAlertScenario() }
    }

    private fun populateViewData(
        pendingOrders: List<PurchaseDetails>,
        inStoreForYouOrder: WidgetData?
    ) {
        // The reservation widget always comes first, followed by the pending orders in the order
        // the interactor returned them.
        val orderList: MutableList<WidgetData> = mutableListOf()
        inStoreForYouOrder?.let {
            orderList.add(it)
        }
        // Orders for which getOrderWidgetData returns null are dropped. With a reservation and
        // three orders, one of them null, the list holds three items.
        orderList.addAll(pendingOrders.mapNotNull {
            it.getOrderWidgetData(checkInPrefs, toggles) { orderSummary ->
                goToOrderDetailsEvent.value = orderSummary
            }
        })
        _activeOrders.postValue(orderList)
    }

    companion object {
        const val DISPLAY_ALERT_MESSAGE: String = "in-store shopping time reserved"
    }
}
