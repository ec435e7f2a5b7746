/*
 * Drives MyPurchasesActivity under Robolectric against canned HTTP answers from the StandInServer
 * rule, which are keyed by method and path. Each test first signs in and stores a pickup modality,
 * then builds the activity. The first test waits for the purchase list to fill, clicks its last
 * row, and waits for the activity-scoped details view model to reach Success. The second test
 * hands an order straight to the action view model and waits for a dialog message. Each wait goes
 * through server.awaitMain with a condition, and the assertions run after it returns.
 */
package com.taltelin.mobile.mypurchases

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.common.network.dto.OrderDetailsDTO
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsState
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment
import com.taltelin.mobile.ui.navigation.drawer.NavigationDrawerAdapter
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

/** My purchases: the signed-in customer's past purchases are loaded, and a receipt opens its details. */
@RunWith(RobolectricTestRunner::class)
class MyPurchasesScreenTest {

    /**
     * Keys are "METHOD path" strings and values are status-to-body pairs. The orders list is
     * empty, so the receipt r1 is the purchase the list can show. Its details route is the RECEIPT
     * constant, so the later prefix check is made against the same path that answered.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilepurchasehistory/api/v1/orders" to (200 to """{"orders":[]}"""),
            RECEIPT to (200 to """{"transactionId":"r1","transactionDate":"2026-12-01","divisionNumber":"014",
                "storeNumber":"00943","terminalNumber":"12","purchaseType":"IN_STORE","total":20.0,"subTotal":18.0,
                "serviceFee":0.0,"discountedServiceCharge":0.0,"totalSavings":2.0,"totalTax":0.0,"itemsCount":1,
                "storeDetails":{"address1":"1 Main St","address2":"Town"},"items":[{"upc":"0001","quantity":1.0,
                "pricePaid":18.0,"description":"Milk"}],"products":{}}"""),
            "GET /mobilepurchasehistory/api/v1/receipts" to (200 to """{"isLastPage":true,"receipts":[
                {"transactionId":"r1","transactionDate":"2026-12-01","divisionNumber":"014","storeNumber":"00943",
                 "terminalNumber":"12","purchaseType":"IN_STORE","total":20.0}]}""")
        )
    )

    /**
     * Takes the preferences manager from the application's component graph and signs in. It then
     * writes a PICKUP modality with destination location 01400943, so a store is already chosen
     * before any activity is built.
     */
    private fun signInWithPickupStore() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        val preferences = graph.taltelinContext().preferencesManager
        signIn()
        // The pickup store, as the modality service's answer leaves it in the preferences (receipts are read for it).
        ModalityPrefsParser(preferences).setModalityPrefsObject(JsonParser.parseString(
            """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m1"},
                "modalities":[{"id":"m1","modalityType":"PICKUP","destination":{"locationId":"01400943"}}]}}}"""
        ).asJsonObject)
    }

    /**
     * Collects every RecyclerView depth-first: the view itself first, then each child's subtree in
     * child order. A view that is not a ViewGroup adds nothing beyond itself.
     */
    private fun View.recyclers(): List<RecyclerView> = listOfNotNull(this as? RecyclerView) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).recyclers() } } ?: emptyList())

    @Test
    fun `a past purchase is listed and its receipt opens with its items`() {
        signInWithPickupStore()
        val activity = Robolectric.buildActivity(
            MyPurchasesActivity::class.java, MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        // The decor view covers the whole window, drawer included, which is why list() filters by
        // adapter type and size.
        val root = activity.window.decorView
        // The purchases, not the navigation drawer's entries.
        fun list() = root.recyclers().firstOrNull { it.adapter !is NavigationDrawerAdapter && (it.adapter?.itemCount ?: 0) > 2 }
        // The condition lays the window out before looking, so a list only qualifies once it has
        // been measured and its adapter holds more than two items.
        server.awaitMain { root.layOutOnScreen(); list() != null }
        val list = list()!!
        // Lays the list out again so a view holder exists at the last position.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
        // the !! would turn that into a failure.
        list.layOutOnScreen()

        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        // ViewModelProvider returns the instance already stored for this owner and class. The wait
        // below therefore only succeeds if the click loaded details into the activity-scoped
        // instance.
        val details = ViewModelProvider(activity, activity.viewModelFactory).get(MyPurchasesDetailsViewModel::class.java)
        server.awaitMain { details.state.value is MyPurchasesDetailsState.Success }

        // On failure, the message lists every recorded request. The prefix requires the RECEIPT
        // path followed by storeId 00943 and divisionId 014, the receipt's own storeNumber and
        // divisionNumber.
        assertTrue(server.requests.toList().toString(), server.requests.any { it.startsWith("$RECEIPT?storeId=00943&divisionId=014") })
        assertTrue(activity.supportFragmentManager.findFragmentByTag(MyPurchasesDetailsFragment.FRAGMENT_TAG) != null)
        val receipt = (details.state.value as MyPurchasesDetailsState.Success).details
        // 20.0 is the receipt's total, not its subTotal of 18.0; a delta of 0.0 demands exact
        // equality.
        assertEquals(20.0, receipt.orderSummary.grandTotal, 0.0)
        assertEquals(1, receipt.items.size)
    }

    @Test
    fun `changing an order whose store is not found shows the error and takes the loading message away`() {
        signInWithPickupStore()
        val activity = Robolectric.buildActivity(
            MyPurchasesActivity::class.java, MyPurchasesActivity.buildIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        // Builds a modifiable order for division 014 and store 00500 from JSON through Gson and
        // toPurchaseDetails, so no request is needed to get it.
        val order = Gson().fromJson(
            """{"orderSummary":{"orderNo":"A1","status":"In Progress","purchaseType":"Pickup","creationDate":"2024-03-01",
                "grandTotal":43.2},"modifiable":true,"divisionNumber":"014","storeNumber":"00500","banner":"bakersplus"}""",
            OrderDetailsDTO::class.java
        ).toPurchaseDetails()
        // The stand-in server knows no store 00500, so its lookup fails.
        ViewModelProvider(activity, activity.viewModelFactory).get(MyPurchasesActionViewModel::class.java)
            .takeAction(order, MyPurchasesAction.ModifyEnabled)

        // Reads the message text of every Robolectric dialog still showing. Dialogs without an
        // android.R.id.message TextView are dropped.
        fun shownMessages() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        server.awaitMain { activity.getString(R.string.generic_error_message) in shownMessages() }
        assertTrue(shownMessages().toString(), activity.getString(R.string.generic_error_message) in shownMessages())
        // The modify-this-order string is the loading message. Its absence shows that the progress
        // dialog was dismissed, not merely left under the error.
        assertFalse(shownMessages().toString(), activity.getString(R.string.my_purchases_action_modify_this_order) in shownMessages())
    }

    private companion object {
        /**
         * Path segments are r1's division, store, terminal, date and transaction id, in that
         * order.
         */
        const val RECEIPT = "GET /mobilepurchasehistory/api/v1/receipts/014/00943/12/2026-12-01/r1"
    }
}
