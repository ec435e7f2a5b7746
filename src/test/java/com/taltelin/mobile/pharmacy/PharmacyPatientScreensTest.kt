package com.taltelin.mobile.pharmacy

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import androidx.core.view.children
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
            "GET /mobilepharmacy/transaction-history/P2" to (200 to """{"prescriptions":[{"prescriptionNumber":"RX-5","drugName":"Insulin"}]}"""),
            "POST /mobilepharmacy/autorefills/info" to (200 to """{"prescriptions":[
                {"prescriptionNumber":"RX-7","rxRecordNumber":"R7","drugName":"Amoxicillin","enrolled":true},
                {"prescriptionNumber":"RX-8","rxRecordNumber":"R8","drugName":"Ibuprofen","enrolled":false}]}"""),
            "POST /mobilepharmacy/autorefills/prescription/" to (200 to "{}")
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

    @Test
    fun `auto refills show each prescription's enrollment and send the ones changed`() {
        signInPatients(ANN)
        val autoRefills = openFromPharmacyMenu(server, PharmacyMenuItem.AutoRefill)
        val list = autoRefills.findViewById<ViewGroup>(R.id.auto_refills_list)
        server.awaitMain { list.childCount == 2 }
        val rows = list.children.map { it as CheckBox }.toList()
        assertEquals(
            listOf("Amoxicillin\nRx #RX-7" to true, "Ibuprofen\nRx #RX-8" to false),
            rows.map { it.text.toString() to it.isChecked }
        )
        assertEquals("""POST /mobilepharmacy/autorefills/info {"patientNumber":"P1"}""", server.requests.last())

        rows.forEach { it.performClick() }
        (autoRefills.findViewById<View>(R.id.layout_item_pharmacy_autorefill_save_id).parent as View).performClick()
        server.awaitMain { server.requests.count { it.startsWith("POST /mobilepharmacy/autorefills/info") } == 2 }

        assertEquals(
            setOf(
                """POST /mobilepharmacy/autorefills/prescription/ {"patientNumber":"P1","rxRecordNumber":"R7","enroll":false}""",
                """POST /mobilepharmacy/autorefills/prescription/ {"patientNumber":"P1","rxRecordNumber":"R8","enroll":true}"""
            ),
            server.requests.filter { it.startsWith("POST /mobilepharmacy/autorefills/prescription/") }.toSet()
        )
    }

    private companion object {
        const val ANN = """{"patientNumber":"P1","firstName":"ANN","lastName":"LEE","relationshipType":"SELF"}"""
        const val BEN = """{"patientNumber":"P2","firstName":"BEN","lastName":"LEE","relationshipType":"CHILD"}"""
    }
}
