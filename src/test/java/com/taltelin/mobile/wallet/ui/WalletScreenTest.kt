/*
 * Drives the wallet and card management activities against the rule's server, whose preset answer
 * is a card list with one default card. Each test starts an activity from its intent builder, then
 * waits with server.awaitMain until the list adapter, the screen's shown texts or the content
 * fragment reach the expected state. It then checks rows, requests recorded in server.requests,
 * the password step before adding a card, and the swipe directions left on a row after a delete.
 * Tests that need other answers set server.answers before the activity starts.
 */
package com.taltelin.mobile.wallet.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardFragment
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardViewModel
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardViewModel.SelectCardViewWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wallet: the account menu's wallet and payment cards screens list the customer's cards from the server. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    /**
     * The one preset card is default and not expired, named "My Visa", with masked number 4242,
     * expiring 03/2029.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilecheckout/api/v1/cards/" to (200 to """{"addUrl":"https://add","editUrl":"https://edit","cards":[
                {"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":"03","cardExpirationYear":"2029",
                 "isDefault":true,"isExpired":false,"extendedDetails":{"name":"My Visa","type":"vs"},
                 "billingAddress":{"addressLine1":"1 Main St"}}]}""")
        )
    )

    @Test
    fun `the wallet lists the customer's cards`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WalletActivity::class.java, WalletActivity.toListCard(app))
            .setup().get()
        val cards = activity.findViewById<RecyclerView>(R.id.cards_recycler_view)
        server.awaitMain { cards.adapter?.itemCount ?: 0 > 0 }

        // Opening the activity must load the card list exactly once.
        assertEquals(1, server.requests.count { it.startsWith("GET /mobilecheckout/api/v1/cards/") })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cards_list_group).visibility)
        // The recycler is never laid out by a real window here, so it is measured and laid out at
        // a fixed 1080 by 1920. Without this step no view holder is bound and
        // findViewHolderForAdapterPosition returns null.
        cards.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        cards.layout(0, 0, 1080, 1920)
        val row = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("My Visa", row.findViewById<TextView>(R.id.payment_card_name).text.toString())
        // The digits need only appear in the text, not make up all of it.
        assertTrue(row.findViewById<TextView>(R.id.payment_card_last_4_digits).text.contains("4242"))
    }

    @Test
    fun `the payment cards screen lists each card with its number, expiry and the preferred mark`() {
        val app = RuntimeEnvironment.getApplication()
        val intent = CardManagementActivity.Args.toListCards(displayShowQrCode = true, showReload = true, showRemove = true).intent(app)
        val activity = Robolectric.buildActivity(CardManagementActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        // The decor view is laid out again on each check, so rows bound after the load reach
        // shownTexts.
        server.awaitMain { "My Visa" in screen.apply { layOutOnScreen() }.shownTexts() }

        // dropWhile skips everything before the card name, and take(3) keeps the name and the two
        // texts after it in screen order. If the name is missing the list is shorter and the
        // equals fails with the texts shown.
        val card = screen.shownTexts().dropWhile { it != "My Visa" }.take(3)
        assertEquals(listOf("My Visa", "•••• 4242", "Exp. 03/2029"), card)
        assertTrue(screen.findViewById<View>(R.id.payment_card_preferred).isShown)
    }

    @Test
    fun `adding a card asks for the password again, then goes on to the add card page`() {
        // The token answer is added before the activity starts, so the password sign-in gets an
        // answer.
        server.answers["POST /v1/connect/oauth2/token"] = 200 to """{"access_token":"at-1","refresh_token":"rt-1","expires_in":1800}"""
        val intent = CardManagementActivity.Args.toAddCard().intent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CardManagementActivity::class.java, intent).setup().get()
        activity.findViewById<KdsPasswordInput>(R.id.wallet_login_password_field).text = "s3cret"
        activity.findViewById<Button>(R.id.wallet_login_sign_in_button).performClick()
        // A lambda, so each call reads whichever fragment is in the container at that moment.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.content_container) }
        server.awaitMain { content() is AddEditCardFragment }

        assertTrue(content().toString(), content() is AddEditCardFragment)
        // The password typed into the field must be sent in the token request body.
        assertTrue(server.requests.single { it.startsWith("POST /v1/connect/oauth2/token") }.contains("password=s3cret"))
    }

    @Test
    fun `after a card above an ACH card is deleted, the ACH card can still only be swiped to edit`() {
        // Replaces the preset answer with two cards: a default "vs" card first and a "KA" card
        // second, the one the test's name calls the ACH card.
        server.answers["GET /mobilecheckout/api/v1/cards/"] = 200 to """{"cards":[
            {"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":"03","cardExpirationYear":"2029","isDefault":true,
             "isExpired":false,"extendedDetails":{"name":"My Visa","type":"vs"},"billingAddress":{"addressLine1":"1 Main St"}},
            {"id":"c-2","maskedCardNumber":"1111","cardExpirationMonth":"03","cardExpirationYear":"2029","isDefault":false,
             "isExpired":false,"extendedDetails":{"name":"Debit","type":"KA"},"billingAddress":{"addressLine1":"1 Main St"}}]}"""
        val intent = WalletActivity.toSelectCard(RuntimeEnvironment.getApplication(), null, false, true)
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        val cards = activity.findViewById<RecyclerView>(R.id.select_card_recycler_view)
        server.awaitMain { cards.adapter?.itemCount == 2 }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SelectCardFragment>().single()
        // With the same owner and class, ViewModelProvider returns the instance the fragment
        // already uses, so setting its live data drives the screen.
        val model = ViewModelProvider(fragment, fragment.viewModelFactory)[SelectCardViewModel::class.java]

        // The visa card's delete went through: its row goes and the ACH card moves up to the first row.
        (model.selectCardView as MutableLiveData<SelectCardViewWrapper>).value = SelectCardViewWrapper.ShowDeleteSnackBar(0)
        // Lays the screen out so the recycler rebinds its rows after the delete and position 0
        // holds the second card.
        activity.window.decorView.layOutOnScreen()

        // swipeCallback is a delegated property, so its backing field has the $delegate suffix and
        // holds the Lazy. Reading value gives the callback the fragment uses.
        val swipe = SelectCardFragment::class.java.getDeclaredField("swipeCallback\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<*>
        // Asks the callback for the first row's directions after the delete. END alone means that
        // row may be swiped toward the end only.
        val dirs = (swipe.value as PaymentCardSwipeCallback).getSwipeDirs(cards, cards.findViewHolderForAdapterPosition(0)!!)
        assertEquals(ItemTouchHelper.END, dirs)
    }
}
