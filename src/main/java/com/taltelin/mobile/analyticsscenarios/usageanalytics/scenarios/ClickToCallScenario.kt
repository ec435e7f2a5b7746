/*
 * Describes one click-to-call analytics event as a Scenario data class: the caller supplies the
 * component, page and phone number, and the schema version, event name and usage context are
 * fixed. @JvmField exposes every property except phoneNumber as a plain public field with no
 * getter.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * As a data class, equals, hashCode and copy cover only the three constructor properties; the body
 * fields are derived from them.
 */
data class ClickToCallScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val phoneNumber: String
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField
    val event = EventName.ClickToCall
    @JvmField
    val usage = UsageContext.ClickToCall
    @JvmField
    val myAction = AnalyticsKey.MyAction(usage.value)
    /**
     * Wraps the raw phoneNumber string exactly as given, without any formatting or validation.
     */
    @JvmField
    val phone = AnalyticsKey.PhoneNumber(phoneNumber)
}
