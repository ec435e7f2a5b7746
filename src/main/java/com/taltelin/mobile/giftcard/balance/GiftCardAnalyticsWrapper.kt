package com.taltelin.mobile.giftcard.balance

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Wrapper for sending analytics coming from the gift card flow.
 */
class GiftCardAnalyticsWrapper @Inject constructor(
    private val applicationContext: Context,
    private val telemeter: Telemeter
) {

    /**
     * Log analytics for check balance error.
     *
     * @param usingOcrCapture `true` if the balance was fetched using the OCR gift card capture,
     * `false` otherwise.
     * @param applicationException The ApplicationException containing relevant error information.
     */
    fun sendCheckBalanceError(usingOcrCapture: Boolean, applicationException: ApplicationException) {
        val checkBalanceError = applicationContext.getString(R.string.balance_error_body)
        // The description is the localized string for the device's current locale, prefixed with
        // "scan - " or "manual - ", for example "manual - " plus the balance error text.
        val error = if (usingOcrCapture) {
            "scan - $checkBalanceError"
        } else {
            "manual - $checkBalanceError"
        }

        // The safe cast gives null for any other exception type. The error is still recorded, with
        // a null endpoint and a null response code.
        val giftCardServiceException = applicationException as? GiftCardsServiceException
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                component = ComponentName.GiftCardBalance,
                pageName = AnalyticsPageName.Menubar.GiftCardMall,
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.Account,
                        description = error,
                        endpoint = giftCardServiceException?.endpoint,
                        responseCode = giftCardServiceException?.httpStatus
                    )
                )
            )
        )
    }

    /**
     * Log analytics for gift card navigation analytics.
     *
     * @param usageContext The Bedrock usage context
     * @param asAction Event will be logged with @param usageContext if true.
     */
    fun sendGiftCardNavigation(usageContext: String, asAction: Boolean) {
        // Navigation and error events use the GiftCardMall page and the GiftCardBalance component.
        val scenario = StartNavigateScenario(
            pageName = AnalyticsPageName.Menubar.GiftCardMall,
            componentName = ComponentName.GiftCardBalance,
            usageContext = UsageContext.Custom(
                customValue = usageContext
            ),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
            action = if (asAction) {
                // When asAction is true, the same text is sent as both context and action.
                // Otherwise the action is null and only the context is sent.
                UsageContext.Custom(
                    usageContext
                )
            } else {
                null
            }
        )
        telemeter.record(scenario)
    }
}
