package com.taltelin.mobile.ui.navigation.analytics

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * Records the start-navigate events of the navigation menus: to a screen of the app, or out of the
 * app through a link.
 */
class NavigateAnalyticsHelper @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * A tap on the item at [itemIndex] (one-based) that opens a screen of the app.
     */
    fun postStartNavigateEvent(
        usageContext: UsageContext,
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        itemIndex: Int
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex
            )
        )
    }

    /**
     * A tap on the item at [itemIndex] (one-based) that leaves the app for [url]; an unknown url
     * is reported as an empty destination.
     */
    fun postExternalLinkEvent(
        usageContext: String,
        componentName: ComponentName,
        url: String?,
        pageName: AnalyticsPageName,
        itemIndex: Int
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsLeavingApp(url.orEmpty()),
                itemIndex = itemIndex
            )
        )
    }
}
