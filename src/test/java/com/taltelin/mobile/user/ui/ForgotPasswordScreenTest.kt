/*
 * Walks the password reset screen through its pages under Robolectric, against a server rule whose
 * answers are keyed by method and path. codePage taps continue on the address page, waits for the
 * options, picks text message and continues, then waits for the first code field. typeCode then
 * feeds digits through whichever field holds focus. The tests check the address keyboard, the
 * requests sent, the code fields, a refusal's toast, the page kept after back and recreation, and
 * the wallet's success message once the reset hands back its result.
 */
package com.taltelin.mobile.user.ui

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The password reset, as the sign-in screen opens it with the address typed there. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {

    /**
     * Each key maps to a status code and a JSON body. The options answer carries a masked address
     * and phone number, validation returns a token, and the password call returns tokens with an
     * expiry.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "POST /mobileprofile/api/v1/recovery/options" to
                (200 to """{"emailAddress":"a***@example.com","mobilePhoneNumber":"(***) ***-0100"}"""),
            "POST /mobileprofile/api/v1/recovery/sms/code" to (200 to "{}"),
            "POST /mobileprofile/api/v1/recovery/sms/validate" to (200 to """{"token":"t-1"}"""),
            "POST /mobileprofile/api/v1/recovery/password/authenticate" to
                (200 to """{"access_token":"at-1","refresh_token":"rt-1","expires_in":1800}""")
        )
    )

    /** Opens the reset with [intent] and goes on to the code page, the code sent by text message. */
    private fun codePage(intent: Intent): ForgotPasswordActivity =
        codePage(Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup())

    /** Goes on to the code page of the reset that [controller] runs, the code sent by text message. */
    private fun codePage(controller: ActivityController<ForgotPasswordActivity>): ForgotPasswordActivity {
        val activity = controller.get()
        activity.findViewById<View>(R.id.enter_email_account_recovery_continue).performClick()
        // Each wait repeats its check until the page that follows the server's answer is on
        // screen; the ?. treats a view not yet in the hierarchy as not shown.
        server.awaitMain { activity.findViewById<View>(R.id.radio_button_sms)?.isShown == true }
        activity.findViewById<RadioButton>(R.id.radio_button_sms).performClick()
        activity.findViewById<View>(R.id.account_recovery_options_continue_button).performClick()
        server.awaitMain { activity.findViewById<View>(R.id.sms_field1)?.isShown == true }
        return activity
    }

    private val codeFields = listOf(R.id.sms_field1, R.id.sms_field2, R.id.sms_field3, R.id.sms_field4, R.id.sms_field5, R.id.sms_field6)

    /** Puts the focus in the first code field and types the code a digit at a time where the focus is. */
    private fun typeCode(activity: Activity, code: String) {
        val fields = codeFields.map { activity.findViewById<View>(it) }
        fields[0].requestFocus()
        // Each digit goes to the one field that currently holds focus. single fails if focus is in
        // no field or in several, so each digit relies on focus having moved on. For "264819", the
        // 2 goes to the first field and the 6 to whichever field has focus after that.
        code.forEach { digit -> (fields.single { it.hasFocus() }.findFocus() as EditText).append("$digit") }
    }

    @Test
    fun `the address field brings up a text keyboard for an email address`() {
        val intent = ForgotPasswordViewModel.buildForgotPasswordActivityIntent(RuntimeEnvironment.getApplication(), "ann@example.com")
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        val field = activity.findViewById<KdsEmailInput>(R.id.account_recovery_email_field).findViewById<EditText>(R.id.generic_input)

        // Masking with TYPE_MASK_CLASS and TYPE_MASK_VARIATION splits the input type into its
        // class, text, and its variation, email address.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.inputType and InputType.TYPE_MASK_VARIATION)
    }

    @Test
    fun `choosing a text message sends the code by text message and the code page says to enter it`() {
        val activity = codePage(ForgotPasswordViewModel.buildForgotPasswordActivityIntent(RuntimeEnvironment.getApplication(), "ann@example.com"))

        assertEquals(
            listOf("/mobileprofile/api/v1/recovery/sms/code"),
            server.requests.filter { "/code" in it }.map { it.split(" ")[1] }
        )
        val page = activity.window.decorView.apply { layOutOnScreen() }
        val expected = listOf(R.string.profile_completion_validate_header, R.string.forgot_password_code_sent_body).map(activity::getString)
        assertTrue(page.shownTexts().containsAll(expected))
    }

    @Test
    fun `the code typed a digit at a time fills one field each and the sixth sends it`() {
        val activity = codePage(ForgotPasswordViewModel.buildForgotPasswordActivityIntent(RuntimeEnvironment.getApplication(), "ann@example.com"))
        val fields = codeFields.map { activity.findViewById<KdsGenericInput>(it) }
        typeCode(activity, "264819")
        server.awaitMain { activity.findViewById<View>(R.id.new_password_field)?.isShown == true }

        assertEquals(listOf("2", "6", "4", "8", "1", "9"), fields.map { it.text })
        // single fails unless validation was called exactly once, and the full request list is the
        // failure message; the recorded request must hold the typed code.
        assertTrue(server.requests.toList().toString(), server.requests.single { "/recovery/sms/validate" in it }.contains("264819"))
        assertTrue(activity.findViewById<View>(R.id.new_password_field).isShown)
    }

    @Test
    fun `a code the service turns down shows the reason the service gives`() {
        val reason = "This code has expired. Ask for a new one."
        // This is set before the screen opens, so the validate call meets a 422 that carries the
        // message in details.userFacingMessage.
        server.answers["POST /mobileprofile/api/v1/recovery/sms/validate"] =
            422 to """{"code":"profile.error.code-expired","details":{"userFacingMessage":"$reason"}}"""
        val activity = codePage(ForgotPasswordViewModel.buildForgotPasswordActivityIntent(RuntimeEnvironment.getApplication(), "ann@example.com"))
        typeCode(activity, "264819")
        server.awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(reason, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `back from the code page to the options stays there when the screen is turned`() {
        val intent = ForgotPasswordViewModel.buildForgotPasswordActivityIntent(RuntimeEnvironment.getApplication(), "ann@example.com")
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup()
        // Back from the code page returns to the options page, which the wait below confirms
        // before recreating.
        codePage(controller).onBackPressed()
        server.awaitMain { controller.get().findViewById<View>(R.id.radio_button_sms) != null }

        // recreate destroys and rebuilds the activity as a configuration change would; the options
        // page must come back, not the code page.
        val activity = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<View>(R.id.radio_button_sms) != null)
        assertEquals(null, activity.findViewById<View>(R.id.sms_field1))
    }

    @Test
    fun `the wallet sign-in says the password is reset once the new one is saved`() {
        val app = RuntimeEnvironment.getApplication()
        val wallet = Robolectric.buildActivity(CardManagementActivity::class.java, CardManagementActivity.Args.toAddCard().intent(app)).setup().get()
        wallet.findViewById<KdsEmailInput>(R.id.wallet_login_email_field).setText("ann@example.com")
        wallet.findViewById<View>(R.id.login_forgot_password).performClick()
        // The reset intent is taken as the wallet built it, so the address typed into the wallet
        // field is what the reset receives.
        val reset = shadowOf(wallet).nextStartedActivityForResult
        val activity = codePage(reset.intent)
        typeCode(activity, "264819")
        server.awaitMain { activity.findViewById<View>(R.id.new_password_field)?.isShown == true }
        activity.findViewById<KdsPasswordInput>(R.id.new_password_field).text = "N3wSecret!"
        activity.findViewById<KdsPasswordInput>(R.id.new_password_field_2).text = "N3wSecret!"
        activity.findViewById<View>(R.id.save_new_password_button).performClick()
        server.awaitMain { activity.isFinishing }

        // Robolectric does not pass the result back by itself. This hands the reset's result code
        // and intent to the wallet as onActivityResult would receive them.
        shadowOf(wallet).receiveResult(reset.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        val message = app.getString(R.string.password_reset_successful_message)
        val screen = wallet.window.decorView
        // Each check lays the screen out again, so text shown after the result arrives is found.
        server.awaitMain { message in screen.apply { layOutOnScreen() }.shownTexts() }
        assertTrue(screen.shownTexts().toString(), message in screen.shownTexts())
    }
}
