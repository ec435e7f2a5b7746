/*
 * Reports an eSpot impression among the coupons by passing the scope's page, its impression
 * component and the eSpot itself into EspotImpressionScenario.
 */
package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotImpressionScenario

/**
 * An eSpot among the coupons came into view, or left it after [blockViewDuration] milliseconds.
 */
data class MakeAGoodImpressionDomainScenario(
    val scope: AnalyticsScopeWithEspots,
    val espot: Espot,
    val blockViewDuration: Long? = null
) : Scenario {
    /**
     * The component goes in as its value and the eSpot's position as the ad location; a null
     * duration is forwarded unchanged.
     */
    override val parameters: Map<String, Any?>
        get() = EspotImpressionScenario(
            pageName = scope.pageName,
            component = scope.makeAGoodImpressionComponent.value,
            espot = espot,
            adLocation = espot.position,
            blockViewDuration = blockViewDuration
        ).parameters
}
