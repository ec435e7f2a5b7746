package com.taltelin.mobile.pharmacy.home

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.newhome.util.PharmacyMenuAnalytics
import javax.inject.Inject

/**
 * Analytics of the pharmacy home menu (phone and tablet), shared by the menu fragments of one
 * activity.
 */
class PharmacyMainMenuViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val menuAnalytics: PharmacyMenuAnalytics
) : ViewModel() {

    private val isPharmacySignedIn: Boolean
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).isUserPharmacySignedIn

    fun firePharmacyEnrollmentAnalytics() {
        menuAnalytics.firePharmacyEnrollAnalytics()
    }

    fun fireAnalyticsFor(event: PharmacyMainMenuAnalyticsEvents) {
        menuAnalytics.fireStartNavigationScenario(event.usageContext, event.navIndex)
    }

    /**
     * Add / transfer a prescription: a signed-in user adds for an existing patient, anyone else
     * as a guest.
     */
    fun analyticsAddAScript() {
        menuAnalytics.fireAddScript(
            if (isPharmacySignedIn) AnalyticsObject.PatientType.Existing else AnalyticsObject.PatientType.Guest
        )
    }

    /**
     * "Add a patient" opens the banner's web page, so the user leaves the app for url.
     */
    fun fireAddPatientAnalytics(label: String, url: String) {
        menuAnalytics.fireStartNavigationLeavingApp(label, NAV_INDEX_ADD_PATIENT, url)
    }

    private companion object {
        /** Follows the last signed-in menu index (patient profile = 8). */
        const val NAV_INDEX_ADD_PATIENT = 9
    }
}
