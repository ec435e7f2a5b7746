/*
 * Drives CouponFilterAndSortActivity both on its own and when started from CouponActivity, with a
 * StandInServer serving a JSON coupon list built by coupon. The screen's choices reach the coupon
 * list only through stored preferences. The list tests therefore set preferences, open the list,
 * pause it behind the filter screen, apply a choice, then resume the list and wait for its titles
 * to reload. RecyclerViews are measured and laid out by hand so their rows exist to read or click.
 * The other tests check the toolbar title, the My Coupons reset and the pickup-and-delivery
 * checkbox against the preferences.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.LegacyCouponPreferences
import com.taltelin.mobile.coupon.tab.view.AllCouponsListFragment
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Filtering and sorting coupons, opened as the coupon lists open it: a sort chosen for All
 * Coupons orders the list the shopper returns to; a category chosen there, counted once however
 * often the coupons load, leaves its coupons only; resetting from My Coupons stores the default
 * sort for My Coupons only, and returns to the list with a result; with no pickup-and-delivery
 * choice stored, the screen shows and keeps the one All Coupons reads.
 */
@RunWith(RobolectricTestRunner::class)
class CouponFilterAndSortActivityTest {

    /**
     * One coupon as JSON: value drives the Value sort, rank drives the default order, and choice
     * is the filter group it counts toward.
     */
    private fun coupon(id: String, title: String, value: Double, rank: Int, choice: String = "bakery") = """{"id":"$id","title":"$title",
        "brandName":"Baker","categories":["Bakery"],"addedToCard":false,"type":"STANDARD","taltelinId":"k$id",
        "value":$value,"relevanceRank":$rank,"couponExpirationDate":"2099-12-31T00:00:00Z","filterGroups":["$choice"]}"""

    /**
     * Answers the coupon request with Bread (value 1, rank 1) and Milk (value 5, rank 2) and no
     * filter groups; the category test replaces this answer.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilecoupons/api/v1/coupons" to (200 to """{"coupons":[${coupon("c1", "Bread", 1.0, 1)},
                ${coupon("c2", "Milk", 5.0, 2)}],"filterGroups":[]}""")
        )
    )

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test application doubles as the TaltelinContext whose preferences the coupon screens
     * read and write.
     */
    private val context = app as TaltelinContext

    /**
     * Idles the main looper once after setup, so that work posted during creation has run before
     * the test reads the screen.
     */
    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(CouponFilterAndSortActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Lays the list out at 1080 by 4000 pixels so that its rows get child views; only rows laid
     * out this way are returned, in their on-screen order.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Opens the coupons (All Coupons) and returns them with a reader of the titles listed. */
    private fun openCoupons(): Pair<ActivityController<CouponActivity>, () -> List<String>> {
        // The coupon container holds the tabs fragment, whose child fragments hold exactly one All
        // Coupons list.
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup()
        val tabs = coupons.get().supportFragmentManager.findFragmentById(R.id.coupon_container)!!
        val list = tabs.childFragmentManager.fragments.filterIsInstance<AllCouponsListFragment>().single().requireView()
        val titles = {
            list.findViewById<RecyclerView>(R.id.coupons_list_recycler).rows()
                .mapNotNull { it.findViewById<TextView>(R.id.coupon_text)?.text?.toString() }
        }
        return coupons to titles
    }

    /** Opens the filter and sort screen from the list's button, the list paused behind it. */
    private fun openFilter(coupons: ActivityController<CouponActivity>): Activity {
        // The list starts the filter screen for a result, and Robolectric does not launch it, so
        // the test takes that intent, checks its target and opens the screen itself.
        coupons.get().findViewById<View>(R.id.coupon_filter_and_sort).performClick()
        server.awaitMain { shadowOf(coupons.get()).peekNextStartedActivityForResult() != null }
        val started = shadowOf(coupons.get()).nextStartedActivityForResult.intent
        assertEquals(CouponFilterAndSortActivity::class.java.name, started.component!!.className)
        // Pausing the list here lets the resume after applying stand for the shopper returning to
        // it.
        coupons.pause()
        return open(started)
    }

    @Test
    fun `a sort chosen for All Coupons orders the coupons the shopper returns to`() {
        // Sort 0 lists by rank here: Bread (rank 1) before Milk (rank 2).
        LegacyCouponPreferences.setSortPreference(context, 0)
        selectPickupStore()
        val (coupons, titles) = openCoupons()
        server.awaitMain { titles().size == 2 }
        assertEquals(listOf("Bread", "Milk"), titles())

        val filter = openFilter(coupons)
        // The first row of the filters list is the header that holds the sort options, and its
        // third row is the Value sort.
        val header = filter.findViewById<RecyclerView>(R.id.filters).rows().first()
        header.findViewById<RecyclerView>(R.id.sortByList).rows()[2].performClick() // "Value"
        filter.findViewById<View>(R.id.applyButton).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(filter.isFinishing)

        // After resuming, the list reloads ordered by value, Milk (5) before Bread (1).
        coupons.resume()
        server.awaitMain { titles() == listOf("Milk", "Bread") }
        assertEquals(listOf("Milk", "Bread"), titles())
    }

    @Test
    fun `a category chosen for All Coupons is counted once and leaves its coupons only`() {
        // Three coupons: Bread in bakery, Milk and Yogurt in dairy, plus a Categories group that
        // offers both.
        server.answers["GET /mobilecoupons/api/v1/coupons"] = 200 to """{"coupons":[${coupon("c1", "Bread", 1.0, 1)},
            ${coupon("c2", "Milk", 5.0, 2, "dairy")},${coupon("c3", "Yogurt", 2.0, 3, "dairy")}],
            "filterGroups":[{"id":"categories","name":"Categories","subCategories":[{"id":"bakery","name":"Bakery"},
            {"id":"dairy","name":"Dairy"}]}]}"""
        LegacyCouponPreferences.setSortPreference(context, 0)
        selectPickupStore()
        // Opening and destroying the list twice more makes the coupons load three times in all, so
        // a count that added up across loads would show 6 for Dairy instead of 2.
        repeat(2) { // the coupons load anew each time the list opens
            val (first, titles) = openCoupons()
            server.awaitMain { titles().size == 3 }
            first.pause().stop().destroy()
        }
        val (coupons, titles) = openCoupons()
        server.awaitMain { titles().size == 3 }
        // At least three loads must have reached the server before the filter screen opens.
        assertTrue(server.requests.count { it.startsWith("GET /mobilecoupons/api/v1/coupons") } >= 3)

        val filter = openFilter(coupons)
        val rows = { filter.findViewById<RecyclerView>(R.id.filters).rows() }
        fun row(name: String) = rows().first { it.findViewById<TextView>(R.id.categoryName)?.text == name }
        // Tapping the Categories name expands the group so that its Bakery and Dairy rows get laid
        // out.
        row("Categories").findViewById<View>(R.id.categoryName).performClick()
        // Dairy counts Milk and Yogurt once each, despite the repeated loads.
        assertEquals("2", row("Dairy").findViewById<TextView>(R.id.categoryCount).text.toString())
        row("Dairy").findViewById<View>(R.id.categoryContainer).performClick()
        filter.findViewById<View>(R.id.applyButton).performClick()
        ShadowLooper.idleMainLooper()

        coupons.resume()
        server.awaitMain { titles().size == 2 }
        // Only the dairy coupons remain, in rank order 2 then 3.
        assertEquals(listOf("Milk", "Yogurt"), titles())
    }

    @Test
    fun `the screen's title shows in its bar`() {
        val activity = open(CouponFilterAndSortActivity.buildIntentForMyCoupons(app))

        assertEquals(activity.getString(R.string.coupon_filter_and_sort), activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun `resetting the filters of My Coupons stores the default sort for My Coupons and returns`() {
        // Both sorts start at 2, so the reset's effect on each can be told apart.
        LegacyCouponPreferences.setSortPreference(context, 2)
        LegacyCouponPreferences.setSortPreferenceForMyCoupons(context, 2)

        val activity = open(CouponFilterAndSortActivity.buildIntentForMyCoupons(app))
        // The My Coupons intent records in the preferences that the screen was opened from My
        // Coupons.
        assertTrue(LegacyCouponPreferences.isFromMyCoupons(context))

        activity.findViewById<android.view.View>(R.id.resetButton).performClick()
        ShadowLooper.idleMainLooper()

        // Only the My Coupons sort goes back to 0 while the All Coupons sort stays at 2, and the
        // screen finishes with RESULT_OK.
        assertEquals(0, LegacyCouponPreferences.getCouponSortPreferenceForMyCoupons(context))
        assertEquals(2, LegacyCouponPreferences.getCouponSortPreference(context))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `with no pickup and delivery choice stored, the screen shows and keeps the one All Coupons reads`() {
        // With the stored choice removed, the list's reader falls back to its default, which is
        // captured as before.
        context.preferencesManager.remove(LegacyCouponPreferences.KEY_CLICKLIST_FILTER_TOGGLE)
        val listReads = { CouponPreferences(context.preferencesManager).allCouponsPickupAndDeliveryToggle }
        val before = listReads()

        val filter = open(CouponFilterAndSortActivity.buildIntentForAllCoupons(app))
        // The second filter row holds the pickup-and-delivery checkbox, which must show the same
        // state the list reads.
        val waysToShop = filter.findViewById<RecyclerView>(R.id.filters).rows()[1]
        assertEquals(before, waysToShop.findViewById<CheckBox>(R.id.filter_checkbox).isChecked)
        filter.findViewById<View>(R.id.applyButton).performClick()
        ShadowLooper.idleMainLooper()

        // Applying without touching the checkbox must leave the list reading the same value as
        // before.
        assertEquals(before, listReads())
    }
}
