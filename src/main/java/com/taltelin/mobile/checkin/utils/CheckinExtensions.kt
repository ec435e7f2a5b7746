/*
 * Decides which check-in buttons a purchase should show. Each of the four flags requires the store
 * to have check-in enabled and the order to be pending. The plain flags depend on the order
 * window, and the day-of flags depend on whether it is the order's day.
 */
package com.taltelin.mobile.checkin.utils

import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails

fun PurchaseDetails.isOrderWindowReady(): Boolean {
    return status.isPending && orderWindow.isInWindow()
}

fun PurchaseDetails.isDayOfOrder(): Boolean {
    return status.isPending && orderWindow.isDayOfOrder()
}

/**
 * A null storeFeatures or a null checkInEnabled yields false, because only an explicit true
 * passes.
 */
fun PurchaseDetails.isCheckInEnabled(): Boolean {
    return storeFeatures?.checkInEnabled == true
}

val PurchaseDetails.shouldShowImHere: Boolean
    get() = isCheckInEnabled() && isOrderWindowReady()

val PurchaseDetails.shouldShowDayOfImHere: Boolean
    get() = isCheckInEnabled() && isDayOfOrder()

/**
 * This evaluates exactly the same condition as shouldShowImHere.
 */
val PurchaseDetails.shouldShowOnMyWay: Boolean
    get() = isCheckInEnabled() && isOrderWindowReady()

val PurchaseDetails.shouldShowDayOfOnMyWay: Boolean
    get() = isCheckInEnabled() && isDayOfOrder()
