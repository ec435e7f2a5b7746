package com.taltelin.mobile.digitalcoupons.refinement.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Filtering and sorting coupons, opened as the coupon lists open it: a sort chosen for All
 * Coupons orders the list the shopper returns to; resetting from My Coupons stores the default
 * sort for My Coupons only, and returns to the list with a result.
 */
@RunWith(RobolectricTestRunner::class)
class CouponFilterAndSortActivityTest {

    private fun coupon(id: String, title: String, value: Double, rank: Int) = """{"id":"$id","title":"$title",
        "brandName":"Baker","categories":["Bakery"],"addedToCard":false,"type":"STANDARD","taltelinId":"k$id",
        "value":$value,"relevanceRank":$rank,"couponExpirationDate":"2099-12-31T00:00:00Z"}"""

    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilecoupons/api/v1/coupons" to (200 to """{"coupons":[${coupon("c1", "Bread", 1.0, 1)},
                ${coupon("c2", "Milk", 5.0, 2)}],"filterGroups":[]}""")
        )
    )

    private val app = RuntimeEnvironment.getApplication()
    private val context = app as TaltelinContext

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(CouponFilterAndSortActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun `a sort chosen for All Coupons orders the coupons the shopper returns to`() {
        LegacyCouponPreferences.setSortPreference(context, 0)
        selectPickupStore()
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup()
        val tabs = coupons.get().supportFragmentManager.findFragmentById(R.id.coupon_container)!!
        val list = tabs.childFragmentManager.fragments.filterIsInstance<AllCouponsListFragment>().single().requireView()
        val titles = {
            list.findViewById<RecyclerView>(R.id.coupons_list_recycler).rows()
                .mapNotNull { it.findViewById<TextView>(R.id.coupon_text)?.text?.toString() }
        }
        server.awaitMain { titles().size == 2 }
        assertEquals(listOf("Bread", "Milk"), titles())

        list.findViewById<View>(R.id.coupon_filter_and_sort).performClick()
        server.awaitMain { shadowOf(coupons.get()).peekNextStartedActivityForResult() != null }
        val started = shadowOf(coupons.get()).nextStartedActivityForResult.intent
        assertEquals(CouponFilterAndSortActivity::class.java.name, started.component!!.className)
        coupons.pause()
        val filter = open(started)
        val header = filter.findViewById<RecyclerView>(R.id.filters).rows().first()
        header.findViewById<RecyclerView>(R.id.sortByList).rows()[2].performClick() // "Value"
        filter.findViewById<View>(R.id.applyButton).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(filter.isFinishing)

        coupons.resume()
        server.awaitMain { titles() == listOf("Milk", "Bread") }
        assertEquals(listOf("Milk", "Bread"), titles())
    }

    @Test
    fun `resetting the filters of My Coupons stores the default sort for My Coupons and returns`() {
        LegacyCouponPreferences.setSortPreference(context, 2)
        LegacyCouponPreferences.setSortPreferenceForMyCoupons(context, 2)

        val activity = open(CouponFilterAndSortActivity.buildIntentForMyCoupons(app))
        assertTrue(LegacyCouponPreferences.isFromMyCoupons(context))

        activity.findViewById<android.view.View>(R.id.resetButton).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(0, LegacyCouponPreferences.getCouponSortPreferenceForMyCoupons(context))
        assertEquals(2, LegacyCouponPreferences.getCouponSortPreference(context))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
