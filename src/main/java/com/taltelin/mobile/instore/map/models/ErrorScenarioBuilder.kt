/*
 * Builds the analytics scenario reported when an in-store service call fails on the Wayfinder
 * page. The given error text becomes the only customer-facing error object, with the in-store
 * category, the fixed "/mobile/geojson" path and the fixed "-1" value.
 */
package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario

internal fun buildErrorScenario(errorString: String): CustomerFacingServiceErrorScenario =
    CustomerFacingServiceErrorScenario(
        ComponentName.InStore,
        AnalyticsPageName.HomePages.Wayfinder,
        listOf(
            ErrorObject.CustomerFacingError(
                AnalyticsObject.ErrorCategory.InStore,
                errorString,
                "/mobile/geojson",
                "-1"
            )
        )
    )
