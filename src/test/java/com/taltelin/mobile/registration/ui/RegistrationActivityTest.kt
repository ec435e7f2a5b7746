/*
 * Drives account creation from the welcome screen, through RegistrationActivity's location and
 * account-information fragments, against a StandInServer. The server merges the store lookup
 * answers for postal code 45202 with the email check and registration answers.
 * `accountInformation` gets to the form by feeding the postal-code activity's result back.
 * `submit` fills in and sends the form. Each test then waits on main for a visible outcome before
 * checking which requests were made. The second test overrides the email check before opening
 * anything, so it sees the email as taken.
 */
package com.taltelin.mobile.registration.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.STORE_NEAR_45202
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Creating an account from the welcome screen: the store is found by postal code, the account
 * information is filled in, the email is checked and the registration is sent with that store;
 * an email already in use stops it.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {

    /**
     * The registration endpoint answers 500, so a sent registration always ends in the error toast
     * the first test waits for.
     */
    @get:Rule
    val server = StandInServer(
        STORE_NEAR_45202 + mapOf(
            "GET /mobileprofile/api/v1/emailAvailable" to (200 to """{"isAvailable":true}"""),
            "POST /mobileprofile/api/v1/profile/registration" to (500 to "{}")
        )
    )

    @Test
    fun `creating an account sends the registration with the store found by postal code`() {
        val registration = accountInformation()
        submit(registration)

        // The stand-in refuses the account; the test ends once the app has told the shopper so.
        val refused = registration.getString(R.string.http_response_error)
        // The wait ends once the refusal toast has been shown. The assertion after it repeats the
        // check so a timeout still fails clearly.
        server.awaitMain { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        val sent = server.requests.first { it.startsWith(REGISTRATION) }
        // The request body must hold the typed email and the store number from the postal-code
        // lookup. The request string is the failure message.
        assertTrue(sent, """"email":"ada@example.com"""" in sent && """"storeNumber":"00353"""" in sent)
        // The "@" in the email goes into the query string encoded as "%40".
        assertTrue(server.requests.any { "emailAvailable?emailAddress=ada%40example.com" in it })
    }

    @Test
    fun `an email already in use is shown as such and no account is sent`() {
        // This replaces the answer before the activity is opened, so the email check reports the
        // address as taken.
        server.answers["GET /mobileprofile/api/v1/emailAvailable"] = 200 to """{"isAvailable":false}"""
        val registration = accountInformation()
        submit(registration)

        val email = registration.findViewById<KdsEmailInput>(R.id.email_address)
        val inUse = registration.getString(R.string.email_already_in_use_label)
        server.awaitMain { email.messageLabel == inUse }
        assertEquals(inUse, email.messageLabel)
        // The "in use" label alone is not enough: no registration request may have been sent
        // either.
        assertTrue(server.requests.none { it.startsWith(REGISTRATION) })
    }

    /** From the welcome screen to the account information, with the store found by postal code. */
    private fun accountInformation(): RegistrationActivity {
        val welcome = open(WelcomeActivity::class.java, WelcomeActivity.buildLaunchIntent(RuntimeEnvironment.getApplication(), true))
        welcome.findViewById<View>(R.id.welcome_create_account_button).performClick()
        // Building RegistrationActivity from the intent the welcome screen started follows the
        // app's own navigation instead of a hand-made intent.
        val registration = open(RegistrationActivity::class.java, shadowOf(welcome).nextStartedActivity)
        assertTrue(registration.shown() is RegistrationLocationFragment)

        registration.findViewById<View>(R.id.enter_zip_button).performClick()
        val enterZip = shadowOf(registration).nextStartedActivityForResult
        assertEquals(RegistrationEnterZipActivity::class.java.name, enterZip.intent.component!!.className)
        // This result goes back as if the postal-code activity had finished, with "45202" under
        // the "ZipCode" extra. It only reaches the activity because the request was popped as a
        // started-for-result intent.
        shadowOf(registration).receiveResult(enterZip.intent, Activity.RESULT_OK, Intent().putExtra("ZipCode", "45202"))
        // The store lookup runs on the server, so the account-information fragment shows only
        // after that answer arrives.
        server.awaitMain { registration.shown() is RegistrationAccountInformationFragment }
        assertTrue(registration.shown() is RegistrationAccountInformationFragment)
        return registration
    }

    private fun submit(registration: RegistrationActivity) {
        registration.findViewById<KdsNameInput>(R.id.first_name).setText("Ada")
        registration.findViewById<KdsNameInput>(R.id.last_name).setText("Lovelace")
        registration.findViewById<KdsEmailInput>(R.id.email_address).setText("ada@example.com")
        registration.findViewById<KdsPasswordInput>(R.id.password).setText("secret123")
        // A single click flips the terms and privacy switch. The create button is tapped after it.
        registration.findViewById<SwitchCompat>(R.id.terms_privacy_confirmation_toggle).performClick()
        registration.findViewById<View>(R.id.account_create_button).performClick()
    }

    /**
     * Whichever fragment currently sits in the registration container.
     */
    private fun RegistrationActivity.shown() = supportFragmentManager.findFragmentById(R.id.registration_content)

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private companion object {
        const val REGISTRATION = "POST /mobileprofile/api/v1/profile/registration"
    }
}
