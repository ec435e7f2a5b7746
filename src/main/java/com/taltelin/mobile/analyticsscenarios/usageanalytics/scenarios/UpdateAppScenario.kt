/*
 * Describes one answer to the update-the-app alert as analytics values. The schema version, event,
 * usage context and component are the same for every instance; only pageName and the customer's
 * choice differ between instances.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer was asked to update the app.
 *
 * @param updateAccepted Whether the customer chose to update.
 */
data class UpdateAppScenario(
    @JvmField val pageName: AnalyticsPageName,
    val updateAccepted: Boolean
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.UpdateApp
    @JvmField val usage = UsageContext.UpdateApp
    @JvmField val component = ComponentName.AppVersionAlert
    /**
     * Wraps the constructor flag as is, so a declined update is reported as UpdateAccepted(false)
     * rather than left out.
     */
    @JvmField val accepted = AnalyticsKey.UpdateAccepted(updateAccepted)
}
