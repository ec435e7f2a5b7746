/*
 * Reports a tap on an eSpot shown among the coupons by handing the scope's page and eSpot
 * component, plus the tapped eSpot, to the shared EspotClickScenario.
 */
package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotKpm
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.toMonetization

/**
 * An eSpot among the coupons was tapped.
 */
data class EspotClickDomainScenario(
    val scope: AnalyticsScopeWithEspots,
    val espot: Espot
) : Scenario {
    /**
     * Always reported as monetized: the eSpot's monetization goes in as a one-entry list, and the
     * eSpot's own position becomes the ad location.
     */
    override val parameters: Map<String, Any?>
        get() = EspotClickScenario(
            pageName = scope.pageName,
            component = scope.espotComponent,
            kpm = EspotKpm.True(listOf(espot.toMonetization())),
            adLocation = espot.position
        ).parameters
}
