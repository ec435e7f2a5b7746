/*
 * Each test opens a pharmacy patient screen as the app does, through the pharmacy menu or the
 * screen's own intent, after signing in patients built from the JSON in the companion. The
 * pharmacy intent services the screen starts are then run against the StandInServer. Tests check
 * the texts shown and the requests recorded, which are compared as method, path and JSON body.
 * Patients must be signed in before the screen opens. Services must be run again after each action
 * that sends something, because nothing reaches the server until they run.
 */
package com.taltelin.mobile.pharmacy

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.children
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuItem
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity
import com.taltelin.mobile.pharmacy.pharmacysettings.PharmacySettingsActivity
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The pharmacy's patient screens, each opened as the app opens it: what they show of the server's answer and what they send. */
@RunWith(RobolectricTestRunner::class)
class PharmacyPatientScreensTest {

    /**
     * Answers keyed by method and path. Expected texts come from these answers: for example,
     * lastFilled ["2024","3","9"] is expected as "Last filled 3/9/2024", and "NORTH STORE 0042" as
     * "North Store".
     */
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
            "POST /mobilepharmacy/autorefills/prescription/" to (200 to "{}"),
            "GET /mobilepharmacy/patient-profiles" to (200 to "[$ANN,$BEN]"),
            "POST /mobilepharmacy/patient-profiles" to (200 to "{}"),
            "POST /mobilepharmacy/prescription/add" to (200 to "{}"),
            "GET /mobilepharmacy/notifications" to (200 to """{"notificationSettings":
                {"notifyByMobileVoice":false,"notifyByHomeVoice":true,"notifyByMobileText":true}}"""),
            "GET /mobilepharmacy/refills/rxtracker/" to (200 to """[{"refills":[{"prescriptionNumber":"RX-7","rxRecordNumber":"R7",
                "refillStatus":"IN_PROCESS","drugName":"Amoxicillin","patientNumber":"P1","patientPay":2.25,"facilityId":"F1",
                "patientInfo":{"personInfo":{"firstName":"Ann","lastName":"Lee","relationship":"self","primary":true}},
                "fillLocation":{"facilityId":"F1","pharmacyLegalName":"NORTH STORE 0042",
                "address":{"streetAddress":"1 MAIN ST","city":"COLUMBUS","state":"oh","postalCode":"43201"},
                "pharmacySchedule":{"pharmacyOperationHours":[]}}}]}]"""),
            "POST /mobilepharmacy/refills/rxtrackerlink/" to (200 to """{"valid":true,"expired":false,"locked":false,
                "dobRequired":true,"pickedUp":false,"returned":false,"patientFirstName":"Ann","refillGroups":[]}""")
        )
    )

    /**
     * Clears the pharmacy user that signInPatients set, so the next test starts signed out; the
     * guest tests depend on that.
     */
    @After
    fun signOut() = PharmacyUserUtil.getPharmacyUserRepo(null).signOutOfPharmacy()

    @Test
    fun `prescription history lists the fills of the patient chosen`() {
        // ANN comes first, so P1 is the profile in use and the first history request is for P1.
        signInPatients(ANN, BEN)
        val history = openFromPharmacyMenu(server, PharmacyMenuItem.PrescriptionHistory)
        runStartedServices(history)
        val screen = history.window.decorView
        screen.layOutOnScreen()
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Ann Lee", "Amoxicillin", "Rx #RX-7  ·  Last filled 3/9/2024")))

        // Index 1 is the second patient signed in, BEN (P2), whose history holds only Insulin.
        history.findViewById<Spinner>(R.id.spinnerPharmacyPatientFilter).setSelection(1)
        // Laying out and draining the main looper lets the selection be handled and its service
        // started before runStartedServices looks for it.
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
        // The info request carries only the patient number of the profile in use.
        assertEquals("""POST /mobilepharmacy/autorefills/info {"patientNumber":"P1"}""", server.requests.last())

        // Each click flips its row: RX-7 goes from enrolled to not, and RX-8 from not to enrolled.
        rows.forEach { it.performClick() }
        (autoRefills.findViewById<View>(R.id.layout_item_pharmacy_autorefill_save_id).parent as View).performClick()
        // Saving is followed by a second info request. Because the server still answers the first
        // enrollments, the rows return to true and false; the test waits for both.
        server.awaitMain {
            server.requests.count { it.startsWith("POST /mobilepharmacy/autorefills/info") } == 2 &&
                list.children.map { (it as CheckBox).isChecked }.toList() == listOf(true, false)
        }

        // A set is compared, so the order of the two prescription posts is not checked, only that
        // each changed row was sent with its new enrollment.
        assertEquals(
            setOf(
                """POST /mobilepharmacy/autorefills/prescription/ {"patientNumber":"P1","rxRecordNumber":"R7","enroll":false}""",
                """POST /mobilepharmacy/autorefills/prescription/ {"patientNumber":"P1","rxRecordNumber":"R8","enroll":true}"""
            ),
            server.requests.filter { it.startsWith("POST /mobilepharmacy/autorefills/prescription/") }.toSet()
        )
    }

    @Test
    fun `the patient profile shows the patient answered and sends the address entered`() {
        signInPatients(ANN, BEN)
        val profile = openFromPharmacyMenu(server, PharmacyMenuItem.PatientProfile)
        runStartedServices(profile)
        val screen = profile.window.decorView
        screen.layOutOnScreen()
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Ann Lee", "Date of birth: 1980-04-02")))
        assertEquals("1 Main St", profile.findViewById<EditText>(R.id.address1).text.toString())
        assertEquals("OH", profile.findViewById<KdsSpinner>(R.id.stateOrProvince).getSelectedItem())

        // Only the first address line is changed. The other fields are expected from ANN's stored
        // address, with address2 sent as empty although her profile has none.
        profile.findViewById<EditText>(R.id.address1).setText("9 Elm St")
        profile.findViewById<View>(R.id.saveButton).performClick()
        runStartedServices(profile)

        // Checked with `in` rather than last, so requests sent after the address post do not fail
        // the test.
        assertTrue(server.requests.toString(), """POST /mobilepharmacy/patient-profiles/P1/address {"address1":"9 Elm St","address2":"","city":"Cincinnati","state":"OH","zip":"45202"}""" in server.requests)
    }

    @Test
    fun `the profile's contact details show the patient's and send the ones entered`() {
        signInPatients(ANN)
        val profile = openFromPharmacyMenu(server, PharmacyMenuItem.PatientProfile)
        // The contacts screen is started from the profile screen, so it is built from the intent
        // the profile screen started.
        profile.findViewById<View>(R.id.profile_contacts).performClick()
        val intent = shadowOf(profile).nextStartedActivity
        val contacts = Robolectric.buildActivity(PatientProfileContactsActivity::class.java, intent).setup().get()
        runStartedServices(contacts)
        assertEquals("ann@example.com", contacts.findViewById<EditText>(R.id.contacts_email).text.toString())
        // ANN's stored areaCode 513 and phoneNumber 5551234 are shown joined and formatted.
        assertEquals("(513) 555-1234", contacts.findViewById<EditText>(R.id.contacts_mobile).text.toString())
        assertTrue(contacts.findViewById<CheckBox>(R.id.contacts_notify_by_email).isChecked)

        // The email is changed and notify-by-text is flipped on. The post is expected to keep
        // notifyByEmail true from ANN, set notifyByVoice false, and split the mobile number back
        // into its parts.
        contacts.findViewById<EditText>(R.id.contacts_email).setText("ann@new.example")
        contacts.findViewById<View>(R.id.contacts_notify_by_text).performClick()
        contacts.findViewById<View>(R.id.contacts_save).performClick()
        runStartedServices(contacts)

        assertEquals(
            """POST /mobilepharmacy/patient-profiles {"patientNumber":"P1","email":"ann@new.example","mobile":{"areaCode":"513","phoneNumber":"5551234"},"notifyByEmail":true,"notifyByText":true,"notifyByVoice":false}""",
            server.requests.last()
        )
    }

    @Test
    fun `notifications show the patient's settings and send the ones chosen`() {
        signInPatients(ANN)
        val notifications = openFromPharmacyMenu(server, PharmacyMenuItem.Notifications)
        runStartedServices(notifications)
        // The order is text, mobile voice, home voice. The notifications answer gives true, false,
        // true in that order.
        val choices = listOf(R.id.notify_by_mobile_text, R.id.notify_by_mobile_voice, R.id.notify_by_home_voice)
            .map { notifications.findViewById<CheckBox>(it) }
        assertEquals(listOf(true, false, true), choices.map { it.isChecked })

        // Flipping all three is expected to send mobile voice true, home voice false and mobile
        // text false.
        choices.forEach { it.performClick() }
        notifications.findViewById<View>(R.id.notification_settings_save).performClick()
        runStartedServices(notifications)

        assertEquals(
            """POST /mobilepharmacy/patient-profiles/notifications {"notifyByMobileVoice":true,"notifyByHomeVoice":false,"notifyByMobileText":false}""",
            server.requests.last()
        )
    }

    @Test
    fun `pharmacy settings show the account holder's notification settings and send the ones chosen`() {
        // BEN is the profile in use, yet the settings are expected from ANN: her
        // notificationSettings set notifyByMobileVoice true, which is what the checkbox shows.
        signInPatients(BEN, ANN)
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(PharmacySettingsActivity::class.java, PharmacySettingsActivity.buildIntent(app)).setup().get()
        runStartedServices(settings)
        val mobileVoice = settings.findViewById<CheckBox>(R.id.notify_by_mobile_voice)
        assertTrue(mobileVoice.isChecked)

        // Unchecking mobile voice leads to all three settings being sent as false.
        mobileVoice.performClick()
        settings.findViewById<View>(R.id.notification_settings_save).performClick()
        runStartedServices(settings)

        assertEquals(
            """POST /mobilepharmacy/patient-profiles/notifications {"notifyByMobileVoice":false,"notifyByHomeVoice":false,"notifyByMobileText":false}""",
            server.requests.last()
        )
    }

    @Test
    fun `a guest adds a prescription with the details entered`() {
        // No patient is signed in, so the screen adds the prescription as a guest.
        val addRx = openFromPharmacyMenu(server, PharmacyMenuItem.AddOrTransferPrescription)
        mapOf(
            R.id.add_rx_first_name to "Cal", R.id.add_rx_last_name to "Ray", R.id.add_rx_date_of_birth to "01/02/1990",
            R.id.add_rx_phone to "513-555-0100", R.id.add_rx_drug_name to "Metformin", R.id.add_rx_pharmacy_phone to "(859) 555-0199"
        ).forEach { (id, text) -> addRx.findViewById<EditText>(id).setText(text) }
        addRx.findViewById<View>(R.id.add_rx_submit).performClick()
        runStartedServices(addRx)

        // The relationship type OTHER_ADULT and the empty prescription number are expected
        // although neither was typed. Both phone numbers, typed with dashes or parentheses, are
        // expected split into an area code and seven digits.
        assertEquals(
            """POST /mobilepharmacy/prescription/add {"relationshipType":"OTHER_ADULT","firstName":"Cal","lastName":"Ray",""" +
                """"dateOfBirth":"01/02/1990","phone":{"areaCode":"513","phoneNumber":"5550100"},"drugName":"Metformin",""" +
                """"prescriptionNumber":"","pharmacyPhone":{"areaCode":"859","phoneNumber":"5550199"}}""",
            server.requests.last()
        )
        // The screen is expected to close itself once the post is sent.
        assertTrue(addRx.isFinishing)
    }

    @Test
    fun `the rx tracker shows the patient's prescriptions in order under its title, without the no-prescriptions note`() {
        signInPatients(ANN)
        val app = RuntimeEnvironment.getApplication()
        // The tracker is opened through its own status intent rather than the menu.
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(app)).setup().get()
        val screen = tracker.window.decorView
        // Layout is repeated on every check, because the prescriptions arrive after the first
        // layout.
        server.awaitMain { screen.layOutOnScreen(); "Amoxicillin" in screen.shownTexts() }

        val expected = listOf("Prescription Status", "Welcome, Ann", "We're working on your order.", "Pharmacy", "North Store", "Prescriptions", "Ann Lee", "Amoxicillin")
        val shown = screen.shownTexts()
        // Filtering keeps only the expected texts in screen order, and distinct drops repeats. The
        // order is checked, while other texts and repeats are ignored.
        assertEquals(shown.toString(), expected, shown.filter { it in expected }.distinct())
        assertTrue(shown.toString(), tracker.getString(R.string.pharmacy_rx_tracker_status_none_header) !in shown)
    }

    @Test
    fun `a guest's rx tracker link asks for the date of birth under sign-in and enroll buttons with their words`() {
        val app = RuntimeEnvironment.getApplication()
        // A guest opens the tracker from a link. The link answer has dobRequired true, which is
        // why a date of birth is expected to be asked for.
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForLink(app, "https://rx.test/abc123")).setup().get()
        val screen = tracker.window.decorView
        server.awaitMain { screen.layOutOnScreen(); "Continue as Guest" in screen.shownTexts() }

        val expected = listOf("Prescription Status", "Welcome", "Have a pharmacy account?", "Sign In", "Enroll Now", "or", "Continue as Guest", "Date of Birth", "Continue")
        val shown = screen.shownTexts()
        // Without distinct, each expected text must be shown exactly once, in this order.
        assertEquals(shown.toString(), expected, shown.filter { it in expected })
    }

    private companion object {
        /**
         * ANN is a SELF profile with contact details, notification settings and an address, and
         * the profile, contacts and settings tests read these.
         */
        const val ANN = """{"patientNumber":"P1","firstName":"ANN","lastName":"LEE","relationshipType":"SELF",
            "dateOfBirth":"1980-04-02","email":"ann@example.com","mobile":{"areaCode":"513","phoneNumber":"5551234"},
            "notifyByEmail":true,"notificationSettings":{"notifyByMobileVoice":true},
            "address":{"address1":"1 Main St","city":"Cincinnati","state":"OH","zip":"45202"}}"""
        /**
         * BEN has only a patient number, names and a CHILD relationship, with no address or
         * contact details.
         */
        const val BEN = """{"patientNumber":"P2","firstName":"BEN","lastName":"LEE","relationshipType":"CHILD"}"""
    }
}
