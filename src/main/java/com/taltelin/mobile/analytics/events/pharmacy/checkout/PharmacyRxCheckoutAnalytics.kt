package com.taltelin.mobile.analytics.events.pharmacy.checkout

import com.taltelin.mobile.components.extensions.sha256
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel

/**
 * Reads the values the pharmacy checkout reports when a refill order is submitted from the
 * order being checked out.
 */
class PharmacyRxCheckoutAnalytics(private val model: RefillsOrderModel) {

    /**
     * The pickup date and time as shown to the customer ("Today, 3:00 PM"), "" when none is chosen.
     */
    fun getFulfillmentTimeSlotText(): String = model.pickupDateTimeLabel.orEmpty()

    /**
     * How many refills the order holds.
     */
    fun getPrescriptionCount(): Int = model.prescriptionCount

    /**
     * The order's id, reported as its SHA-256 digest and not in clear; "" before the order has an id.
     */
    fun getOrderIdHash(): String = model.orderId?.takeIf { it.isNotEmpty() }?.sha256().orEmpty()

    /**
     * What the patient pays for the order's refills.
     */
    fun getRefillOrderRevenue(): Double = model.estimatedOrderTotalPrice

    /**
     * When the order is paid: at the pharmacy on pickup, or with the card chosen at checkout.
     */
    fun getScenarioPaymentTimingOption(): String =
        if (model.payAtStore) PAY_AT_PICKUP else PAY_NOW

    /**
     * Whether the refills are picked up the day they are ordered, as the pickup label's day says.
     */
    fun getSameDayFlagBoolean(): Boolean =
        model.pickupDateTimeLabel?.trim()?.startsWith(TODAY, ignoreCase = true) ?: false

    companion object {
        /** Reported payment timing of orders paid at the pharmacy. */
        const val PAY_AT_PICKUP = "pay at pickup"

        /** Reported payment timing of orders paid by card when they are submitted. */
        const val PAY_NOW = "pay now"

        private const val TODAY = "Today"
    }
}
