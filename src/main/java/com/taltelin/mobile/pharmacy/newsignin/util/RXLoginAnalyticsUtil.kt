package com.taltelin.mobile.pharmacy.newsignin.util

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario

/**
 * Analytics of the pharmacy sign-in.
 */
object RXLoginAnalyticsUtil {

    /**
     * The user started signing in to the pharmacy from the pharmacy screens.
     */
    @JvmStatic
    fun rxLoginAnalyticsForSignInPharmacy(analyticsManager: AnalyticsManager) {
        analyticsManager.sendScenarioAnalytics(
            SignInStartScenario(
                pageName = AnalyticsPageName.Rx.MyPrescriptions,
                componentName = SignInStartComponent.MyPrescriptions
            )
        )
    }
}
