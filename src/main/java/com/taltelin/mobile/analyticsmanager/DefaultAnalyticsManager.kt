package com.taltelin.mobile.analyticsmanager

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Default implementation of [AnalyticsManager] that sends scenarios through [BannerAnalytics].
 */
class DefaultAnalyticsManager @Inject constructor(
    private val bannerAnalytics: BannerAnalytics
) : AnalyticsManager {

    /**
     * Each call goes straight to BannerAnalytics.sendBlocking on the caller's thread; nothing is
     * queued or filtered here.
     */
    override fun sendScenarioAnalytics(scenario: Scenario) {
        bannerAnalytics.sendBlocking(scenario)
    }

    /**
     * Nothing is set up here: scenarios go to BannerAnalytics, which the application initializes
     * right after this call; the start is only logged.
     */
    override fun onAppCreate() {
        Log.d(TAG, "Application created; scenarios are sent through BannerAnalytics")
    }

    private companion object {
        const val TAG = "DefaultAnalyticsManager"
    }
}
