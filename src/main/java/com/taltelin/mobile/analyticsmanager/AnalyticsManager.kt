package com.taltelin.mobile.analyticsmanager

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Interface into analytics subsystem.
 */
@Deprecated(message = "BannerAnalytics should be used instead of AnalyticsManager")
interface AnalyticsManager {
    /**
     * The replaceWith expression lets the IDE rewrite calls into bannerAnalytics.sendScenario with
     * a scenario lambda.
     */
    @Deprecated(
        message = "BannerAnalytics#sendScenario should be used instead of AnalyticsManager#sendScenarioAnalytics",
        replaceWith = ReplaceWith(expression = "bannerAnalytics.sendScenario { scenario }")
    )
    fun sendScenarioAnalytics(scenario: Scenario)

    /** Called once from Application.onCreate, right after injection and before BannerAnalytics is initialized. */
    fun onAppCreate()
}
