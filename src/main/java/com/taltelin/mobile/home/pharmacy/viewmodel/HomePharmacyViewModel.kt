package com.taltelin.mobile.home.pharmacy.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.util.Event
import javax.inject.Inject

/**
 * The pharmacy card of the app home: whether a pharmacy patient is signed in, where the card's
 * shortcuts lead (refills and transfers need a signed-in patient, else sign-in comes first), and
 * the card's analytics.
 */
class HomePharmacyViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Where a tap on the card leads.
     */
    sealed class Destination {
        object PharmacySignInActivity : Destination()
        object PharmacyRefillRx : Destination()
        object PharmacyTransferRx : Destination()
    }

    private val _patientLoginStatusLiveData = MutableLiveData<Boolean>()

    /** True while a pharmacy patient is signed in. */
    val patientLoginStatusLiveData: LiveData<Boolean> = _patientLoginStatusLiveData

    private val _destinationLiveData = MutableLiveData<Event<Destination>>()

    /** One-time navigation events of the card's shortcuts. */
    val destinationLiveData: LiveData<Event<Destination>> = _destinationLiveData

    private val isPatientSignedIn: Boolean
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).isUserPharmacySignedIn

    /**
     * Publishes the current sign-in state; the repo is asked each time, so a sign-in made on
     * another screen shows when the card comes back.
     */
    fun getAndPublishPatientLoginStatus() {
        _patientLoginStatusLiveData.value = isPatientSignedIn
    }

    fun goRefillsOrSignIn() {
        _destinationLiveData.value =
            Event(if (isPatientSignedIn) Destination.PharmacyRefillRx else Destination.PharmacySignInActivity)
    }

    fun goRxTransferOrSignIn() {
        _destinationLiveData.value =
            Event(if (isPatientSignedIn) Destination.PharmacyTransferRx else Destination.PharmacySignInActivity)
    }

    fun signInPharmacyAnalytics() {
        analyticsManager.sendScenarioAnalytics(
            SignInStartScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = SignInStartComponent.Home
            )
        )
    }

    /**
     * The enroll button opens the pharmacy dashboard at [url] in the browser.
     */
    fun enrollPharmacyAnalytics(url: Uri, label: String) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.PharmacyWidget,
                usageContext = UsageContext.Custom(label),
                isLeavingApp = StartNavigateExitApp.IsLeavingApp(url.toString())
            )
        )
    }

    fun managePrescriptionsAnalytics(label: String) {
        sendNavigate(label)
    }

    fun viewRefillsAnalytics() {
        sendNavigate(USAGE_CONTEXT_VIEW_REFILLS)
    }

    fun findPharmacyAnalytics() {
        sendNavigate(USAGE_CONTEXT_FIND_PHARMACY)
    }

    /**
     * The add / transfer prescription flow starts from the app home.
     */
    fun sendAddTransferStartInitApp_AppHome() {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rx.AddScript))
    }

    private fun sendNavigate(usageContext: String) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.PharmacyWidget,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    private companion object {
        const val USAGE_CONTEXT_VIEW_REFILLS = "view refills"
        const val USAGE_CONTEXT_FIND_PHARMACY = "find a pharmacy"
    }
}
