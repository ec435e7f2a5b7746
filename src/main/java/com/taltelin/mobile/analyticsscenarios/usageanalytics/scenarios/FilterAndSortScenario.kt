package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer filtered or sorted a product list.
 *
 * @param filterChoiceList The filter values chosen.
 * @param filterOptionsList The filters the values belong to.
 * @param sortMethod The sort order chosen, if any.
 * @param empathy Search tagging data, when the list is predictive search results.
 */
data class FilterAndSortScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val filterChoiceList: List<String>,
    val filterOptionsList: List<String>,
    val sortMethod: String? = null,
    val empathy: EmpathyObjectValueBuilder.Query? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.FilterAndSort
    @JvmField val usage = UsageContext.FilterAndSort
    @JvmField val filterChoices = AnalyticsKey.FilterChoices(filterChoiceList)
    @JvmField val filterOptions = AnalyticsKey.FilterOptions(filterOptionsList)
    @JvmField val sort: AnalyticsKey.SortMethod? = sortMethod?.let { AnalyticsKey.SortMethod(it) }
    @JvmField val empathyObject: AnalyticsKey.Empathy? = empathy?.let { AnalyticsKey.Empathy(it.build().parameters) }
}
