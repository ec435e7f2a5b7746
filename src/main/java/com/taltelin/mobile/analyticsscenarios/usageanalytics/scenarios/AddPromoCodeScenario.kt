/*
 * Reports an applied promo code as a Scenario. The code string is wrapped in an
 * AnalyticsKey.PromoCode field exactly as received, with no trimming or formatting. The raw
 * constructor property stays a plain Kotlin property.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer applied a promo code.
 */
data class AddPromoCodeScenario(
    @JvmField val pageName: AnalyticsPageName,
    val promoCode: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.AddPromoCode
    @JvmField val usage = UsageContext.AddPromoCode
    /**
     * An empty or blank code is wrapped as is, because nothing here rejects it.
     */
    @JvmField val code = AnalyticsKey.PromoCode(promoCode)
}
