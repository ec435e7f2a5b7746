/*
 * Describes a gift card balance check as a Scenario. The caller supplies the page and the tool
 * value, while the schema version, event, component and action are the same for every instance.
 * @JvmField exposes each value to Java as a plain field.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Only pageName and toolValue take part in the generated equals, hashCode and toString, because
 * the other values are declared in the class body.
 */
data class CheckBalanceScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val toolValue: AnalyticsObject.CheckBalanceToolValue
) : Scenario {
    /**
     * The schema version string is fixed here, so every balance-check event reports the same one.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.CheckBalance
    @JvmField val component = ComponentName.GiftCardBalance

    @Suppress("unused")
    @JvmField val usage = UsageContext.CheckBalance
    /**
     * The action is derived from the value of the usage context above, so changing that context
     * changes the reported action.
     */
    @JvmField val myAction = AnalyticsKey.MyAction(usage.value)
}
