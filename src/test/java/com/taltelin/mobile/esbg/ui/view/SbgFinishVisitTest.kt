/*
 * Runs the end of a Scan, Bag, Go visit under Robolectric: the payment choice sheet on the home,
 * the checkout screen paying with a saved card, and the lane transfer screen with its
 * confirmation. Before each test, inStore signs a shopper in, makes the selected pickup store the
 * in-store modality and starts a session. The tests build their request paths from that session
 * id, so answers keyed on it can only be set up after inStore has run. Tests wait with awaitMain
 * for a screen state, then check the server's recorded requests and the texts shown; signOut
 * clears the profile afterwards.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.scan.ScanScreenTest
import kotlinx.coroutines.runBlocking
import me.dm7.barcodescanner.zbar.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Finishing a Scan, Bag, Go visit: the choice of how to pay, paying in the app for the receipt,
 * and handing the bag over to a self-checkout lane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ScanScreenTest.ShadowZBarScannerView::class, ScanScreenTest.ShadowImageScanner::class],
    instrumentedPackages = ["me.dm7.barcodescanner.zbar", "net.sourceforge.zbar"]
)
class SbgFinishVisitTest {

    /**
     * Only the store's config is answered here; each test adds the answers for the calls it
     * expects.
     */
    @get:Rule
    val server = StandInServer(
        mapOf("GET /mobilestorelocator/api/instore/v2/config/014/00943" to (200 to """{"esbgOpen":true,"storeHasESBG":true}"""))
    )

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The getter fetches the component graph from the application on each use.
     */
    private val graph get() = (app as HasApplicationComponent).getAppComponent()
    /**
     * This is set in inStore; reading it before then throws, because it is lateinit.
     */
    private lateinit var session: String

    /** A signed-in shopper with a card, in store 00943 with its visit's session started. */
    @Before
    fun inStore() {
        CustomerProfileRepository.getInstance(app).insert(
            CustomerProfileEntity(0, true, "pat@example.com", "u-1", "4000000000001", "Pat", null, null, null, null, null, null, null, true, null, null, null, null, null)
        )
        val inStore = selectPickupStore().copy(modalityType = ModalityType.IN_STORE)
        runBlocking { graph.taltelinContext().getComponent(UserModalityManager::class.java).setActiveModality(inStore, false) }
        // The id returned here is placed into the pay-now, final-price and lane transfer paths.
        session = SbgCurrentSessionPreferences(graph.preferences()).startNewSession()
    }

    @After
    fun signOut() = CustomerProfileRepository.getInstance(app).deleteAll()

    /**
     * This fails with a NullPointerException if no shown TextView carries exactly this text, and
     * with a cast error if no ancestor up to the root is clickable.
     */
    private fun View.clickText(text: String) {
        // The search is depth first and checks a group's children before the group itself,
        // returning the first shown TextView whose text equals the given one.
        fun find(v: View): View? = (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            ?: v.takeIf { it is TextView && it.isShown && it.text == text }
        var target = find(this)!!
        // The label itself may not be clickable, so the search climbs to the nearest clickable
        // ancestor and clicks that.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    @Test
    fun `continuing on the self-checkout path of the payment choice opens the lane scan`() {
        SbgCurrentSessionPreferences(graph.preferences()).apply { setOnBoardingSeen(); setTermsAndConditionsAccepted() }
        val home = Robolectric.buildActivity(EnhancedSbgHomeActivity::class.java, EnhancedSbgHomeActivity.newInstance(app)).setup().get()
        fun dialog() = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
        server.awaitMain { dialog() != null }
        // Two rounds clear the dialogs the home opens: an AlertDialog is accepted with its
        // positive button, and any other dialog is dismissed.
        repeat(2) {
            dialog()?.let { (it as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick() ?: it.dismiss() }
            server.awaitMain(1) { false }
        }
        // The bag's check-out confirmation hands over to the home's model.
        ViewModelProvider(home, home.viewModelFactory)[SbgHomeViewModel::class.java].onCheckoutClick()
        // The payment choice is awaited as a bottom sheet dialog.
        server.awaitMain { dialog() is BottomSheetDialog }

        val sheet = dialog()!!.window!!.decorView
        val proceed = sheet.findViewById<View>(R.id.continue_payment)
        val at = IntArray(2).also { proceed.getLocationInWindow(it) }
        // The button's bottom edge in the window must not pass the sheet's height. For example, a
        // top of 600 with a height of 48 ends at 648 and needs a sheet at least 648 high.
        assertTrue("Continue ends at ${at[1] + proceed.height} of ${sheet.height}", at[1] + proceed.height <= sheet.height)
        sheet.clickText(app.getString(R.string.sbg_payment_path_button_text))
        ShadowLooper.idleMainLooper()
        // Choosing the self-checkout path starts the lane transfer activity.
        assertEquals(SbgTransferToScoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun `paying for the bag with the default card shows the receipt of the payment`() {
        // There is one saved card, marked as default. The final price total is 12.25, and pay-now
        // returns transaction 0042 at terminal 7.
        server.answers.putAll(
            mapOf(
                "GET /mobilecheckout/api/v1/cards/" to (200 to """{"addUrl":"https://add","editUrl":"https://edit","cards":[
                    {"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":3,"cardExpirationYear":2029,"isDefault":true,
                     "extendedDetails":{"name":"My Visa","type":"vs"},"billingAddress":{"addressLine1":"1 Main St"}}]}"""),
                "POST /instore/pos/v1/sessions/$session/final-price" to (200 to """{"subTotal":12.50,"totalDiscounts":1.00,"taxAmount":0.75,"totalOrderAmount":12.25}"""),
                "POST /instore/pos/v1/sessions/$session/pay-now" to (200 to """{"payNowId":"pn-1","transactionNumber":"0042","terminal":"7","totalOrderAmount":"12.25"}""")
            )
        )
        val checkout = Robolectric.buildActivity(SbgCheckoutActivity::class.java).setup().get()
        val screen = checkout.window.decorView
        // The wait lasts until the final-price total is shown and the pay button is enabled, so
        // the click at 505 is not lost on a disabled button.
        server.awaitMain { screen.layOutOnScreen(); "$12.25" in screen.shownTexts() && checkout.findViewById<View>(R.id.sbg_btn_pay).isEnabled }

        screen.clickText(app.getString(R.string.sbg_pay_button))
        // The transaction number in the text comes from the pay-now answer.
        server.awaitMain { "Transaction: 0042" in screen.apply { layOutOnScreen() }.shownTexts() }

        // The recorded pay-now request must carry the default card's id in its body.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /instore/pos/v1/sessions/$session/pay-now") && "\"cardId\":\"c-1\"" in it })
        // The card line joins the card's extendedDetails name with its maskedCardNumber.
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("$12.25", "My Visa 4242", "Terminal: 7")))
    }

    @Test
    fun `a self-checkout lane's scanned code takes the bag and the transfer confirmation follows`() {
        // Lane 12 in the path is the value the scan at 517 supplies.
        server.answers["POST /instore/pos/v1/sessions/$session/lanes/12/transfer"] = 200 to "{}"
        val transfer = Robolectric.buildActivity(SbgTransferToScoActivity::class.java, SbgTransferToScoActivity.newInstance(app)).setup().get()

        // The scanned contents are used as the lane number in the transfer request.
        transfer.onScanResult(Result().apply { contents = "12" })
        var next: Intent? = null
        // Reading a started activity removes it from the queue, so the confirmation intent is kept
        // in next once found, and later passes skip the search.
        server.awaitMain {
            next = next ?: generateSequence { shadowOf(transfer).nextStartedActivity }
                .firstOrNull { it.component?.className == SbgTransferToScoConfirmationActivity::class.java.name }
            next != null
        }
        // The confirmation screen is built from the exact intent the transfer screen started it
        // with.
        val confirmation = Robolectric.buildActivity(SbgTransferToScoConfirmationActivity::class.java, next).setup().get()

        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /instore/pos/v1/sessions/$session/lanes/12/transfer") })
        val shown = confirmation.window.decorView.apply { layOutOnScreen() }.shownTexts()
        // The confirmation shows the success message and the way back to the store.
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.sco_transfer_success_message), app.getString(R.string.sbg_sco_back_to_store))))
    }
}
