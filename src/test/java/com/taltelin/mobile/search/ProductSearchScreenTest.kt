/*
 * Exercises BaseSearchActivity and EspotSearchActivity against a server rule that answers the
 * discovery search with no products unless a test swaps in another answer. search() picks a store
 * and pickup preferences, opens the screen and sends a term from the keyboard. Tests then wait
 * with awaitMain on the recorded requests or on the cards that shown() reads from the results
 * list. The sort test also drives SortAndFilterActivity and hands its result back to the search
 * screen by hand.
 */
package com.taltelin.mobile.search

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.components.search.ProductSearchBarView
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.EspotSearchActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.host.storePickupPreferences
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.search.filter.SortAndFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Product search, opened from the home screen's search bar: a term typed and sent from the keyboard. */
@RunWith(RobolectricTestRunner::class)
class ProductSearchScreenTest {

    @get:Rule
    val server = StandInServer(mapOf(SEARCH to (200 to """{"data":{"products":[]}}""")))

    /**
     * Store and pickup preferences are set before the screen is built, so it starts with a store
     * to search at.
     */
    private fun search(term: String): BaseSearchActivity {
        selectPickupStore()
        storePickupPreferences()

        val intent = BaseSearchActivity.Args().intent(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(BaseSearchActivity::class.java, intent).setup().get()
        val bar = screen.findViewById<ProductSearchBarView>(R.id.searchView)
        bar.setText(term)
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return screen
    }

    private fun searches() = server.requests.filter { it.startsWith("GET $SEARCH") }

    @Test
    fun `a term sent from the keyboard is searched for at the active store`() {
        search("milk")
        server.awaitMain { searches().isNotEmpty() }

        val sent = searches().single()
        assertTrue(sent, sent.contains("query=milk"))
        // The request must carry the division and store numbers the test expects after
        // selectPickupStore.
        assertTrue(sent, sent.contains("014") && sent.contains("00943"))
    }

    @Test
    fun `offline the search says so and asks nothing`() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Capabilities from newInstance carry no transports or capabilities, so the active network
        // looks unable to reach the internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val screen = search("milk")
        // The condition never holds; the wait only gives a search the chance to go out before the
        // check that none did.
        server.awaitMain { false }

        assertEquals(screen.getString(R.string.trouble_connecting), ShadowToast.getTextOfLatestToast()?.toString())
        assertEquals(emptyList<String>(), searches())
    }

    /** The titles of the product cards the results list shows, in order. */
    private fun shown(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.search_results_view) ?: return emptyList()
        // A RecyclerView creates its item views only when laid out, so it is measured and placed
        // at a fixed 1080 by 4000 before its children are read; children without a card title are
        // skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.card_product_title)?.text?.toString() }
    }

    @Test
    fun `the products found are listed and a tapped one opens its details`() {
        server.answers["GET $SEARCH"] = 200 to found(MILK to "Whole Milk", OAT to "Oat Milk")
        val screen = search("milk")
        server.awaitMain { shown(screen).size == 2 }
        assertEquals(listOf("Whole Milk", "Oat Milk"), shown(screen))
        // The second card, Oat Milk, is tapped, so the details screen must receive OAT as its UPC.
        screen.findViewById<RecyclerView>(R.id.search_results_view).getChildAt(1)
            .findViewById<View>(R.id.carousel_view_container).performClick()
        val details = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ProductDetailFragmentActivity::class.java.name, details.intent.component!!.className)
        assertEquals(OAT, details.intent.getStringExtra("EXTRA_UPC"))
    }

    @Test
    fun `a sort chosen on the sort and filter screen searches again with it and shows the new order`() {
        server.answers["GET $SEARCH"] = 200 to found(MILK to "Whole Milk", OAT to "Oat Milk")
        val screen = search("milk")
        server.awaitMain { shown(screen).size == 2 }

        screen.findViewById<View>(R.id.search_sort_and_filter_container).performClick()
        val filter = shadowOf(screen).nextStartedActivityForResult
        val sorting = Robolectric.buildActivity(SortAndFilterActivity::class.java, filter.intent).setup().get()
        // Opening the sort screen is expected to send a second search; the answer is swapped only
        // after it, so that request still gets the first order.
        server.awaitMain { searches().size == 2 }
        server.answers["GET $SEARCH"] = 200 to found(OAT to "Oat Milk", MILK to "Whole Milk")
        val options = sorting.findViewById<RecyclerView>(R.id.recyclerView)
        // Measured with an unspecified size of 0 and laid out so the sort option rows exist to be
        // clicked.
        options.measure(0, 0)
        options.layout(0, 0, 1080, 4000)
        sorting.findViewById<View>(R.id.alphabetical).performClick()
        sorting.findViewById<View>(R.id.applyButton).performClick()
        // Robolectric does not pass one activity's result to another, so the sort screen's result
        // code and data are delivered to the search screen here.
        shadowOf(screen).receiveResult(filter.intent, shadowOf(sorting).resultCode, shadowOf(sorting).resultIntent)
        server.awaitMain { shown(screen) == listOf("Oat Milk", "Whole Milk") }

        assertTrue(searches().toString(), searches().last().contains("sort=name"))
        assertEquals(listOf("Oat Milk", "Whole Milk"), shown(screen))
    }

    @Test
    fun `an espot deep link whose search fails tells so on its screen`() {
        server.answers["GET $ESPOT"] = 500 to "{}"
        signIn()
        selectPickupStore()
        storePickupPreferences()
        val app = RuntimeEnvironment.getApplication()
        val intent = BaseSearchActivity.buildSearchDeepLinkIntent(app, "", mapOf("query" to "summer"), Intent())
        val screen = Robolectric.buildActivity(EspotSearchActivity::class.java, intent).setup().get()
        val message = screen.findViewById<TextView>(R.id.search_results_empty_message)
        server.awaitMain { message.isShown }

        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET $ESPOT") })
        // The message shown is the standard reason phrase of HTTP 500.
        assertEquals("Internal Server Error", message.text.toString())
    }

    private companion object {
        const val MILK = "0001111041700"
        const val OAT = "0001111041800"

        /**
         * Builds a search answer with one item per pair and a matching totalCount, e.g. found(MILK
         * to "Whole Milk") gives {"items":[{"upc":"0001111041700","title":"Whole
         * Milk"}],"metadata":{"totalCount":1}}.
         */
        fun found(vararg products: Pair<String, String>) =
            """{"items":[${products.joinToString(",") { """{"upc":"${it.first}","title":"${it.second}"}""" }}],"metadata":{"totalCount":${products.size}}}"""

        const val SEARCH = "/mobileproduct/api/v3/discovery/search"
        const val ESPOT = "/mobileproduct/api/v2/espot/search"
    }
}
