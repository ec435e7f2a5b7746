package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts

/**
 * A qualifying product of a coupon reached the most that can be ordered, and the customer was
 * told so.
 */
data class DisplayAlertMaxQuantityReachedDomainScenario(
    val scopeProductForFriendsAndFamily: AnalyticsScopeWithProducts
) : Scenario {
    override val parameters: Map<String, Any?>
        get() = DisplayAlertScenario(
            scopeProductForFriendsAndFamily.componentName,
            scopeProductForFriendsAndFamily.pageName,
            DisplayAlertMessage.Message(MAX_QUANTITY_REACHED),
            AnalyticsObject.AlertType.MaxOrderQuantity()
        ).parameters

    companion object {
        /** The alert's text as analytics reports it. */
        const val MAX_QUANTITY_REACHED = "item limit reached"
    }
}
