package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An alert was shown to the customer: its kind, its text, and for a quantity limit the products
 * the limit applies to.
 */
data class DisplayAlertScenario(
    @JvmField val scenarioComponentName: ComponentName,
    @JvmField val scenarioPageName: AnalyticsPageName,
    val displayAlertMessage: DisplayAlertMessage,
    @JvmField val alert: AnalyticsObject.AlertType
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.DisplayAlert
    @JvmField val usage = UsageContext.DisplayAlert
    @JvmField val message = AnalyticsKey.AlertMessage(displayAlertMessage.value)

    /**
     * Only a quantity limit with products reports them; null otherwise.
     */
    @JvmField val productsArray: AnalyticsKey.ProductsArray? =
        (alert as? AnalyticsObject.AlertType.MaxOrderQuantity)
            ?.productParameters
            ?.takeIf { it.isNotEmpty() }
            ?.let { AnalyticsKey.ProductsArray(it) }
}
