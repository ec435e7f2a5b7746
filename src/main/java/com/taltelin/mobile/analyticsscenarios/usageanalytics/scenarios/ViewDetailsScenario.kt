/*
 * Describes the analytics event for a user opening details from the store mode header. Only the
 * page differs between instances. Schema version, event, component and usage are the same
 * constants on every instance, exposed as plain Java fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

import kotlin.jvm.JvmField

/**
 * When a user clicks on the store mode header to view more details.
 */
data class ViewDetailsScenario(
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    /**
     * These fields are declared outside the constructor, so data class equality, copy and toString
     * cover only pageName.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.ViewDetails
    @JvmField val component = ComponentName.StoreModeHeader
    @JvmField val usage = UsageContext.ViewDetails
}
