/*
 * Describes an organization search as a Scenario. The result count and the optional term are
 * wrapped as analytics keys beside a fixed schema version, event and usage context. The page and
 * enrollment status are kept as given.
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
 * The customer searched for an organization to support.
 *
 * @param searchResults How many organizations the search found.
 * @param searchTerm The search text, if any.
 */
data class OrganizationSearchScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val enrollmentStatus: AnalyticsObject.EnrollmentStatus,
    val searchResults: Int,
    val searchTerm: String?
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.OrganizationSearch
    @JvmField val usage = UsageContext.OrganizationSearch
    /**
     * Always the community rewards component; callers cannot choose another one.
     */
    @JvmField val component = ComponentName.CommunityRewards
    /**
     * The count is wrapped unchecked, so zero or a negative value is reported as given.
     */
    @JvmField val results = AnalyticsKey.SearchResultsTotal(searchResults)
    /**
     * Null when searchTerm is null; any non-null text is wrapped as it is.
     */
    @JvmField val term: AnalyticsKey.SearchTerm? = searchTerm?.let { AnalyticsKey.SearchTerm(it) }
}
