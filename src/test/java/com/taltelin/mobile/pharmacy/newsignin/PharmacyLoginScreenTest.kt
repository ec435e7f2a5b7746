/*
 * Drives PharmacyLoginActivity against StandInServer, whose answers map a method and path to a
 * status and body. A successful sign-in must store the session token and patient profiles in the
 * shared pharmacy user repo, start the pharmacy menu or home, and finish the screen. A refused
 * sign-in whose answer arrives while the activity is stopped must remove the progress dialog and
 * show the invalid-credentials toast once the activity starts again. The repo is shared, so
 * signOut runs after each test.
 */
package com.taltelin.mobile.pharmacy.newsignin

import android.view.View
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The pharmacy sign-in screen: the account's email and password open a pharmacy session with its patients. */
@RunWith(RobolectricTestRunner::class)
class PharmacyLoginScreenTest {

    /**
     * As a rule, the server's answers are set before each test; the second test replaces one of
     * them.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilepharmacy/security/signin" to (200 to """{"sessionToken":"s-1","securityQuestionRequired":false}"""),
            "GET /mobilepharmacy/patient-profiles" to (200 to """[{"patientNumber":"P1","firstName":"Ann","lastName":"Lee","relationshipType":"SELF"}]""")
        )
    )

    /**
     * A getter, so the repo is fetched on each use.
     */
    private val repo get() = PharmacyUserUtil.getPharmacyUserRepo(null)

    /**
     * The repo outlives a test, so the session and profiles are cleared after each one.
     */
    @After
    fun signOut() = repo.signOutOfPharmacy()

    @Test
    fun `signing in opens the pharmacy session and goes on to the pharmacy`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            PharmacyLoginActivity::class.java, PharmacyLoginActivity.buildLoginLegacy(app, false)
        ).setup().get()
        activity.findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field).setText("ann@example.com")
        activity.findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field).setText("Secret123!")
        val signIn = activity.findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_in_button)
        // The button is enabled only once both fields hold text.
        assertTrue(signIn.isEnabled)

        signIn.findViewById<View>(R.id.kds_button_root_view).performClick() // the button's face takes the tap
        // Waits on the main thread until the profiles are stored and a next activity has been
        // started.
        server.awaitMain { repo.patientProfiles.isNotEmpty() && shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("s-1", repo.pharmacyUser!!.sessionToken)
        assertEquals(listOf("P1"), repo.patientProfiles.map { it.patientNumber })
        // Sign-in is the first request made, and the failure message lists every request.
        assertTrue(server.requests.toList().toString(), server.requests.first().startsWith("GET /mobilepharmacy/security/signin"))
        val next = shadowOf(activity).nextStartedActivity.component!!.className
        // Either pharmacy destination is accepted.
        assertTrue(next, next in listOf(PharmacyMenuActivity::class.java.name, PharmacyHomeActivity::class.java.name))
        // The login screen finishes after handing off.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a refusal answered while the screen is stopped closes the progress dialog once it starts again`() {
        // The sign-in answer is replaced with a 401 before the activity is built.
        server.answers["GET /mobilepharmacy/security/signin"] = 401 to "{}"
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            PharmacyLoginActivity::class.java, PharmacyLoginActivity.buildLoginLegacy(app, false)
        ).setup()
        val activity = controller.get()
        activity.findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field).setText("ann@example.com")
        activity.findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field).setText("Wrong123!")
        activity.findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_in_button)
            .findViewById<View>(R.id.kds_button_root_view).performClick()
        // Runs the pending fragment transaction so the progress dialog can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        // The dialog must be showing before the activity stops, or the later check proves nothing.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ProgressDialog"))

        controller.pause().stop() // the customer leaves the app before the answer comes
        // Waits until the sign-in request has reached the server.
        server.awaitMain { server.requests.isNotEmpty() }
        server.awaitMain(2) { false } // the answer is handled while the screen is stopped
        controller.start().resume()
        // Runs whatever the activity deferred until it started again.
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("ProgressDialog"))
        // The refusal shows the invalid-credentials message as a toast.
        assertEquals(app.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast())
    }
}
