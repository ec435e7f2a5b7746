/*
 * Reports an enrollment, deriving its keys from the EnrollComponent and the search inputs.
 * CommunityRewards is the only EnrollComponent subtype, so enrollmentStatus and index are always
 * set. The as? casts would yield null for any other subtype.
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
 * The customer enrolled in a program, choosing from search results.
 *
 * @param searchResults How many results the search found.
 * @param searchTerm The search text, if any.
 * @param filteredBy The filter applied to the results, if any.
 */
data class EnrollScenario(
    val component: EnrollComponent,
    @JvmField val pageName: AnalyticsPageName,
    val searchResults: Int,
    val searchTerm: String?,
    val filteredBy: String?
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.Enroll
    @JvmField val usage = UsageContext.Enroll
    @JvmField val componentName: ComponentName = component.value
    @JvmField val enrollmentStatus: AnalyticsObject.EnrollmentStatus? =
        (component as? EnrollComponent.CommunityRewards)?.enrollmentStatus
    /**
     * The position is reported as text, so an organization third in the results gives Index("3").
     */
    @JvmField val index: AnalyticsKey.Index? =
        (component as? EnrollComponent.CommunityRewards)?.let { AnalyticsKey.Index(it.index.toString()) }
    /**
     * Always reported, even when zero, whereas term and filterChoices are null when not given.
     */
    @JvmField val results = AnalyticsKey.SearchResultsTotal(searchResults)
    @JvmField val term: AnalyticsKey.SearchTerm? = searchTerm?.let { AnalyticsKey.SearchTerm(it) }
    /**
     * The single filter is wrapped in a one-element list to fit FilterChoices, which takes a list.
     */
    @JvmField val filterChoices: AnalyticsKey.FilterChoices? = filteredBy?.let { AnalyticsKey.FilterChoices(listOf(it)) }
}
