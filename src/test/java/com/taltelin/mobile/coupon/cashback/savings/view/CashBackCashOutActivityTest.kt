/*
 * Opens CashBackCashOutActivity under Robolectric with a server rule that answers the balance GET
 * with 30.0 and a redemption POST with a remaining balance, then drives the screens by view ids.
 * open keeps the ActivityController in a field so tests can later pause, restart or recreate that
 * same activity. typed and cashOutToPayPal build on open and wait for the $30.00 balance before
 * typing, because the amount checks depend on it. The PayPal tests branch on, or assert,
 * isNewCashOutFlowOn from the activity's view model, since the landing's buttons and the next
 * fragment differ by flow. What was sent is checked by reading server.requests.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.savings.common.view.viewholder.CashOutEditText
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Cash out of the cash back balance, opened as the coupons' navigation opens it: the landing
 * page offers PayPal, and choosing it goes on to the PayPal step of the flow in use; an amount
 * sent to a PayPal account is cashed out through the cash back service and the outcome shown; an
 * amount above the balance is refused with the reason.
 */
@RunWith(RobolectricTestRunner::class)
class CashBackCashOutActivityTest {

    /**
     * The balance of 30.0 bounds the amount: "4000" typed is $40.00 and over it, while "2500" is
     * $25.00 and within it.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /cashback/api/v1/balance" to (200 to """{"cashBackBalance":30.0}"""),
            "POST /cashback/api/v1/redemptions" to (200 to """{"remainingBalance":5.0}""")
        )
    )

    /**
     * Set by open; the lifecycle tests use it after a cash out to pause, restart or recreate the
     * same activity.
     */
    private lateinit var controller: ActivityController<CashBackCashOutActivity>

    private fun open(): CashBackCashOutActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CashBackCashOutActivity::class.java)
        controller = Robolectric.buildActivity(CashBackCashOutActivity::class.java, intent).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun cashOutsSent(): Int {
        val sent = { server.requests.count { it.startsWith("POST /cashback/api/v1/redemptions") } }
        // Waits for a second redemption POST, which gives a repeated cash out time to be sent
        // before the count is taken; the tests expect the count to stay at 1.
        server.awaitMain(3) { sent() > 1 }
        return sent()
    }

    /**
     * ViewModelProvider with this activity as owner returns the view model instance the activity
     * already holds, so the flow flag read here is the one the screen uses.
     */
    private fun CashBackCashOutActivity.isNewFlow() =
        ViewModelProvider(this, viewModelFactory).get(CashBackCashOutViewModel::class.java).isNewCashOutFlowOn()

    private fun CashBackCashOutActivity.shown() =
        supportFragmentManager.findFragmentById(R.id.cash_back_cash_out_content_container)

    @Test
    fun `choosing PayPal on the cash out landing goes on to the PayPal step`() {
        val activity = open()
        assertTrue(activity.shown() is CashBackCashOutFragment)

        val newFlow = activity.isNewFlow()
        // The PayPal entry differs by flow: a card in the new flow, a button in the old one.
        activity.findViewById<View>(if (newFlow) R.id.card_send_to_paypal_cl else R.id.send_to_pay_pal_btn).performClick()
        ShadowLooper.idleMainLooper()

        val shown = activity.shown()
        assertTrue(
            shown.toString(),
            if (newFlow) shown is CashOutPayPalAmountFragment else shown is CashOutPaypalFragment
        )
    }

    /** Sends 25.00 to the PayPal account a@b.example and returns the outcome's title and description. */
    private fun cashOutToPayPal(): Pair<String, String> {
        val activity = open()
        // Every later step uses the old flow's ids, so the new flow fails here instead of on a
        // missing view.
        assertEquals(false, activity.isNewFlow())
        val available = activity.findViewById<TextView>(R.id.avail_cash_out_bal_pay_pal_tv)
        // The balance arrives from the server, and until its text shows $30.00 the amount checks
        // would run against an unloaded balance.
        server.awaitMain { available.text.toString() == "$30.00" }
        assertEquals("$30.00", available.text.toString()) // the balance is loaded as the screen opens
        val payPal = activity.findViewById<View>(R.id.send_to_pay_pal_btn)
        // The stepper takes the amount as cents, so "2500" is $25.00.
        activity.findViewById<CashOutEditText>(R.id.cash_out_custom_stepper).text = "2500"
        assertTrue(payPal.isEnabled) // 25.00 is within the balance and enough for PayPal
        payPal.performClick()
        ShadowLooper.idleMainLooper()

        activity.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_input).setText("a@b.example")
        activity.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_confirm_input).setText("a@b.example")
        val confirm = activity.findViewById<View>(R.id.confirm_send_to_paypal_btn)
        ShadowLooper.idleMainLooper()
        assertTrue(confirm.isEnabled) // both entries name the same account
        // The tap goes to the button's inner kds_button_root_view rather than to the outer view.
        confirm.findViewById<View>(R.id.kds_button_root_view).performClick()
        // Yields a text only while its view is visible, so the wait below ends once the outcome
        // title is shown.
        val text = { id: Int -> activity.findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString() }
        server.awaitMain { text(R.id.cash_out_confirmation_title_tv) != null }
        assertTrue(activity.shown().toString(), activity.shown() is CashOutCompleteFragment)
        // The title is known to be shown after the wait; the !! on the description fails the test
        // if that text is hidden.
        return text(R.id.cash_out_confirmation_title_tv)!! to text(R.id.cash_out_confirmation_description_tv)!!
    }

    /** Opens cash out, waits for the PayPal balance ($30.00), types [amount] and lays the screen out. */
    private fun typed(amount: String) = open().apply {
        val available = findViewById<TextView>(R.id.avail_cash_out_bal_pay_pal_tv)
        server.awaitMain { available.text.toString() == "$30.00" }
        findViewById<CashOutEditText>(R.id.cash_out_custom_stepper).text = amount
        ShadowLooper.idleMainLooper()
        // Lays the window out so that the checks below on isShown, widths and drawn texts see a
        // laid-out screen.
        window.decorView.layOutOnScreen()
    }

    @Test
    fun `an amount above the cash back balance is refused with the reason`() {
        val activity = typed("4000")
        assertEquals(false, activity.isNewFlow())

        val banner = activity.findViewById<View>(R.id.cash_out_error_message)
        assertTrue(banner.isShown)
        assertTrue(banner.shownTexts().toString(), "That's more than your available cash back." in banner.shownTexts())
        assertFalse(activity.findViewById<View>(R.id.send_to_pay_pal_btn).isEnabled)
    }

    @Test
    fun `the amount typed shows in full as dollars and cents, and only so`() {
        val activity = typed("2500")

        val drawn = activity.findViewById<View>(R.id.cash_out_custom_stepper).all()
            .filter { it is TextView && it.isShown && it.width > 0 && it.alpha > 0f }
        // If the raw "2500" were drawn next to "$25.00", the joined text would be longer than
        // "$25.00".
        assertEquals("$25.00", drawn.joinToString("") { (it as TextView).text }) // not the typed "2500" too
    }

    @Test
    fun `an amount sent to PayPal is cashed out and the transfer shown`() {
        val outcome = cashOutToPayPal()

        assertEquals(
            listOf("""POST /cashback/api/v1/redemptions {"transferAmount":"USD 25.00","accountType":"PAYPAL","paypalId":"a@b.example"}"""),
            server.requests.filter { it.startsWith("POST") }
        )
        assertEquals("Transfer successful" to "You've transferred $25.00 to PayPal account a@b.example.", outcome)
    }

    @Test
    fun `emptying the repeated PayPal address turns the confirm button off again`() {
        val activity = typed("2500")
        activity.findViewById<View>(R.id.send_to_pay_pal_btn).performClick()
        ShadowLooper.idleMainLooper()
        val repeated = activity.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_confirm_input)
        activity.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_input).setText("a@b.example")
        repeated.setText("a@b.example")
        ShadowLooper.idleMainLooper()
        val confirm = activity.findViewById<View>(R.id.confirm_send_to_paypal_btn)
        assertTrue(confirm.isEnabled)

        repeated.setText("")
        ShadowLooper.idleMainLooper()

        assertFalse(confirm.isEnabled)
    }

    @Test
    fun `leaving the app and coming back after a cash out does not cash out again`() {
        cashOutToPayPal()
        // A full leave-and-return cycle on the same activity; if resuming sent the cash out again,
        // a second POST would be recorded.
        controller.pause().stop().restart().start().resume()

        assertEquals(1, cashOutsSent())
    }

    @Test
    fun `turning the device after a cash out does not cash out again`() {
        cashOutToPayPal()
        // Recreating from saved state must not send the redemption again either.
        controller.recreate()

        assertEquals(1, cashOutsSent())
    }

    @Test
    fun `an amount sent to the Shopper's Card is cashed out in dollars and cents`() {
        // "1120" typed as cents is $11.20, the amount the request must carry.
        val activity = typed("1120")
        // Both taps go to the inner kds_button_root_view of each button.
        activity.findViewById<View>(R.id.send_to_shoppers_card_btn).findViewById<View>(R.id.kds_button_root_view).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.confirm_send_to_shoppers_card_btn).findViewById<View>(R.id.kds_button_root_view).performClick()
        server.awaitMain { server.requests.any { it.startsWith("POST") } }

        assertTrue(activity.shown().toString(), activity.shown() is CashOutCompleteFragment)
        val sent = server.requests.single { it.startsWith("POST") }
        assertTrue(sent, sent.contains(""""transferAmount":"USD 11.20""""))
    }

    @Test
    fun `a cash out the service refuses shows why`() {
        // A 400 carrying this code is shown as the once-every-24-hours outcome.
        server.answers["POST /cashback/api/v1/redemptions"] = 400 to """{"code":"CASH_OUT_ALREADY_REDEEMED"}"""
        assertEquals(
            "You can cash out once every 24 hours." to "We're sorry, you can cash out only once every 24 hours.",
            cashOutToPayPal()
        )

        // A server error gives the generic texts instead; each cashOutToPayPal call opens a new
        // activity against the same server rule.
        server.answers["POST /cashback/api/v1/redemptions"] = 500 to "{}"
        assertEquals(
            "We couldn't load your cash back. Try again." to "We couldn't cash out to PayPal. Try again.",
            cashOutToPayPal()
        )
    }
}
