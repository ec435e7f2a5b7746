package com.taltelin.mobile.aislefeedback

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import com.taltelin.mobile.R
import com.taltelin.mobile.aislefeedback.service.AisleLocationFeedbackIntentService
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.concurrent.thread

/** Aisle feedback: the report on a product not found at its aisle is sent for the active store, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class AisleFeedbackScreenTest {

    @get:Rule
    val server = StandInServer(mapOf(FEEDBACK to (200 to "")))

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen for a product listed at aisle 12, enters [comment], picks [reason] and sends the report. */
    private fun report(comment: String, reason: Int = 0): AisleFeedbackFragmentActivity {
        // The division and store number asserted below must match the store this selection sets.
        selectPickupStore()
        val product = EnrichedProduct().apply { upc = "0001111041700" }
        // The first location has no aisle at all; the form must still fill in aisle 12 from the
        // second.
        val intent = AisleFeedbackFragmentActivity.buildIntent(
            app, arrayListOf(ProductLocation(null, null, null, null), ProductLocation("12", "Dairy", "L", "3")), product
        )
        val activity = Robolectric.buildActivity(AisleFeedbackFragmentActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.findFragmentByTag("AisleFeedbackFragment")!!.requireView() as ViewGroup
        // Form children by index: 1 is the reason spinner, 2 the aisle, 3 the comment and 4 the
        // send control.
        assertEquals("12", (form.getChildAt(2) as EditText).text.toString())
        (form.getChildAt(1) as Spinner).setSelection(reason)
        (form.getChildAt(3) as EditText).setText(comment)
        form.getChildAt(4).performClick()

        val sending = shadowOf(app).allStartedServices
            .last { it.component?.className == AisleLocationFeedbackIntentService::class.java.name }
        // The service is created from the intent that the send started. Its protected
        // onHandleIntent is then called by reflection and the thread is joined, so the request has
        // finished before the helper returns.
        val service = Robolectric.buildIntentService(AisleLocationFeedbackIntentService::class.java, sending).create().get()
        // An IntentService works off the main thread.
        thread { ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleIntent", ClassParameter.from(Intent::class.java, sending)) }.join()
        return activity
    }

    @Test
    fun `a report sends the product, store, aisle, comment and reason and closes the screen`() {
        // The trailing space in this comment is expected to be trimmed in the request body.
        val activity = report("Not on the shelf ")
        server.awaitMain { activity.isFinishing }

        val request = server.requests.single { it.startsWith("POST") }
        assertTrue(request, request.startsWith("$FEEDBACK {"))
        // Spinner position 0 is expected to map to NOT_IN_AISLE; position 1 maps to OUT_OF_STOCK
        // in the next test.
        listOf(
            "\"upc\":\"0001111041700\"", "\"division\":\"014\"", "\"storeNumber\":\"00943\"", "\"aisleNumber\":\"12\"",
            "\"comment\":\"Not on the shelf\"", "\"cannotFindReasonCode\":\"NOT_IN_AISLE\""
        ).forEach { assertTrue(request, request.contains(it)) }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a refused report says so and keeps the form to send again`() {
        // Replacing the answer before the report makes the service receive status 500 for it.
        server.answers[FEEDBACK] = 500 to "{}"
        val activity = report("Gone", reason = 1)
        server.awaitMain { ShadowToast.getLatestToast() != null }

        assertTrue(server.requests.single { it.startsWith("POST") }.contains("\"cannotFindReasonCode\":\"OUT_OF_STOCK\""))
        assertEquals(activity.getString(R.string.http_response_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    private companion object {
        const val FEEDBACK = "POST /mobileaislelocation/api/v1/feedback/bakersplus"
    }
}
