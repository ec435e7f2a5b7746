/*
 * Drives the customer service and app feedback screens under Robolectric, against a StandInServer
 * rule whose answers are keyed by method and path. The form tests fill every field, tap submit and
 * read the request text the server records. They then follow the outcome: a thanks dialog, an
 * error toast, or no request at all when a field is invalid. A recreation test checks that the
 * store locator fragment and its back stack survive, and a tablet test checks that a tel: link in
 * the feedback web view shows a dialog holding the number.
 */
package com.taltelin.mobile.customerfeedback.view

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsTextAreaInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Customer feedback: the filled form is sent to customer service, then thanked for and closed. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceScreenTest {

    /**
     * Answers the send endpoint with 200 and an empty body; the second test replaces that answer
     * with a 500 through answers.
     */
    @get:Rule
    val server = StandInServer(mapOf(SEND to (200 to "")))

    /**
     * Builds the activity from the intent its own factory makes and runs it through setup, so the
     * form views exist before fill is called.
     */
    private fun open() = Robolectric.buildActivity(
        CustomerServiceActivity::class.java,
        CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(RuntimeEnvironment.getApplication())
    ).setup().get()

    /**
     * Puts a value in every field; the phone is given formatted so that the request can show it
     * arriving as digits only.
     */
    private fun fill(activity: CustomerServiceActivity) {
        mapOf(
            R.id.customer_service_first_name_field to "Ann", R.id.customer_service_last_name_field to "Lee",
            R.id.customer_service_email_field to "ann@example.com", R.id.customer_service_card_number_field to "12345678",
            R.id.customer_service_phone_field to "(513) 555-0100"
        ).forEach { (id, text) -> activity.findViewById<KdsGenericInput>(id).text = text }
        activity.findViewById<KdsTextAreaInput>(R.id.customer_service_comment_field).setText("The app is great")
    }

    @Test
    fun `the filled form is sent and the screen closes after the thanks`() {
        val activity = open()
        fill(activity)
        activity.findViewById<View>(R.id.customer_service_submit).performClick()

        // Waits on the main looper until a DialogFragment with an AlertDialog shows, and the send
        // must get that far before the recorded requests are read.
        server.awaitMain { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog is AlertDialog } }
        // single fails if the form was sent more than once or not at all.
        val request = server.requests.single()
        // Each piece must appear in the recorded request text, which begins with the method and
        // path; the phone arrives stripped to 5135550100 and the reason code is MobileAppGeneral.
        listOf(
            "$SEND {", "\"firstName\":\"Ann\"", "\"lastName\":\"Lee\"", "\"customerEmailAddress\":\"ann@example.com\"",
            "\"reasonCode\":\"MobileAppGeneral\"", "\"comment\":\"The app is great\"", "\"phone\":\"5135550100\"",
            "\"loyaltyCardIdentifier\":\"12345678\""
        ).forEach { assertTrue(request, request.contains(it)) }

        // The last DialogFragment is the thanks dialog, and its title is found through the
        // appcompat alert title id.
        val thanks = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        assertEquals(
            activity.getString(R.string.feedback_submit_successful_header),
            thanks.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
        )
        // Confirming the thanks and then idling the looper lets the activity finish.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `an incomplete form is not sent and a refused one keeps the screen open`() {
        val activity = open()
        fill(activity)
        // An address with no domain makes the email the only invalid field.
        activity.findViewById<KdsGenericInput>(R.id.customer_service_email_field).text = "ann@"
        activity.findViewById<View>(R.id.customer_service_submit).performClick()
        ShadowLooper.idleMainLooper()
        // Nothing may be recorded, which shows the fields are checked before any request is made.
        assertEquals(emptyList<String>(), server.requests.toList())
        // Only the wrong field is told of, to the screen reader too.
        val told = activity.findViewById<View>(R.id.customer_service_submit).contentDescription.toString()
        assertTrue(told, told.contains(activity.getString(R.string.ada_customer_service_email_error)))
        assertFalse(told, told.contains(activity.getString(R.string.ada_customer_service_firstname_error)))

        // From here on the send fails with 500, so the same valid form is now refused by the
        // server rather than by the field checks.
        server.answers[SEND] = 500 to "{}"
        activity.findViewById<KdsGenericInput>(R.id.customer_service_email_field).text = "ann@example.com"
        activity.findViewById<View>(R.id.customer_service_submit).performClick()
        // Waits for a toast; a count of one shows that the earlier invalid tap sent nothing, and
        // the toast is the error string formatted with an empty argument.
        server.awaitMain { ShadowToast.getLatestToast() != null }
        assertEquals(1, server.requests.size)
        assertEquals(activity.getString(R.string.feedback_submit_error, ""), ShadowToast.getTextOfLatestToast())
        // After a refused send no alert dialog is shown and the activity stays open.
        assertTrue(activity.supportFragmentManager.fragments.none { (it as? DialogFragment)?.dialog is AlertDialog })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `the store locator stays shown when the screen is recreated`() {
        val controller = Robolectric.buildActivity(
            CustomerServiceActivity::class.java,
            CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(RuntimeEnvironment.getApplication())
        ).setup()
        // Tapping the store field puts the store locator fragment into content_container.
        controller.get().findViewById<View>(R.id.customer_service_store_id).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.content_container) is CustomerServiceStoreLocatorFragment)

        // recreate destroys and rebuilds the activity; afterwards the locator must still be shown
        // with exactly one back stack entry, not the form and not a second locator.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.content_container)
        assertTrue(shown.toString(), shown is CustomerServiceStoreLocatorFragment)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun `a phone link in the app feedback offers the whole number on a tablet`() {
        // The sw600dp qualifier makes Robolectric report a tablet-sized screen width for this
        // test.
        val activity = Robolectric.buildActivity(
            AppFeedbackActivity::class.java,
            AppFeedbackActivity.buildIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.app_feedback_webview)
        // Calls the web view client directly; a true result means the client handles the tel: link
        // itself instead of loading it in the view.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tel:5135550100"))
        ShadowLooper.idleMainLooper()

        // The dialog's message is the whole number taken from the link.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        assertEquals("5135550100", dialog.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    private companion object {
        /**
         * The key for the server's answer to a sent form, and the text that each recorded request
         * for one begins with.
         */
        const val SEND = "POST /mobilecommunications/api/v1/customerservice/bakersplus"
    }
}
