/*
 * Opens my purchases on its recent items tab against a StandInServer answering the recent-items
 * endpoint. `openRecentItems` sets up the shopper, builds the activity and taps the tab. `list`
 * and `layOut` are polled together inside `awaitMain`, because rows exist only after a layout pass
 * once the answer has arrived. One test follows a product into the cart sync request. The other
 * swaps the server's answer between pages to check paging.
 */
package com.taltelin.mobile.recentitems

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.service.CartSyncHelper
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem
import com.taltelin.mobile.recentitems.view.RecentItemsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My purchases' recent items tab: the product bought lately is listed, and its add button puts it in the cart for the next sync. */
@RunWith(RobolectricTestRunner::class)
class RecentItemsScreenTest {

    /**
     * By default the endpoint answers one curbside product with the UPC below. The paging test
     * replaces this answer through `server.answers`.
     */
    @get:Rule
    val server = StandInServer(
        mapOf("GET $RECENT" to (200 to """{"items":[{"upc":"$UPC","title":"Whole Milk","fulfillmentOptions":["CURBSIDE"]}]}"""))
    )

    /**
     * The app's component graph gives the same preferences and content resolver the app uses, so
     * the cart helper built in the test shares the app's cart.
     */
    private val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()

    /** Opens my purchases as the app does, for a signed-in shopper with a pickup store, on its recent items tab. */
    private fun openRecentItems(): MyPurchasesActivity {
        // The pickup store and sign-in are set before the activity is built, so the screen starts
        // as it would for that shopper.
        selectPickupStore()
        signIn()
        val activity = Robolectric.buildActivity(
            MyPurchasesActivity::class.java, MyPurchasesActivity.buildIntent(graph.context())
        ).setup().get()
        (activity.findViewById<TabLayout>(R.id.tabs).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        return activity
    }

    /**
     * Returns null while the list is not yet in the view tree, so callers poll it instead of
     * asserting at once.
     */
    private fun MyPurchasesActivity.list() = window.decorView.all().firstOrNull { it.id == R.id.product_list } as RecyclerView?

    private fun MyPurchasesActivity.layOut() = window.decorView.run { measure(EXACT_W, EXACT_H); layout(0, 0, 1080, 1200) }

    @Test
    fun `the recent items tab lists the product bought lately and adds it to the cart`() {
        // The shopper's basket, as the cart service's answer leaves it.
        val basket = CartSyncHelper(graph.preferences(), graph.contentResolver())
        // The cache is set to an empty cart, so any new item found later comes from the add
        // button.
        basket.updateCartCache(CartSyncResponse("p-1", "b-1", "My cart", "e-1", emptyList()))
        val activity = openRecentItems()

        // Index 1 is the first product, because position 0 of the adapter is the advertisement
        // row, as the paging test asserts.
        fun row() = activity.list()?.getChildAt(1)
        server.awaitMain { activity.layOut(); row() != null }

        // The whole request list is the failure message. The first page is asked for from offset 0
        // with a count of 24.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET $RECENT?start=0&count=24") })
        assertTrue(row()!!.all().any { it is TextView && it.text.toString() == "Whole Milk" && it.isShown })

        row()!!.all().single { it.id == R.id.add_btn }.performClick()
        // Each new item becomes a UPC and quantity pair. The add button should produce exactly one
        // unit of the product.
        fun toSync() = basket.getCartSyncRequest("test").newItems.map { it.upc to it.quantity }
        server.awaitMain { toSync().isNotEmpty() }
        assertEquals(listOf(UPC to 1), toSync())
    }

    @Test
    fun `scrolling to the end of a full page appends the next page after the products shown`() {
        // Each number is zero-padded to 13 digits for its UPC, so 7 becomes "0000000000007" with
        // the title "P7".
        fun page(vararg upcs: Int) = 200 to upcs.joinToString(",", """{"items":[""", "]}") { """{"upc":"${"%013d".format(it)}","title":"P$it"}""" }
        // 24 products make a full page, which leaves paging on. With the advertisement row the
        // adapter reaches 25 items.
        server.answers["GET $RECENT"] = page(*(1..24).toList().toIntArray())
        val activity = openRecentItems()
        server.awaitMain { activity.layOut(); (activity.list()?.adapter?.itemCount ?: 0) == 25 }

        // The next answer is a single product. The scroll below goes far past the end, which makes
        // the list load more, and the count becomes 26.
        server.answers["GET $RECENT"] = page(25)
        activity.list()!!.scrollBy(0, 100_000)
        server.awaitMain { activity.layOut(); activity.list()!!.adapter!!.itemCount == 26 }

        // Only two recent-items requests are allowed, at offsets 0 and 24, so the second page
        // starts right after the 24 products shown.
        assertEquals(listOf("0", "24"), server.requests.filter { it.startsWith("GET $RECENT") }.map { it.substringAfter("start=").substringBefore("&") })
        val rows = (activity.list()!!.adapter as RecentItemsAdapter).items
        assertEquals(RecentItemsAdapterItem.Advertisement, rows.first())
        // The new product is appended after the first 24, in order, behind the single
        // advertisement row.
        assertEquals((1..25).map { "%013d".format(it) }, rows.drop(1).map { (it as RecentItemsAdapterItem.Product).product.upc })
    }

    private companion object {
        val EXACT_W = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val EXACT_H = View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY)
        const val RECENT = "/mobileproduct/api/v1/recent-items"
        const val UPC = "0001111041700"
    }
}
