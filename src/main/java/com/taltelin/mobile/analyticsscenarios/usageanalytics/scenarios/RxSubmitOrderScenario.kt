package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer submitted a pharmacy order.
 *
 * @param fulfillmentTimeSlot The chosen pickup time, as shown.
 * @param prescriptionCount How many prescriptions the order holds.
 * @param orderId The order's id, as reported.
 * @param orderRevenue What the order costs.
 * @param paymentTiming When the order is paid.
 */
data class RxSubmitOrderScenario(
    @JvmField val pageName: AnalyticsPageName,
    val fulfillmentTimeSlot: String,
    val prescriptionCount: Int,
    val orderId: String,
    val orderRevenue: Double,
    @JvmField val paymentMethod: AnalyticsObject.PaymentMethod,
    val paymentTiming: String,
    val sameDayFlag: Boolean
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.RxSubmitOrder
    @JvmField val usage = UsageContext.RxSubmitOrder
    @JvmField val component = ComponentName.RxCheckoutStep3
    @JvmField val timeSlot = AnalyticsKey.FulfillmentTimeSlot(fulfillmentTimeSlot)
    @JvmField val numberOfRx = AnalyticsKey.NumberOfRx(prescriptionCount)
    @JvmField val order = AnalyticsKey.OrderId(orderId)
    @JvmField val revenue = AnalyticsKey.OrderRevenue(orderRevenue)
    @JvmField val timing = AnalyticsKey.PaymentTiming(paymentTiming)
    @JvmField val sameDay = AnalyticsKey.SameDayFlag(sameDayFlag)
}
