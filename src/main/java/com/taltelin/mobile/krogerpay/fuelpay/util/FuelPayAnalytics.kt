/*
 * Turns fuel payment screen events into analytics scenarios and hands each one to the injected
 * BannerAnalytics through its sendScenario lambda. Every public method builds exactly one
 * scenario: an init, a start-navigate, a complete-flow, a survey or an error scenario. Each is
 * tied to one of the ChooseHowToPay, FuelSelectPump, ConfirmPurchase or BeginFueling pages, or to
 * a page the caller supplies. The class keeps no state between calls, so the methods can be called
 * in any order. Booleans, nullable amounts and cent values are turned into the fixed labels and
 * dollar figures the scenarios carry.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import javax.inject.Inject

class FuelPayAnalytics @Inject constructor(
    private val bannerAnalytics: BannerAnalytics
) {

    fun fireFuelPayEntryInit() {
        bannerAnalytics.sendScenario {
            InitAppScenario(AnalyticsPageName.TaltelinPay.ChooseHowToPay)
        }
    }

    fun firePayAtEvent(payAtStore: Boolean) {
        // Maps the flag to a custom usage label: true sends "pay at the register" and false sends
        // "pay at the pump".
        val payAtLocation = if (payAtStore) PAY_AT_REGISTER else PAY_AT_PUMP
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.TaltelinPay.ChooseHowToPay,
                ComponentName.TaltelinPay,
                UsageContext.Custom(payAtLocation),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    fun firePumpSelectionInit() {
        bannerAnalytics.sendScenario {
            InitAppScenario(AnalyticsPageName.TaltelinPay.FuelSelectPump)
        }
    }

    fun firePumpSelectionEvent(nfcSelection: Boolean) {
        // True records "nfc pump selection" and false records "manual pump selection", both on the
        // FuelSelectPump page.
        val selectionMethod = if (nfcSelection) NFC_PUMP_SELECTION else MANUAL_PUMP_SELECTION
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.TaltelinPay.FuelSelectPump,
                ComponentName.TaltelinPayFuel,
                UsageContext.Custom(selectionMethod),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    fun fireConfirmPurchaseInit() {
        bannerAnalytics.sendScenario {
            InitAppScenario(AnalyticsPageName.TaltelinPay.ConfirmPurchase)
        }
    }

    /**
     * The caller's usageContext string is passed through unchanged. itemIndex defaults to null for
     * events that are not tied to a list position.
     */
    fun fireConfirmPurchaseNavigateEvent(usageContext: String, itemIndex: Int? = null) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.TaltelinPay.ConfirmPurchase,
                ComponentName.TaltelinPayFuel,
                UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex
            )
        }
    }

    @Suppress("LongParameterList")
    fun fireCompleteFlowEvent(
        initPumpId: String,
        authPumpId: String,
        enteredViaNfc: Boolean,
        defaultFuelAmount: String?,
        authFuelAmount: String?,
        defaultDiscount: Int?,
        authDiscount: Int?,
        maxDiscount: Int?
    ) {
        // Pump ids arrive as strings and are parsed with toInt, so a non-numeric id such as "A3"
        // throws NumberFormatException before anything is sent. Discounts are cent counts turned
        // into dollars by convertToDollars, for example 25 becomes 0.25 and null becomes 0.0. A
        // null fuel amount is recorded as "fill up".
        CompleteFlowComponent.TaltelinPayFuel(
            initPumpId.toInt(),
            authPumpId.toInt(),
            defaultDiscount.convertToDollars(),
            defaultDiscount.convertToDollars(),
            maxDiscount.convertToDollars(),
            authDiscount.convertToDollars(),
            defaultFuelAmount ?: FILL_UP,
            authFuelAmount ?: FILL_UP,
            if (enteredViaNfc) {
                // enteredViaNfc picks the pump selection method stored on the component, Nfc when
                // true and Manual when false.
                AnalyticsObject.PumpSelectMethod.Nfc
            } else {
                AnalyticsObject.PumpSelectMethod.Manual
            }
        ).also { component ->
            bannerAnalytics.sendScenario {
                // The component is fully built before the lambda runs, so sendScenario only wraps
                // an existing object with the ConfirmPurchase page.
                CompleteFlowScenario(
                    AnalyticsPageName.TaltelinPay.ConfirmPurchase,
                    component
                )
            }
        }
    }

    /**
     * Records survey feedback on the BeginFueling page: true maps to Positive and false to
     * Negative, always under the TaltelinPayFuelSurvey name.
     */
    fun fireTakeSurvey(positive: Boolean) {
        bannerAnalytics.sendScenario {
            TakeSurveyScenario(
                AnalyticsPageName.TaltelinPay.BeginFueling,
                TakeSurveyScenarioComponent.TaltelinPayFuel(
                    surveyFeedback = if (positive) {
                        AnalyticsObject.SurveyFeedback.Positive
                    } else {
                        AnalyticsObject.SurveyFeedback.Negative
                    },
                    surveyName = AnalyticsObject.SurveyName.TaltelinPayFuelSurvey
                )
            )
        }
    }

    /**
     * Uses the literal "add a comment" as the usage context instead of a companion constant.
     */
    fun fireSurveyCommentStartNavigation() {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.TaltelinPay.BeginFueling,
                ComponentName.TaltelinPayFuel,
                UsageContext.Custom("add a comment"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Marks the BeginFueling page as initialized; the survey and cancel events on that page use
     * the same page name.
     */
    fun fireSummaryInit() {
        bannerAnalytics.sendScenario {
            InitAppScenario(AnalyticsPageName.TaltelinPay.BeginFueling)
        }
    }

    fun fireCancelAuthorizationStartNavigation() {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.TaltelinPay.BeginFueling,
                ComponentName.TaltelinPayFuel,
                UsageContext.Custom("cancel authorization"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * All three fields are required here and are wrapped in a single-item error list, tagged as a
     * user constraint error under the TaltelinPayFuel category.
     */
    fun fireCancelAuthorizationUserError(message: String, endpoint: String, responseCode: String) {
        bannerAnalytics.sendScenario {
            UserConstraintErrorScenario(
                ComponentName.TaltelinPayFuel,
                AnalyticsPageName.TaltelinPay.BeginFueling,
                listOf(
                    ErrorObject.UserConstraint(
                        category = AnalyticsObject.ErrorCategory.TaltelinPayFuel,
                        description = message,
                        endpoint = endpoint,
                        responseCode = responseCode
                    )
                )
            )
        }
    }

    /**
     * Every argument may be omitted. A missing message falls back to "cancel authorization" as the
     * description, while endpoint and responseCode stay null in the error object.
     */
    fun fireCancelAuthorizationCustomerFacingError(
        message: String? = null,
        endpoint: String? = null,
        responseCode: String? = null
    ) {
        bannerAnalytics.sendScenario {
            CustomerFacingServiceErrorScenario(
                ComponentName.TaltelinPayFuel,
                AnalyticsPageName.TaltelinPay.BeginFueling,
                listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.TaltelinPayFuel,
                        description = message ?: "cancel authorization",
                        endpoint = endpoint,
                        responseCode = responseCode
                    )
                )
            )
        }
    }

    /**
     * The "close" label fills both the usage context and the action, and the event is logged
     * against the ChooseHowToPay page under the FuelCenterClosed component.
     */
    fun fireCloseFuelCenterClosedDialog() {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                AnalyticsPageName.TaltelinPay.ChooseHowToPay,
                ComponentName.FuelCenterClosed,
                UsageContext.Custom(CLOSE),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                action = UsageContext.Custom(CLOSE)
            )
        }
    }

    /**
     * Unlike the other init methods, the page comes from the caller, so each onboarding screen
     * passes its own AnalyticsPageName.
     */
    fun fireOnBoardingInit(analyticsPageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario {
            InitAppScenario(analyticsPageName)
        }
    }

    /**
     * itemIndex is required here, unlike in fireConfirmPurchaseNavigateEvent. It is sent with the
     * TaltelinPayAtThePumpEducation component on whichever page the caller names.
     */
    fun fireOnBoardingStartNavigate(analyticsPageName: AnalyticsPageName, usageContext: String, itemIndex: Int) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                analyticsPageName,
                ComponentName.TaltelinPayAtThePumpEducation,
                UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex
            )
        }
    }

    /**
     * Converts to Double before dividing, so 150 cents becomes 1.5 rather than the integer result
     * 1, and null counts as 0.0.
     */
    private fun Int?.convertToDollars() = (this ?: 0).toDouble() / 100

    /**
     * These are the fixed lowercase labels sent as custom usage contexts or default fuel amounts.
     */
    companion object {
        private const val PAY_AT_REGISTER = "pay at the register"
        private const val PAY_AT_PUMP = "pay at the pump"
        private const val MANUAL_PUMP_SELECTION = "manual pump selection"
        private const val NFC_PUMP_SELECTION = "nfc pump selection"
        private const val FILL_UP = "fill up"
        private const val CLOSE = "close"
    }
}
