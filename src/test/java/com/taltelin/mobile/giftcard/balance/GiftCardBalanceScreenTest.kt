/*
 * Runs GiftCardBalanceActivity under Robolectric, with the server rule answering the balance POST.
 * checkBalance fills both fields and clicks the check button. The tests then wait for either the
 * balance container or the error dialog, and compare the requests the server recorded. One test
 * lays out the whole window to check that the toolbar sits above the form.
 */
package com.taltelin.mobile.giftcard.balance

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Gift cards: a card typed into the balance screen is checked with the server and its balance shown. */
@RunWith(RobolectricTestRunner::class)
class GiftCardBalanceScreenTest {

    /**
     * Answers with a 19-digit card and a 25.5 balance unless a test replaces the entry.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(BALANCE to (200 to """{"cardNumber":"1234567890123456789","balance":25.5}"""))
    )

    private fun checkBalance(): GiftCardBalanceActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            GiftCardBalanceActivity::class.java, Intent(app, GiftCardBalanceActivity::class.java)
        ).setup().get()
        // The number is typed in grouped form; the request must carry it without dashes.
        activity.findViewById<KdsGenericInput>(R.id.gift_card_number_field).setText("1234567890-123-456-789")
        activity.findViewById<KdsGenericInput>(R.id.gift_card_pin_field).setText("1234")
        val check = activity.findViewById<View>(R.id.check_balance_button)
        // Both fields have text, so the button must already be enabled before the click.
        assertTrue(check.isEnabled)
        check.performClick()
        return activity
    }

    @Test
    fun `a typed card's balance is fetched and shown`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = checkBalance()
        // The safe call treats a missing container as not yet shown.
        server.awaitMain { activity.findViewById<View>(R.id.balance_information_container)?.visibility == View.VISIBLE }

        // The recorded requests are compared whole, as method, path and body. This allows exactly
        // one request, with its dashes stripped.
        assertEquals(
            listOf("""POST /mobilegiftcard/api/v1/balance {"cardNumber":"1234567890123456789","pin":"1234"}"""),
            server.requests.toList()
        )
        // The 25.5 balance must appear with two decimals; only the "25.50" substring is checked.
        assertTrue(activity.findViewById<TextView>(R.id.balance_amount).text.contains("25.50"))
        // The number is shown grouped, as 1234567890-123-456-789, inside the balance_card_number
        // string.
        assertEquals(
            app.getString(R.string.balance_card_number, "1234567890-123-456-789"),
            activity.findViewById<TextView>(R.id.balance_card_number).text.toString()
        )
    }

    @Test
    fun `the form is titled in its bar, above the card's fields`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            GiftCardBalanceActivity::class.java, Intent(app, GiftCardBalanceActivity::class.java)
        ).setup().get()
        // Layout gives views real sizes and positions; without it the bar's height stays zero.
        activity.window.decorView.layOutOnScreen()

        val bar = activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
        assertEquals(app.getString(R.string.balance_title), (bar.getChildAt(0) as Toolbar).title)
        assertTrue(bar.height > 0)
        // The form's top at or below the bar's bottom means the fields are not drawn under the
        // bar.
        assertTrue(activity.findViewById<View>(R.id.content_container).top >= bar.bottom)
    }

    @Test
    fun `a card the server cannot check gives the balance error and no balance`() {
        // A 400 answer makes the check fail.
        server.answers[BALANCE] = 400 to "{}"
        val activity = checkBalance()
        // A lambda, so each call reads the fragment manager afresh while the test waits.
        val errorDialog = { activity.supportFragmentManager.findFragmentByTag("AlertDialogWithListener") }
        server.awaitMain { errorDialog() != null }

        // Exactly one request was made: the failure is not retried.
        assertEquals(1, server.requests.size)
        assertTrue(errorDialog() != null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The balance container stays GONE after the error.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.balance_information_container).visibility)
    }

    private companion object {
        const val BALANCE = "POST /mobilegiftcard/api/v1/balance"
    }
}
