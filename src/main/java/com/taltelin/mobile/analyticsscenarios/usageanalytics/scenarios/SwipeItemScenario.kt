/*
 * Records a swipe on an item at a given position within a page component. Its kept JVM fields
 * carry a fixed schema version, event and usage context, plus keys derived from them and from the
 * index.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import androidx.annotation.Keep
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

import kotlin.jvm.JvmField

/**
 * Scenario for Swipe Item
 */
data class SwipeItemScenario(
    @Keep @JvmField val pageName: AnalyticsPageName,
    @Keep @JvmField val component: ComponentName,
    val itemIndex: Int
) : Scenario {

    @Keep @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @Keep @JvmField val event = EventName.SwipeItem
    @Keep @JvmField val usage = UsageContext.SwipeItem
    /**
     * The action key reuses the usage context's own value rather than a separate string.
     */
    @Keep @JvmField val myAction = AnalyticsKey.MyAction(usage.value)
    /**
     * The index is stored as text, so an itemIndex of 3 becomes "3", and negative values pass
     * through unchanged.
     */
    @Keep @JvmField val index = AnalyticsKey.Index(itemIndex.toString())
}
