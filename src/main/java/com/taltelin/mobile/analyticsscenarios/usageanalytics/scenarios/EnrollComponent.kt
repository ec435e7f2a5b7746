package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The programs a customer can enroll in, with where they stood before enrolling.
 */
sealed class EnrollComponent(val value: ComponentName) {

    /**
     * @param index The 1-based position of the chosen organization in the search results.
     */
    data class CommunityRewards(
        val enrollmentStatus: AnalyticsObject.EnrollmentStatus,
        val index: Int
    ) : EnrollComponent(ComponentName.CommunityRewards)
}
