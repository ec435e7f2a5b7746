package com.taltelin.mobile.pharmacy

import android.widget.Spinner
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The signed-in patient's pharmacy screens, each opened from the pharmacy menu: what they show of the server's answer and what they send. */
@RunWith(RobolectricTestRunner::class)
class PharmacyPatientScreensTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            activeProfileAnswer,
            "GET /mobilepharmacy/transaction-history/P1" to (200 to """{"prescriptions":[
                {"prescriptionNumber":"RX-7","drugName":"Amoxicillin","lastFilled":["2024","3","9"]}]}"""),
            "GET /mobilepharmacy/transaction-history/P2" to (200 to """{"prescriptions":[{"prescriptionNumber":"RX-5","drugName":"Insulin"}]}""")
        )
    )

    @After
    fun signOut() = PharmacyUserUtil.getPharmacyUserRepo(null).signOutOfPharmacy()

    @Test
    fun `prescription history lists the fills of the patient chosen`() {
        signInPatients(ANN, BEN)
        val history = openFromPharmacyMenu(server, PharmacyMenuItem.PrescriptionHistory)
        runStartedServices(history)
        val screen = history.window.decorView
        screen.layOutOnScreen()
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Ann Lee", "Amoxicillin", "Rx #RX-7  ·  Last filled 3/9/2024")))

        history.findViewById<Spinner>(R.id.spinnerPharmacyPatientFilter).setSelection(1)
        screen.layOutOnScreen()
        ShadowLooper.idleMainLooper()
        runStartedServices(history)

        assertEquals("GET /mobilepharmacy/transaction-history/P2", server.requests.last())
        assertTrue(screen.shownTexts().toString(), "Insulin" in screen.shownTexts() && "Amoxicillin" !in screen.shownTexts())
    }

    private companion object {
        const val ANN = """{"patientNumber":"P1","firstName":"ANN","lastName":"LEE","relationshipType":"SELF"}"""
        const val BEN = """{"patientNumber":"P2","firstName":"BEN","lastName":"LEE","relationshipType":"CHILD"}"""
    }
}
