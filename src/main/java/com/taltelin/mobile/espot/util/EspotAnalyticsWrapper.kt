package com.taltelin.mobile.espot.util

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.util.time.DateTimeUtil
import javax.inject.Inject

/**
 * Records the analytics of eSpots: clicks, and the start ("load") and end of an eSpot being in
 * view. It remembers which eSpots of a page are in view, so a page that goes away can close them
 * all with [detachVisibleEspots].
 */
class EspotAnalyticsWrapper @Inject constructor(
    private val telemeter: Telemeter
) {

    private data class VisibleEspot(
        val startTime: Long,
        val componentName: ComponentName,
        val adLocation: Int?
    )

    /**
     * eSpots in view per page, with the time each came into view.
     */
    private val visibleEspots = mutableMapOf<AnalyticsPageName, MutableMap<Espot, VisibleEspot>>()

    /**
     * Positions arrive zero-based; analytics counts places from 1. Without a position the eSpot's
     * own (1-based) position is reported.
     */
    private fun adLocation(eSpot: Espot, zeroBasedPosition: Int?): Int =
        zeroBasedPosition?.let { it + 1 } ?: eSpot.position

    fun sendEspotClickAnalytics(
        eSpot: Espot,
        pageName: AnalyticsPageName,
        componentName: EspotComponent,
        zeroBasedPosition: Int? = null
    ) {
        telemeter.record(
            EspotClickScenario(
                pageName = pageName,
                component = componentName,
                kpm = EspotKpm.True(listOf(eSpot.toMonetization())),
                adLocation = adLocation(eSpot, zeroBasedPosition)
            )
        )
    }

    /**
     * The eSpot came into view: records the impression and remembers when it started.
     */
    fun sendEspotLoadAnalytics(
        eSpot: Espot,
        pageName: AnalyticsPageName,
        componentName: MakeAGoodImpressionComponent,
        zeroBasedPosition: Int? = null
    ) {
        val location = adLocation(eSpot, zeroBasedPosition)
        synchronized(visibleEspots) {
            visibleEspots.getOrPut(pageName) { mutableMapOf() }[eSpot] =
                VisibleEspot(DateTimeUtil.getCurrentTimeInMillis(), componentName.value, location)
        }
        telemeter.record(
            EspotImpressionScenario(
                pageName = pageName,
                component = componentName.value,
                espot = eSpot,
                adLocation = location
            )
        )
    }

    /**
     * The eSpot left the view after [timeSpent] milliseconds.
     */
    fun sendEspotEndAnalytics(
        eSpot: Espot,
        pageName: AnalyticsPageName,
        componentName: MakeAGoodImpressionComponent,
        timeSpent: Int,
        zeroBasedPosition: Int? = null
    ) {
        synchronized(visibleEspots) {
            visibleEspots[pageName]?.remove(eSpot)
        }
        telemeter.record(
            EspotImpressionScenario(
                pageName = pageName,
                component = componentName.value,
                espot = eSpot,
                adLocation = adLocation(eSpot, zeroBasedPosition),
                blockViewDuration = timeSpent.toLong()
            )
        )
    }

    /**
     * Ends every eSpot of [pageName] still in view, with the time since each came into view.
     */
    fun detachVisibleEspots(pageName: AnalyticsPageName) {
        val detached = synchronized(visibleEspots) {
            visibleEspots.remove(pageName)?.toMap() ?: emptyMap()
        }
        val now = DateTimeUtil.getCurrentTimeInMillis()
        detached.forEach { (eSpot, visible) ->
            telemeter.record(
                EspotImpressionScenario(
                    pageName = pageName,
                    component = visible.componentName,
                    espot = eSpot,
                    adLocation = visible.adLocation,
                    blockViewDuration = now - visible.startTime
                )
            )
        }
    }
}
