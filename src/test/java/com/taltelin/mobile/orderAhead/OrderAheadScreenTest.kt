/*
 * Launches OrderAheadActivity with a plain intent under Robolectric. With no store selected, the
 * list's empty text says so, and clicking the header puts StoreDetailFragment into fl_container.
 * After selectPickupStore, the activity asks StandInServer for store 00943, whose only answer
 * gives Main St and its address, and both the header and the store screen show that data.
 */
package com.taltelin.mobile.orderAhead

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Ordering ahead, opened directly: with no store chosen yet, the home asks for one and its header
 * leads to the store; with one, its details are asked for and the store screen shows them.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAheadScreenTest {

    /**
     * The only answer is the details of store 00943.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /orderahead/v1/stores/00943" to (200 to """{"store":{"storeNumber":"00943","name":"Main St","address":"1 Main St",
                "city":"Town","state":"OH","zipCode":"45202"}}""")
        )
    )

    @Test
    fun `without a store the home asks to choose one and the header opens the store screen`() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OrderAheadActivity::class.java, Intent(app, OrderAheadActivity::class.java))
            .setup().get()
        // Runs posted main-looper work so that the empty state is set before it is read.
        ShadowLooper.idleMainLooper()

        val empty = activity.findViewById<TextView>(R.id.oh_list_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        // The empty view must show the no-store text.
        assertEquals(app.getString(R.string.order_ahead_no_store_selected), empty.text.toString())

        activity.findViewById<View>(R.id.oh_list_header).performClick()
        // Applies the header's fragment transaction at once, and the looper idle then runs
        // whatever it posted.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_container) is StoreDetailFragment)
    }

    @Test
    fun `opened directly with a store chosen it asks for the store's details and the header shows them`() {
        selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OrderAheadActivity::class.java, Intent(app, OrderAheadActivity::class.java))
            .setup().get()
        // Polls until the store-details request has gone out.
        server.awaitMain { server.requests.any { it.startsWith("GET /orderahead/v1/stores/00943") } }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /orderahead/v1/stores/00943") })

        val header = activity.findViewById<TextView>(R.id.oh_list_header)
        // The expected header is the home-store string formatted with the answered name.
        val ordering = app.getString(R.string.order_ahead_home_store, "Main St")
        server.awaitMain { header.text.toString() == ordering }
        assertEquals(ordering, header.text.toString())
        header.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The header click must have put the store screen into the container.
        val details = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as StoreDetailFragment
        val address = details.requireView().findViewById<TextView>(R.id.store_list_tv_pickup_loc_address)
        // The address is filled asynchronously from the same answer.
        server.awaitMain { address.text.isNotEmpty() }
        // Street, city, state and zip from the answer, joined as "street, city, state zip".
        assertEquals("1 Main St, Town, OH 45202", address.text.toString())
    }
}
