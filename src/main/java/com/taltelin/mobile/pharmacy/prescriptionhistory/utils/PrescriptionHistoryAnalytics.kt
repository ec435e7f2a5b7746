package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * Analytics utils to send events to the Analytics pipeline
 */
class PrescriptionHistoryAnalytics @Inject constructor(val bannerAnalytics: BannerAnalytics) {

    /**
     * Send InitApp analytics for the given page
     */
    fun fireInitAppScenario(pageName: AnalyticsPageName) = bannerAnalytics.sendScenario {
        InitAppScenario(
            pageName = pageName
        )
    }

    /**
     *  Get Step Navigate analytics for switch patient
     */
    fun startNavigateScenarioForSwitchPatient(usageContext: String) {
        // No index is passed, so indexPosition is null for switch-patient events.
        fireStartNavigateScenario(usageContext, AnalyticsPageName.Rx.PrescriptionHistory, ComponentName.PrescriptionHistory)
    }

    /**
     *  Get Step Navigate analytics for select patient.
     *  @param index The index of the patient being selected
     */
    fun startNavigateScenarioForSelectPatient(
        index: Int,
        usageContext: String
    ) {
        fireStartNavigateScenario(usageContext, AnalyticsPageName.Rx.PrescriptionHistory, ComponentName.PrescriptionHistory, index)
    }

    /**
     *   Send click-to-call analytics for calling the given phone number
     */
    fun fireClickToCallScenarioForCallPPS(
        phoneNumber: String
    ) = bannerAnalytics.sendScenario {
        ClickToCallScenario(
            componentName = ComponentName.PrescriptionHistory,
            pageName = AnalyticsPageName.Rx.PrescriptionHistory,
            phoneNumber = phoneNumber
        )
    }

    /**
     *  Get Step Navigate analytics for leaving the app to a tracking destination
     */
    fun fireStartNavigateForTracking(destination: String, usageContext: String) {
        // Built directly rather than through fireStartNavigateScenario, because that helper always
        // marks the event as not leaving the app; here the destination is recorded as an exit.
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.Rx.PrescriptionHistory,
                componentName = ComponentName.PrescriptionHistory,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsLeavingApp(destination)
            )
        }
    }

    /**
     *  Get Step Navigate analytics for Fill Details
     */
    fun fireStartNavigateForFillDetails(index: Int, usageContext: String) {
        // Same page, component and index arguments as select patient and prescription detail; only
        // usageContext tells these events apart.
        fireStartNavigateScenario(usageContext, AnalyticsPageName.Rx.PrescriptionHistory, ComponentName.PrescriptionHistory, index)
    }

    /**
     * Get Step Navigation analytics for Prescription Detail
     * */
    fun fireStartNavigateForPrescriptionDetail(index: Int, usageContext: String) {
        fireStartNavigateScenario(usageContext, AnalyticsPageName.Rx.PrescriptionHistory, ComponentName.PrescriptionHistory, index)
    }

    /**
     * Get Step Navigation analytics for Refill History
     * */
    fun fireStartNavigateForRefillHistory(index: Int, usageContext: String) {
        // Unlike the other navigate events, refill history is reported from the prescription
        // detail page and component, not the history list.
        fireStartNavigateScenario(usageContext, AnalyticsPageName.Rx.PrescriptionHistoryDetails, ComponentName.PrescriptionDetails, index)
    }

    /**
     * Shared builder for in-app navigation. Every event sent through here is IsNotLeavingApp, and
     * the usage context string is wrapped as a custom value. index defaults to null, so callers
     * that omit it send no indexPosition.
     */
    private fun fireStartNavigateScenario(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        index: Int? = null
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = index
            )
        }
    }
}
