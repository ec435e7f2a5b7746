/*
 * Drives TipRateActivity under Robolectric, with the server rule answering three order numbers:
 * 123 (55.00 total, 5.00 tip), 456 (the same total, no tip) and 789 (HTTP 410); 999 is not among
 * them. open builds the screen for 123 and treats the dollar tags turning visible as the sign that
 * the order is in. The tests then check which tag group shows, tapping a tag, typing a tip through
 * Other, the tip-amount line, and the dialog message each refused order gets.
 */
package com.taltelin.mobile.tiprate

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.taltelin.design.components.KdsTags
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.tiprate.view.TipRateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Tipping a delivered order, from the screen the tip link opens: the order is loaded from the
 * (stand-in) server, and its total decides which tip tags show.
 */
@RunWith(RobolectricTestRunner::class)
class TipRateScreenTest {

    /**
     * Keys are the method plus the path, the same form that server.requests records, and the count
     * in the first test depends on that.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /tiprate/v1/orders/123" to (200 to """{"fulfillmentId":"F1","totalBeforeTip":55.0,"initialTip":5.0,"maximumTip":20.0,
                    "items":[{"upc":"0001","imageUrl":"","description":"Milk","customerFacingSize":"1 gal",
                    "quantity":1,"isSubstitution":false,"originalUpc":null}]}"""),
            "GET /tiprate/v1/orders/456" to (200 to """{"fulfillmentId":"F2","totalBeforeTip":55.0,"initialTip":0.0,"maximumTip":20.0,"items":[]}"""),
            "GET /tiprate/v1/orders/789" to (410 to "{}")
        )
    )

    /** Opens the tip screen of order 123 and waits until the order's tip tags are chosen. */
    private fun open(): TipRateActivity {
        val intent = TipRateActivity.buildIntent(RuntimeEnvironment.getApplication(), "123")
        val activity = Robolectric.buildActivity(TipRateActivity::class.java, intent).setup().get()
        // The dollar tags stay hidden until the order arrives, as the 456 test shows, so their
        // turning visible marks the load.
        server.awaitMain { activity.findViewById<View>(R.id.tip_rate_dollar_tags).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun `the order to tip is loaded and an order over 40 offers dollar tips`() {
        val activity = open()

        // Order 123 was fetched exactly once while open ran.
        assertEquals(1, server.requests.count { it == "GET /tiprate/v1/orders/123" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tip_rate_dollar_tags).visibility)
        // The 55.00 total is over 40, so only the dollar group shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tip_rate_percent_tags).visibility)
    }

    @Test
    fun `the tip tags are labelled and a tapped tag is the chosen tip`() {
        val activity = open()
        // The view is laid out first so that shownTexts reads the tags as placed on screen.
        activity.window.decorView.layOutOnScreen()
        assertTrue(activity.window.decorView.shownTexts().containsAll(listOf("No Tip", "$2", "$3", "$4", "$5", "Other")))
        val other = activity.findViewById<KdsTags>(R.id.tipRateTagOther)
        // Order 123 arrived with a 5.00 initial tip, yet Other is the tag that starts selected.
        assertTrue(other.isSelected)

        val three = activity.findViewById<KdsTags>(R.id.tipRateTagThreeDollar)
        three.performClick()

        // Choosing a tag clears the selection of the one chosen before, so only one tip is chosen
        // at a time.
        assertTrue(three.isSelected)
        assertFalse(other.isSelected)
    }

    @Test
    fun `back from Other the tip typed there is shown above the order's dollar tags`() {
        val activity = open()
        // Tapping Other brings up an entry field, which is awaited by id before any typing.
        activity.findViewById<KdsTags>(R.id.tipRateTagOther).performClick()
        server.awaitMain { activity.findViewById<View>(R.id.etTipRateOtherValue) != null }
        // The DONE editor action submits the typed 7.
        activity.findViewById<EditText>(R.id.etTipRateOtherValue).run { setText("7"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        server.awaitMain { activity.findViewById<View>(R.id.tipRateTagOther) != null }

        activity.window.decorView.layOutOnScreen()
        // The typed 7 appears as $7.00, and the dollar tags remain because the order total has not
        // changed.
        assertTrue(activity.window.decorView.shownTexts().toString(), "Tip amount: $7.00" in activity.window.decorView.shownTexts())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tip_rate_dollar_tags).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tip_rate_percent_tags).visibility)
    }

    @Test
    fun `an order placed without a tip shows no tags until it is in, then the $2 tag and its amount`() {
        val intent = TipRateActivity.buildIntent(RuntimeEnvironment.getApplication(), "456")
        val dollars = { activity: TipRateActivity -> activity.findViewById<View>(R.id.tip_rate_dollar_tags) }
        // The server answers once the lock on its answers is let go: first the screen before the order.
        val activity = synchronized(server.answers) {
            Robolectric.buildActivity(TipRateActivity::class.java, intent).setup().get().also {
                // One second of main-looper time lets the screen run its work before the order
                // comes in, so the hidden groups checked below reflect the screen before the
                // order.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                assertEquals(View.GONE, it.findViewById<View>(R.id.tip_rate_percent_tags).visibility)
                assertEquals(View.GONE, dollars(it).visibility)
            }
        }
        // The order's answer can only arrive after the synchronized block has let go of the lock.
        server.awaitMain { dollars(activity).visibility == View.VISIBLE }

        activity.window.decorView.layOutOnScreen()
        // Order 456 has an initialTip of 0.0, and here the screen selects the $2 tag and shows
        // $2.00.
        assertTrue(activity.window.decorView.shownTexts().toString(), "Tip amount: $2.00" in activity.window.decorView.shownTexts())
        assertTrue(activity.findViewById<KdsTags>(R.id.tipRateTagTwoDollar).isSelected)
    }

    @Test
    fun `an order whose tip time is over is told so, and an unknown order gets the error`() {
        // Each call opens the screen for the given order, waits for an AlertDialog to show, reads
        // its message and dismisses it. Dismissing it means the next call's isShowing wait cannot
        // match the old dialog.
        val message = { order: String ->
            val intent = TipRateActivity.buildIntent(RuntimeEnvironment.getApplication(), order)
            Robolectric.buildActivity(TipRateActivity::class.java, intent).setup()
            server.awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
                .also { ShadowDialog.getLatestDialog().dismiss() }
        }

        // 789 is answered with 410, while 999 is not among the rule's answers and gets the general
        // error message.
        assertEquals("Your time to finish this ran out. Start again.", message("789"))
        assertEquals("We couldn't save your tip and rating. Try again.", message("999"))
    }
}
