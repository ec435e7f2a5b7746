package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Tells analytics which experiments this user is in.
 */
class AbacusHelper(
    context: Context,
    environment: Environment,
    tenantIdentifier: String
) {
    private val assignments = ExperimentAssignments(context, environment, tenantIdentifier)

    /**
     * One A/B test entry per experiment the user was given a variant of: the experiment's origin,
     * its id and the variant as the test version.
     */
    fun analyticsMetadataV2(): List<AnalyticsObject.ABTest> =
        assignments.assignments().map { assignment ->
            AnalyticsObject.ABTest(
                testOrigin = assignment.origin,
                testId = assignment.experimentId,
                testVersion = assignment.variant.name
            )
        }
}
