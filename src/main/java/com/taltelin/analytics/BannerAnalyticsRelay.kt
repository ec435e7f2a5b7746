package com.taltelin.analytics

import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Sends the analytics found in telemetry records through [bannerAnalytics]: legacy scenarios,
 * scenario data and wrappers of either. Other facets are left alone. Sending runs in the
 * background, so relaying never waits for it.
 */
public class BannerAnalyticsRelay(
    private val bannerAnalytics: BannerAnalytics
) : Relay {

    override fun relay(record: Compound<Any>, settings: Relay.Settings) {
        record.compoundValues.forEach { facet ->
            when (facet) {
                is Scenario -> bannerAnalytics.sendScenario { facet }
                is ScenarioData -> bannerAnalytics.send { facet }
                is AnalyticsWrapper -> bannerAnalytics.sendWrapper { facet }
            }
        }
    }
}
