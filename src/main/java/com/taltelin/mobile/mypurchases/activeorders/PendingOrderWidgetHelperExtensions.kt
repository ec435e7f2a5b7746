/*
 * Maps a pending purchase to the state its active-order widget shows, then wraps that state with
 * display text and a details click handler. getOrderWidgetData calls getOrderWidgetState, which
 * picks the pickup, delivery or ship helper by purchase type. Pickup state depends on check-in
 * preferences keyed by order number and on toggles. Delivery state depends on the delivery
 * sub-status and on toggles, and ship state on the counts of delivered and shipped items.
 */
package com.taltelin.mobile.mypurchases.activeorders

import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.checkin.utils.isCheckInEnabled
import com.taltelin.mobile.mypurchases.activeorders.model.CheckInState
import com.taltelin.mobile.mypurchases.activeorders.model.OrderWidgetState
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.DeliverySubStatus
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.mypurchases.common.model.getItemsDelivered
import com.taltelin.mobile.mypurchases.common.model.getItemsShipped
import com.taltelin.mobile.mypurchases.common.model.toOrderSummary
import com.taltelin.mobile.toggle.Toggles

internal fun PurchaseDetails.getOrderWidgetState(
    checkInPrefs: CheckInPreferences,
    toggles: Toggles
): OrderWidgetState? {
    // Non-pending purchases never get a widget state, so getOrderWidgetData returns null for them
    // as well.
    return if (status.isPending) {
        when (purchaseType) {
            PurchaseType.Pickup -> getPickupState(checkInPrefs, toggles)
            // Instacart and Delivery purchases share the delivery states.
            PurchaseType.Instacart,
            PurchaseType.Delivery -> getDeliveryState(toggles)
            PurchaseType.Ship -> getShipState()
            else -> null
        }
    } else {
        null
    }
}

private fun PurchaseDetails.getPickupState(
    checkInPrefs: CheckInPreferences,
    toggles: Toggles
): OrderWidgetState.Pickup {
    // The order of the branches matters: an order inside its window is Ready even if it could
    // still be modified.
    return when {
        // Order is within the window so can Check in
        orderWindow.isInWindow() -> {
            val readyCheckInState = getReadyCheckInState(checkInPrefs)
            val statusTextId = checkInPrefs.getCheckInSpot(orderNo)
            OrderWidgetState.Pickup.Ready(readyCheckInState, statusTextId)
        }
        // Order can still be modified, so its status is Placed
        isCheckoutV2Modifiable(toggles) -> {
            // When no modifiable-until date is set, the day before the window is used instead.
            val modifiableUntilStoreDate = modifiableUntilStoreDate ?: orderWindow.dayBeforeWindowDate
            OrderWidgetState.Pickup.Placed(modifiableUntilStoreDate, modifiableUntilStoreTime)
        }
        // Order is neither in the window nor modifiable
        else -> {
            val checkInState = getInProgressCheckInState()
            val onMyWayAvailableTime = orderWindow.onMyWayAvailableTime
            OrderWidgetState.Pickup.InProgress(checkInState, onMyWayAvailableTime)
        }
    }
}

private fun PurchaseDetails.getReadyCheckInState(checkInPrefs: CheckInPreferences): CheckInState {
    // Being checked in wins over being on my way; when neither is recorded for the order, the
    // result depends only on whether check-in is enabled.
    return when {
        checkInPrefs.isAlreadyCheckedIn(orderNo) -> CheckInState.Here
        checkInPrefs.isAlreadyOnMyWay(orderNo) -> CheckInState.OnMyWay
        else -> getInProgressCheckInState()
    }
}

private fun PurchaseDetails.getInProgressCheckInState(): CheckInState {
    return if (isCheckInEnabled()) {
        CheckInState.Available
    } else {
        CheckInState.Unavailable
    }
}

private fun PurchaseDetails.getDeliveryState(toggles: Toggles): OrderWidgetState.Delivery {
    // Only the four listed sub-statuses return early; a null sub-status or any other value falls
    // through to the modifiable check below.
    deliverySubStatus?.let {
        when (it) {
            DeliverySubStatus.Acknowledged -> return OrderWidgetState.Delivery.ShopperSelected
            DeliverySubStatus.Picking -> return OrderWidgetState.Delivery.ShopperInStore
            DeliverySubStatus.Delivering -> return OrderWidgetState.Delivery.OutForDelivery
            DeliverySubStatus.Rescheduled -> {
                // A rescheduled order counts as modifiable only outside checkout V2, and this
                // check does not consult the toggles used by the fallback.
                val canModify = modifiable && !isCheckoutV2
                val orderWindowDisplayText = orderWindow.windowDisplayText
                return OrderWidgetState.Delivery.Rescheduled(canModify, orderWindowDisplayText)
            }
            else -> {}
        }
    }
    return if (isCheckoutV2Modifiable(toggles)) {
        OrderWidgetState.Delivery.Placed
    } else {
        OrderWidgetState.Delivery.NotModifiable
    }
}

private fun PurchaseDetails.getShipState(): OrderWidgetState.Ship {
    // Delivered items take precedence over shipped ones: with 8 items, 2 delivered and 5 shipped,
    // the result is Delivering(8, 2); with 0 delivered and 5 shipped it is Shipping(8, 5).
    return when {
        getItemsDelivered() > 0 -> {
            val totalItems = orderSummary.itemsCount
            val itemsDelivered = getItemsDelivered()
            OrderWidgetState.Ship.Delivering(totalItems, itemsDelivered)
        }
        getItemsShipped() > 0 -> {
            val totalItems = orderSummary.itemsCount
            val itemsShipped = getItemsShipped()
            OrderWidgetState.Ship.Shipping(totalItems, itemsShipped)
        }
        else -> {
            val totalItems = orderSummary.itemsCount
            OrderWidgetState.Ship.Preparing(totalItems)
        }
    }
}

internal fun PurchaseDetails.getOrderWidgetData(
    checkInPrefs: CheckInPreferences,
    toggles: Toggles,
    goToDetails: (OrderSummary) -> Unit
): WidgetData.OrderWidgetData? {
    // When there is no widget state, no widget data is built and null is returned.
    return getOrderWidgetState(checkInPrefs, toggles)?.let {
        WidgetData.OrderWidgetData(
            it,
            purchaseType,
            orderWindow.windowDisplayText,
            locationDisplayText,
            this
        ).apply {
            // The lambda captures this purchase, so toOrderSummary runs each time the details are
            // clicked, not when the widget data is built.
            onOrderDetailsClicked = {
                goToDetails(this@getOrderWidgetData.orderSummary.toOrderSummary())
            }
        }
    }
}
