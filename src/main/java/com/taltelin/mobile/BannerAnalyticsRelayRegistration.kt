package com.taltelin.mobile

import com.taltelin.analytics.BannerAnalyticsRelay
import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.addRelay

/**
 * Registers a [BannerAnalyticsRelay] backed by the application's banner analytics
 * on the configured [Conduit].
 */
internal class BannerAnalyticsRelayRegistration(
    private val application: MyApplication
) : (Relay.Configuration<Conduit>) -> Unit {

    override fun invoke(configuration: Relay.Configuration<Conduit>) {
        // application.bannerAnalytics is read when this runs, so it must already be available
        // before the conduit is configured.
        configuration.addRelay(
            "banner-analytics",
            BannerAnalyticsRelay(application.bannerAnalytics)
        )
    }
}
