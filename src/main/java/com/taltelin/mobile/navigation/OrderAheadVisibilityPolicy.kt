package com.taltelin.mobile.navigation

import com.taltelin.mobile.orderAhead.OrderAheadAvailabilityManager
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Visible while ordering ahead is available for the customer's store.
 */
class OrderAheadVisibilityPolicy @Inject constructor(
    private val orderAheadAvailabilityManager: OrderAheadAvailabilityManager
) : VisibilityPolicy {

    override val visible: Boolean
        get() = orderAheadAvailabilityManager.isAvailable
}
