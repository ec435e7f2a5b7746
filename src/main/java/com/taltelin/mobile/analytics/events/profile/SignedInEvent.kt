package com.taltelin.mobile.analytics.events.profile

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignedInScenario

/**
 * Reports a completed sign in made with the customer's password, for example right after creating
 * an account.
 *
 * @param signedIn Whether the sign in succeeded; a failed one is not reported.
 * @param component The component the sign in was made from.
 * @param pageName The page the sign in was made on.
 */
class SignedInEvent(
    private val analyticsManager: AnalyticsManager,
    private val signedIn: Boolean,
    private val component: ComponentName,
    private val pageName: AnalyticsPageName
) {

    /**
     * Sends the signed-in scenario when the sign in succeeded.
     */
    fun send() {
        if (!signedIn) return
        analyticsManager.sendScenarioAnalytics(
            SignedInScenario(
                pageName = pageName,
                componentName = component,
                authenticationMethod = AnalyticsObject.AuthenticationMethod.Password,
                linkSocialLogin = false,
                touchIDCompatible = false
            )
        )
    }
}
