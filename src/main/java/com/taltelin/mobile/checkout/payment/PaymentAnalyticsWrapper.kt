/*
 * Turns payment screen events into analytics scenarios and hands each one to the analytics manager
 * through sendScenarioAnalyticsOrLogError, building the scenario inside the lambda it passes.
 * Every navigation method goes through sendNavigate and differs only in the UsageContext it
 * supplies. Both survey methods go through sendSurvey, where a null feedback stands for the
 * question having been shown. The class keeps no state besides the manager, so the methods can be
 * called in any order.
 */
package com.taltelin.mobile.checkout.payment

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import javax.inject.Inject

/**
 * Analytics of the payment screens: the wallet, card selection and the pay-with-QR screen.
 */
class PaymentAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * A payment service error was shown to the customer.
     */
    fun sendAnalyticsForCustomerFacingError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        errorMessage: String?,
        errorCategory: AnalyticsObject.ErrorCategory,
        endpoint: String?,
        httpStatus: String?
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The scenario carries a one-item error list. A null errorMessage is sent as an empty
            // string, while endpoint and httpStatus are passed on as given, possibly null.
            CustomerFacingServiceErrorScenario(
                componentName,
                pageName,
                listOf(
                    ErrorObject.CustomerFacingError(
                        errorCategory,
                        errorMessage.orEmpty(),
                        endpoint,
                        httpStatus
                    )
                )
            )
        }
    }

    /**
     * A payment screen was loaded.
     */
    fun sendAnalyticForInitApp(pageName: AnalyticsPageName) {
        // The page is whatever the caller passes, so the same method serves every payment screen.
        analyticsManager.sendScenarioAnalyticsOrLogError { InitAppScenario(pageName) }
    }

    /**
     * The QR code to pay with was shown.
     */
    fun sendAnalyticsWhenQRCodeIsShown() {
        // This is the same InitAppScenario as sendAnalyticForInitApp, with the page fixed to the
        // QR pay page.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            InitAppScenario(AnalyticsPageName.TaltelinPay.QR)
        }
    }

    /**
     * The caller's usage context is passed through unchanged, whereas the edit, add and how-to-pay
     * variants below fix their own context.
     */
    fun sendAnalyticsForNavigateWallet(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        usageContext: UsageContext
    ) = sendNavigate(componentName, pageName, usageContext)

    /**
     * The custom label is the constant "edit card".
     */
    fun sendAnalyticsForNavigateEditCard(componentName: ComponentName, pageName: AnalyticsPageName) =
        sendNavigate(componentName, pageName, UsageContext.Custom(EDIT_CARD))

    /**
     * Uses the predefined AddCard context rather than a custom label.
     */
    fun sendAnalyticsForNavigateAddCard(componentName: ComponentName, pageName: AnalyticsPageName) =
        sendNavigate(componentName, pageName, UsageContext.AddCard)

    /**
     * The custom label is the constant "how to pay".
     */
    fun sendAnalyticsForNavigateHowToPay(componentName: ComponentName, pageName: AnalyticsPageName) =
        sendNavigate(componentName, pageName, UsageContext.Custom(HOW_TO_PAY))

    /**
     * The customer went to pay with the app from the wallet; [buttonText] is the link they used.
     */
    fun sendAnalyticsForNavigateTaltelinPay(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        buttonText: String
    ) = sendNavigate(componentName, pageName, UsageContext.Custom(buttonText.lowercase()))

    /**
     * The feedback question was shown on the pay screen (no answer yet).
     */
    fun sendAnalyticForTaltelinPayFeedbackDisplayed() = sendSurvey(null)

    /**
     * The customer answered the feedback question.
     */
    fun sendAnalyticForTaltelinPayFeedbackSurvey(gavePositiveFeedback: Boolean) = sendSurvey(
        if (gavePositiveFeedback) {
            // A positive answer maps to Positive; the "displayed" event sends null instead of
            // either value.
            AnalyticsObject.SurveyFeedback.Positive
        } else {
            AnalyticsObject.SurveyFeedback.Negative
        }
    )

    /**
     * Both survey events share the QR page and the TaltelinPayFuelSurvey name, so only the
     * feedback value tells them apart.
     */
    private fun sendSurvey(feedback: AnalyticsObject.SurveyFeedback?) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            TakeSurveyScenario(
                AnalyticsPageName.TaltelinPay.QR,
                TakeSurveyScenarioComponent.TaltelinPayFuel(
                    feedback,
                    AnalyticsObject.SurveyName.TaltelinPayFuelSurvey
                )
            )
        }
    }

    /**
     * Shared by all five public navigation methods.
     */
    private fun sendNavigate(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        usageContext: UsageContext
    ) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // Every navigation is reported with IsNotLeavingApp, including the one to the pay
            // screen.
            StartNavigateScenario(
                pageName,
                componentName,
                usageContext,
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * The custom usage labels are lowercase. This matches the pay navigation, which lowercases its
     * button text, so "Pay With App" is sent as "pay with app".
     */
    private companion object {
        const val EDIT_CARD = "edit card"
        const val HOW_TO_PAY = "how to pay"
    }
}
