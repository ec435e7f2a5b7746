/*
 * Records a category selection. The page and component come from the caller, and the event and
 * usage values are fixed. The category's position and name are added. Because the caller chooses
 * the component, the same event can be sent from different category lists.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer selected a category.
 *
 * @param itemIndex The 1-based position of the category in its list.
 */
data class SelectCategoryScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    val itemIndex: Int,
    val categoryName: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SelectCategory
    @JvmField val usage = UsageContext.SelectCategory
    /**
     * Position 1 becomes the text "1". The value is not shifted to or from 0-based.
     */
    @JvmField val index = AnalyticsKey.Index(itemIndex.toString())
    @JvmField val category = AnalyticsKey.SelectedCategory(categoryName)
}
