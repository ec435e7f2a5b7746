package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer navigated from [pageName] through [componentName]; [usageContext] names the
 * control or link used. Navigation that leaves the app reports where it went.
 *
 * @param itemIndex The 1-based position of the chosen item, when it was chosen from a list.
 * @param action The action taken, when it is reported beside the usage context; often the same
 * text as [usageContext].
 */
data class StartNavigateScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val usageContext: UsageContext,
    val isLeavingApp: StartNavigateExitApp,
    val itemIndex: Int? = null,
    val action: UsageContext? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.3")
    @JvmField val event = EventName.StartNavigate

    /**
     * Whether the navigation left the app; always reported.
     */
    @JvmField val exitApp = AnalyticsKey.ExitApp(isLeavingApp is StartNavigateExitApp.IsLeavingApp)

    /**
     * Where the app was left for; null, and not reported, when the customer stayed in the app.
     */
    @JvmField val exitLink: AnalyticsKey.ExitLink? =
        (isLeavingApp as? StartNavigateExitApp.IsLeavingApp)?.let { AnalyticsKey.ExitLink(it.destination) }

    /**
     * Reported as text, so position 2 becomes "2"; null when no position was given.
     */
    @JvmField val index: AnalyticsKey.Index? = itemIndex?.let { AnalyticsKey.Index(it.toString()) }

    /**
     * The action's text; null, and not reported, when no action was given.
     */
    @JvmField val myAction: AnalyticsKey.MyAction? = action?.let { AnalyticsKey.MyAction(it.value) }
}
