/*
 * Opens CouponActivity for a guest after selectPickupStore, with the coupons call answered by
 * empty lists. It finds the Cart entry among the navigation RecyclerView's children by its title,
 * waits until that entry's badge is visible, and then checks that the badge reads 0 and that the
 * title stays visible.
 */
package com.taltelin.mobile.ui.navigation.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bottom navigation of a screen that has it (the coupons), for a guest with a store. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    @get:Rule
    val server = StandInServer(mapOf("GET /mobilecoupons/api/v1/coupons" to (200 to """{"coupons":[],"filterGroups":[]}""")))

    @Test
    fun `the cart entry shows its title under its count badge`() {
        selectPickupStore()
        val activity = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(RuntimeEnvironment.getApplication())).setup().get()
        // Because this is a lambda, each call lays the view out again and searches the current
        // children. It returns null while the list is missing or has no Cart row, which the wait's
        // safe calls allow for.
        val cart = {
            activity.window.decorView.layOutOnScreen()
            val nav = activity.findViewById<RecyclerView>(R.id.bottom_nav_recycler_view)
            (0 until (nav?.childCount ?: 0)).map { nav.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.bottom_nav_title).text == "Cart" }
        }
        server.awaitMain { cart()?.findViewById<View>(R.id.bottom_navigation_badge)?.visibility == View.VISIBLE }

        // A guest's empty cart shows the count 0 instead of hiding the badge.
        assertEquals("0", cart()!!.findViewById<TextView>(R.id.bottom_navigation_badge).text.toString())
        assertEquals(View.VISIBLE, cart()!!.findViewById<View>(R.id.bottom_nav_title).visibility)
    }
}
