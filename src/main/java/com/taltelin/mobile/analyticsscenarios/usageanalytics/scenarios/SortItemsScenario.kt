package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Scenario used to notify that the shopper has sorted items.
 *
 * @param pageName Page where the shopper has clicked this button.
 * @param componentName [SortItemComponentName]
 * @param sortMethod Enter the selected sort method in this field. Examples of selected sort
 * methods: Number of items, Item reference, Date Newest, Name A-Z, Name Z-A, Brand A-Z, Brand Z-A,
 * Date Modified A-Z, Date Modified Z-A, Most Purchased, Earliest Added, Latest Added, Expiring Days
 * Soon, Expiring Days Later
 */
data class SortItemsScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: SortItemComponentName,
    val sortMethod: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    /**
     * Taken from the sealed subtype at construction, so only the components that
     * SortItemComponentName defines can appear here.
     */
    @JvmField val component = componentName.value
    @JvmField val event = EventName.SortItems
    @JvmField val usage = UsageContext.SortItems
    /**
     * sortMethod is wrapped without any check, so any string, including an empty one, is passed on
     * as given.
     */
    @JvmField val sortMethodValue = AnalyticsKey.SortMethod(sortMethod)
}
