/*
 * Records that the customer shared items. The share type and page come from the caller, and fixed
 * schema version, event and usage items are added. There is no component field and no item derived
 * from the inputs. The share type is exposed directly as a public field.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer shared items, for example a shopping list.
 */
data class ShareItemsScenario(
    @JvmField val shareEventType: AnalyticsObject.ShareEventType,
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.ShareItems
    @JvmField val usage = UsageContext.ShareItems
}
