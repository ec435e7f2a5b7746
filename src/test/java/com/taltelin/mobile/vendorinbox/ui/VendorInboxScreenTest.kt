/*
 * Drives the vendor inbox screen for order LO-7 under Robolectric, against a server rule that
 * answers the conversation load and the message post. openConversation builds the activity from
 * its intent, waits until the reply area shows, and fetches the activity's view model. The tests
 * then type and send through the screen and watch that view model's message stream until the last
 * message's send state settles.
 */
package com.taltelin.mobile.vendorinbox.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.input.KdsTextAreaInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.vendorinbox.VendorInboxViewModel
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.SendMessageState
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vendor inbox: an order's conversation with its seller is loaded and the customer's reply sent. */
@RunWith(RobolectricTestRunner::class)
class VendorInboxScreenTest {

    /**
     * The answer keys carry no query string while the recorded requests end with subOrderId, so
     * the query does not select the answer.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobileatlas/v1/vendor-inbox/conversations/LO-7" to (200 to """{"data":{"sellers":{
                "logisticOrderNumber":"LO-7","seller":{"name":"Acme"},"errors":null,"messages":[
                {"dateCreated":{"value":"2026-12-01T10:00:00Z","timezone":"UTC"},"body":"Your parcel ships today",
                 "from":{"displayName":"Acme","type":"SELLER"}}]}}}"""),
            SEND to (200 to """{"data":{"messages":{"messageId":"m-2","threadId":"t-1"}}}""")
        )
    )

    private val app = RuntimeEnvironment.getApplication()

    /**
     * This is read when the test object is built, before useUtc runs, so restoreZone puts back the
     * zone that held before the test.
     */
    private val defaultZone = TimeZone.getDefault()

    /** The test class path holds no time-zone database, so the clock runs in UTC, whose rules are built in. */
    @Before
    fun useUtc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /** Opens order LO-7's conversation from the app's intent, once its messages have loaded. */
    private fun openConversation(): Pair<VendorInboxActivity, VendorInboxViewModel> {
        val activity = Robolectric.buildActivity(
            VendorInboxActivity::class.java, VendorInboxActivity.buildIntent(app, "LO-7", "SUB-1")
        ).setup().get()
        val input = activity.findViewById<View>(R.id.cl_vendor_inbox_text)
        server.awaitMain { input.visibility == View.VISIBLE }
        // The provider is asked with the activity as owner and with the activity's own factory, so
        // it returns the instance the screen already uses.
        return activity to ViewModelProvider(activity, activity.vmFactory).get(VendorInboxViewModel::class.java)
    }

    /** Types [text] as the reply and taps send (the button's face takes the tap). */
    private fun VendorInboxActivity.send(text: String) {
        findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment).setText(text)
        findViewById<View>(R.id.kib_vendor_inbox_send).findViewById<View>(R.id.kds_button_root_view).performClick()
    }

    @Test
    fun `the conversation is loaded and a reply is sent to the seller`() {
        val (activity, viewModel) = openConversation()
        // The stream begins with a system message built from the app's string, followed by the
        // seller's message.
        assertEquals(
            listOf(FromType.SYSTEM to app.getString(R.string.vendor_inbox_system_message), FromType.SELLER to "Your parcel ships today"),
            viewModel.messageStream.value!!.map { it.from.type to it.body }
        )

        activity.send("Is it on its way?")
        server.awaitMain { viewModel.messageStream.value!!.last().sendState == SendMessageState.SUCCESS }

        // Exactly two calls are made: the load and the post, each with subOrderId=SUB-1, and the
        // post with its JSON body appended.
        assertEquals(
            listOf(
                "GET /mobileatlas/v1/vendor-inbox/conversations/LO-7?subOrderId=SUB-1",
                """POST /mobileatlas/v1/vendor-inbox/conversations/LO-7/messages?subOrderId=SUB-1 {"message":"Is it on its way?"}"""
            ),
            server.requests.toList()
        )
        val sent = viewModel.messageStream.value!!.last()
        assertEquals(FromType.CUSTOMER to "Is it on its way?", sent.from.type to sent.body)
        assertEquals(SendMessageState.SUCCESS, sent.sendState)
        // A sent reply clears the input.
        assertEquals("", activity.findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment).text)
    }

    @Test
    fun `a reply the server refuses stays in the conversation marked as failed`() {
        // This is set before opening, so the post fails with 503 while the load still succeeds.
        server.answers[SEND] = 503 to "{}"
        val (activity, viewModel) = openConversation()

        activity.send("Hello?")
        // The wait ends on any state other than SENDING, so the assertion below tells FAILED apart
        // from SUCCESS.
        server.awaitMain { viewModel.messageStream.value!!.last().sendState != SendMessageState.SENDING }

        val last = viewModel.messageStream.value!!.last()
        assertEquals("Hello?" to SendMessageState.FAILED, last.body to last.sendState)
    }

    private companion object {
        /**
         * This key is shared by the answers map and by the override in the failure test.
         */
        const val SEND = "POST /mobileatlas/v1/vendor-inbox/conversations/LO-7/messages"
    }
}
