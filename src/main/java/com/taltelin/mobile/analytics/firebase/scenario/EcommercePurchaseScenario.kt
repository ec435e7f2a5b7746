package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Represents a submitted order as an FA (Firebase Analytics) purchase.
 *
 * @param orderId Id of the order, reported as the transaction id.
 * @param fulfillmentMethod How the order is fulfilled.
 * @param storeId The division and store that fulfill the order.
 * @param upcs The UPCs of the order's items, comma separated.
 * @param currency Currency of the amounts, an ISO 4217 code.
 * @param value The order total.
 * @param shipping The shipping cost.
 * @param tax The tax.
 * @param eventName Name of the event.
 */
data class EcommercePurchaseScenario(
    val orderId: String,
    val fulfillmentMethod: String,
    val storeId: String,
    val upcs: String,
    val currency: String,
    val value: Double,
    val shipping: Double,
    val tax: Double,
    override val eventName: String = FirebaseAnalytics.Event.PURCHASE
) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        putString("fulfillment_method", fulfillmentMethod)
        putString("store_id", storeId)
        putString("upcs", upcs)
        putString(FirebaseAnalytics.Param.CURRENCY, currency)
        putDouble(FirebaseAnalytics.Param.VALUE, value)
        putDouble(FirebaseAnalytics.Param.SHIPPING, shipping)
        putDouble(FirebaseAnalytics.Param.TAX, tax)
    }
}
