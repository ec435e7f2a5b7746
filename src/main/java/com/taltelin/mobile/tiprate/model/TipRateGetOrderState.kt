package com.taltelin.mobile.tiprate.model

/**
 * The outcome of loading the order to tip and rate.
 */
sealed class TipRateGetOrderState {
    object Loading : TipRateGetOrderState()

    /**
     * The order loaded. [isOver40] chooses between the dollar and the percent tip tags, and
     * [initialTip] is the tip the order was placed with.
     */
    data class Success(val isOver40: Boolean, val initialTip: Double) : TipRateGetOrderState()

    /** The order number is unknown or does not belong to the customer. */
    object Invalid : TipRateGetOrderState()

    /** The window for changing the tip has closed. */
    object Expired : TipRateGetOrderState()

    /** The order's payment must be settled before the tip can change. */
    object NeedsPayment : TipRateGetOrderState()

    /** The order has not been delivered yet. */
    object NotDelivered : TipRateGetOrderState()

    object Failure : TipRateGetOrderState()
}
