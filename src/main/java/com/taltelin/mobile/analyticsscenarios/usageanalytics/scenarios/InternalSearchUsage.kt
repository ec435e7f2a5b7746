package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext

/**
 * What started an internal search: a new search, or asking for more results of the last one.
 */
sealed class InternalSearchUsage(val value: UsageContext) {

    object Search : InternalSearchUsage(UsageContext.Search)

    object SeeMoreResults : InternalSearchUsage(UsageContext.SeeMoreResults)
}
