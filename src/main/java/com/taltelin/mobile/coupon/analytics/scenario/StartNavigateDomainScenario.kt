package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.util.analytics.Position

/**
 * A navigation within the app from a coupon page, e.g. opening a coupon's products.
 *
 * @param position the place of the coupon it started from, reported 1-based.
 */
data class StartNavigateDomainScenario(
    val scope: AnalyticsPageScope,
    val action: AnalyticsAction,
    val position: Position?
) : Scenario {
    override val parameters: Map<String, Any?>
        get() = StartNavigateScenario(
            pageName = scope.pageName,
            componentName = scope.componentName,
            usageContext = action.usageContext,
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
            itemIndex = position?.oneBasedPosition
        ).parameters
}
