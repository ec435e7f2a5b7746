/*
 * Records the customer opening a weekly ad from a list. The ad's list position, number and name
 * become analytics key items, next to fixed event, usage and component values. All items are built
 * once, when the data class is constructed.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer opened a weekly ad from the list of ads.
 *
 * @param adPosition The 1-based position of the ad in the list.
 */
data class SelectAdScenario(
    @JvmField val pageName: AnalyticsPageName,
    val adPosition: Int,
    val weeklyAdNumber: String,
    val weeklyAdName: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SelectAd
    @JvmField val usage = UsageContext.SelectAd
    @JvmField val component = ComponentName.WeeklyAd
    /**
     * The position is turned into text as given, so the third ad becomes "3". A 0 or a negative
     * value passes through unchanged.
     */
    @JvmField val index = AnalyticsKey.Index(adPosition.toString())
    @JvmField val weeklyAdId = AnalyticsKey.WeeklyAdId(weeklyAdNumber)
    @JvmField val weeklyAd = AnalyticsKey.WeeklyAdName(weeklyAdName)
}
