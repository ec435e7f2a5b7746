/*
 * Describes starting a pharmacy checkout as a Scenario that wraps the prescription count as an
 * analytics key. The page comes from the caller, and the schema version, event, usage context and
 * component are fixed, all exposed as plain JVM fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer started checking out the pharmacy cart.
 *
 * @param prescriptionCount How many prescriptions the cart holds.
 */
data class RxStartCheckoutScenario(
    @JvmField val pageName: AnalyticsPageName,
    val prescriptionCount: Int
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.RxStartCheckout
    @JvmField val usage = UsageContext.RxStartCheckout
    @JvmField val component = ComponentName.RxCart
    /**
     * The count is wrapped unchecked; a zero or negative count is reported as given.
     */
    @JvmField val numberOfRx = AnalyticsKey.NumberOfRx(prescriptionCount)
}
