/*
 * Turns guest prescription-tracker events into analytics scenarios and passes each one to the
 * injected BannerAnalytics. Every fire method hands sendScenario a lambda that builds one scenario
 * object, so callers supply only event-specific text, never page or component names. The class
 * keeps no state beyond bannerAnalytics, so its methods can be called in any order.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitDOBScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import javax.inject.Inject

/**
 * A wrapper around BannerAnalytics for firing RX GuestStatusTracker analytic scenarios.
 */
class RxTrackerAnalytics @Inject constructor(
    val bannerAnalytics: BannerAnalytics
) {
    /**
     * The message text goes through unchanged inside DisplayAlertMessage.Message, alongside the
     * caller's alertType.
     */
    fun fireDisplayAlertScenario(message: String, alertType: AnalyticsObject.AlertType) =
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.GuestStatusTracker,
                scenarioPageName = AnalyticsPageName.Rx.GuestStatusTracker,
                displayAlertMessage = DisplayAlertMessage.Message(message = message),
                alert = alertType
            )
        }

    /**
     * Reports the MyPrescriptions sign-in component while keeping the GuestStatusTracker page.
     */
    fun fireGuestSignInStart() = bannerAnalytics.sendScenario {
        SignInStartScenario(
            pageName = AnalyticsPageName.Rx.GuestStatusTracker,
            componentName = SignInStartComponent.MyPrescriptions
        )
    }

    /**
     * Uses ComponentName.MyPrescriptions rather than GuestStatusTracker, paired with the
     * GuestStatusTracker page.
     */
    fun fireCreateAccount() = bannerAnalytics.sendScenario {
        CreateAccountStartScenario(
            componentName = ComponentName.MyPrescriptions,
            pageName = AnalyticsPageName.Rx.GuestStatusTracker
        )
    }

    /**
     * linkText becomes a custom usage context, so a menu link labeled "Refills" is recorded as
     * UsageContext.Custom("Refills"). The navigation is always marked as staying inside the app.
     */
    fun firePharmacyMenuStartNavigate(linkText: String) = bannerAnalytics.sendScenario {
        StartNavigateScenario(
            pageName = AnalyticsPageName.Rx.GuestStatusTracker,
            componentName = ComponentName.GuestStatusTracker,
            usageContext = UsageContext.Custom(linkText),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
        )
    }

    /**
     * fireGuestPageInit and fireRxStatusPageInit build the same InitAppScenario and differ only in
     * page: GuestStatusTracker here, RxDetails in the next method.
     */
    fun fireGuestPageInit() = bannerAnalytics.sendScenario {
        InitAppScenario(
            pageName = AnalyticsPageName.Rx.GuestStatusTracker
        )
    }

    fun fireRxStatusPageInit() = bannerAnalytics.sendScenario {
        InitAppScenario(
            pageName = AnalyticsPageName.Rx.RxDetails
        )
    }

    /**
     * A successful date-of-birth submission is reported without a message, while fireDOBError
     * below carries the error text.
     */
    fun fireSuccessDOBSubmit() = bannerAnalytics.sendScenario {
        SubmitDOBScenario(
            pageName = AnalyticsPageName.Rx.GuestStatusTracker,
            componentName = SubmitDOBScenario.SubmitDOBComponentName.GuestStatusTracker
        )
    }

    fun fireDOBError(errorMessage: String) = bannerAnalytics.sendScenario {
        // Sends a one-item list holding a UserConstraint error in the GuestStatus category.
        // errorMessage fills its second argument, and its last two arguments are null.
        UserConstraintErrorScenario(
            componentName = ComponentName.GuestStatusTracker,
            pageName = AnalyticsPageName.Rx.GuestStatusTracker,
            errors = listOf(
                ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.GuestStatus,
                    errorMessage,
                    null,
                    null
                )
            )
        )
    }
}
