package com.taltelin.mobile.pharmacy.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * Analytics of the pharmacy screens, grouped by screen.
 */
class PharmacyAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Events of the pharmacy home (My Prescriptions) menu.
     */
    val home: HomeScenario = HomeScenario()

    inner class HomeScenario {

        /**
         * The user opened a menu entry of the pharmacy home without leaving the app.
         *
         * @param usageContext names the entry opened, e.g. "refills from list".
         * @param navIndex the entry's position in the menu.
         */
        fun sendStartNavigate(usageContext: String, navIndex: Int) {
            analyticsManager.sendScenarioAnalytics(
                StartNavigateScenario(
                    pageName = AnalyticsPageName.Rx.MyPrescriptions,
                    componentName = ComponentName.MyPrescriptions,
                    usageContext = UsageContext.Custom(usageContext),
                    isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                    itemIndex = navIndex
                )
            )
        }
    }
}
