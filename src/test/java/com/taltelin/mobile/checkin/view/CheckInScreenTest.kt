package com.taltelin.mobile.checkin.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.model.CheckInState
import com.taltelin.mobile.host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Check-in for pickup: the spot entered is sent for the order, then shown and remembered. */
@RunWith(RobolectricTestRunner::class)
class CheckInScreenTest {

    @get:Rule
    val server = StandInServer(mapOf(CHECK_IN to (200 to "{}")))

    private fun submit(orderId: String, spot: String): CheckInActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            CheckInActivity::class.java, CheckInActivity.buildIntent(app, orderId)
        ).setup().get()
        activity.findViewById<EditText>(R.id.check_in_spot_input).setText(spot)
        // The click is performed on the kds_button_root_view found inside the submit button, not
        // on the button view itself.
        activity.findViewById<View>(R.id.check_in_submit_button)
            .findViewById<View>(R.id.kds_button_root_view).performClick()
        return activity
    }

    @Test
    fun `checking in sends the spot, shows it and remembers it for the order`() {
        val activity = submit("SUB-42", "A12")
        val complete = activity.findViewById<View>(R.id.check_in_complete_frame)
        // The reply arrives asynchronously, so the test polls until the complete frame becomes
        // visible.
        server.awaitMain { complete.visibility == View.VISIBLE }

        // Each recorded request is the method and path followed by its JSON body, so this checks
        // the field names, their values and that exactly one request was made.
        assertEquals(listOf("""$CHECK_IN {"subOrderId":"SUB-42","spot":"A12"}"""), server.requests.toList())
        assertEquals(View.VISIBLE, complete.visibility)
        assertEquals(
            activity.getString(R.string.pick_up_spot_template, "A12"),
            activity.findViewById<TextView>(R.id.check_in_pickup_spot).text.toString()
        )
        assertEquals("A12", activity.viewModel.getCheckInSpot())
    }

    @Test
    fun `a refused check-in keeps the spot entered, says so and remembers nothing`() {
        // With a 500 answer, the single check-in request fails and the state becomes a Failure
        // carrying that code.
        server.answers[CHECK_IN] = 500 to "{}"
        val activity = submit("SUB-43", "B7")
        server.awaitMain { activity.viewModel.state.value is CheckInState.Failure }

        assertEquals(500, (activity.viewModel.state.value as CheckInState.Failure).code)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.check_in_submission_frame).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.check_in_complete_frame).visibility)
        assertEquals("B7", activity.findViewById<EditText>(R.id.check_in_spot_input).text.toString())
        // The one shown dialog is the refusal notice.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // An empty spot means nothing was stored for the order.
        assertEquals("", activity.viewModel.getCheckInSpot())
    }

    private companion object {
        const val CHECK_IN = "POST /mobilepickup/api/v1/checkIn"
    }
}
