/*
 * Sends usage-analytics scenarios for the pharmacy My Prescriptions screen through the injected
 * BannerAnalytics. Each method builds exactly one scenario inside a lambda handed to sendScenario.
 * The class holds no state of its own, so its methods can be called in any order and any number of
 * times. Every scenario uses the My Prescriptions page name except the add-script one, which uses
 * the AddScript page.
 */
package com.taltelin.mobile.pharmacy.newhome.util

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * Pharmacy analytics set.
 */
class PharmacyMenuAnalytics @Inject constructor(
    private val bannerAnalytics: BannerAnalytics,
) {

    /**
     * Reports app initialisation against the My Prescriptions page only, with no component name.
     */
    fun fireInitAnalytics() {
        bannerAnalytics.sendScenario {
            InitAppScenario(AnalyticsPageName.Rx.MyPrescriptions)
        }
    }

    /**
     * Reports the start of account creation, attributed to both the My Prescriptions component and
     * the My Prescriptions page.
     */
    fun firePharmacyEnrollAnalytics() {
        bannerAnalytics.sendScenario {
            CreateAccountStartScenario(
                componentName = ComponentName.MyPrescriptions,
                pageName = AnalyticsPageName.Rx.MyPrescriptions
            )
        }
    }

    /**
     * Reports sign-in start; its component comes from SignInStartComponent rather than
     * ComponentName, unlike the other scenarios here.
     */
    fun fireSignInAnalytics() {
        bannerAnalytics.sendScenario {
            SignInStartScenario(
                pageName = AnalyticsPageName.Rx.MyPrescriptions,
                componentName = SignInStartComponent.MyPrescriptions
            )
        }
    }

    /**
     * Reports in-app navigation: the caller's string is wrapped as a custom usage context, and
     * position goes through unchanged as the item index, so position 2 gives itemIndex 2.
     */
    fun fireStartNavigationScenario(usageContext: String, position: Int) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.Rx.MyPrescriptions,
                componentName = ComponentName.MyPrescriptions,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = position
            )
        }
    }

    /**
     * Builds the same scenario as fireStartNavigationScenario; the only difference is the exit
     * flag, which is IsLeavingApp carrying destination.
     */
    fun fireStartNavigationLeavingApp(usageContext: String, position: Int, destination: String) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.Rx.MyPrescriptions,
                componentName = ComponentName.MyPrescriptions,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsLeavingApp(destination),
                itemIndex = position
            )
        }
    }

    /**
     * Reports add-a-script start on the AddScript page while keeping the My Prescriptions
     * component; patientType is passed through as given.
     */
    fun fireAddScript(patientType: AnalyticsObject.PatientType) {
        bannerAnalytics.sendScenario {
            AddAScriptStartScenario(
                pageName = AnalyticsPageName.Rx.AddScript,
                componentName = AddAScriptStartComponent.MyPrescriptions,
                patientType = patientType
            )
        }
    }
}
