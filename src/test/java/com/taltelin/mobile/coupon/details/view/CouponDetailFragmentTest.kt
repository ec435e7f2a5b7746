/*
 * Covers two things: opening CouponActivity for coupon c1 against a server rule that serves that
 * single coupon, then waiting on the coupon_details_a view; and building a CouponDetailView
 * directly inside a bare AppCompatActivity, setting its properties in a chosen order and reading
 * child views' visibility or text. The touch test lays the window out and sends a down and an up
 * event at the middle of the "More Details" text, with the point computed from the TextView's
 * layout, so the tap goes through the text's own touch handling and not through performClick.
 */
package com.taltelin.mobile.coupon.details.view

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.digitalcoupons.domain.ServiceCouponId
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
import org.robolectric.shadows.ShadowLooper

/**
 * A coupon's details as the app opens them: shown again when the screen comes back to them, and
 * the more-details link of the requirements taken once per tap; the details view's link, actions
 * and legal code follow whatever order its properties are set in.
 */
@RunWith(RobolectricTestRunner::class)
class CouponDetailFragmentTest {

    /**
     * The far expiration date keeps the coupon current; ${'$'} puts a literal dollar sign into the
     * raw string.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilecoupons/api/v1/coupons" to (200 to """{"coupons":[{"id":"c1","title":"Save on bread",
                "description":"Any loaf","brandName":"Baker","categories":["Bakery"],"addedToCard":false,"type":"STANDARD",
                "taltelinId":"k1","value":1.0,"savings":1.0,"masterbrandTitle":"${'$'}1.00 off",
                "couponExpirationDate":"2099-12-31T00:00:00Z"}],"filterGroups":[]}""")
        )
    )

    @Test
    fun `the coupon is shown again when the screen comes back to its details`() {
        selectPickupStore()
        val intent = CouponActivity.buildForCoupon(RuntimeEnvironment.getApplication(), ServiceCouponId("c1"))
        val activity = Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()
        // A lambda, so the view is looked up again after the details are rebuilt.
        val details = { activity.findViewById<View>(R.id.coupon_details_a) }
        server.awaitMain { details()?.visibility == View.VISIBLE }
        val first = details()

        // Another screen over the details, then back: the details get a new view.
        activity.supportFragmentManager.beginTransaction().replace(R.id.coupon_container, Fragment()).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.popBackStack()
        // The identity check waits for a view object other than the first one, so the old view
        // still being visible cannot end the wait.
        server.awaitMain { details() !== first && details()?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, details()?.visibility)
    }

    @Test
    fun `a tap on the more details link runs the details listener once`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val details = CouponDetailView(activity)
        activity.setContentView(details)
        var taps = 0
        // Counts clicks on the whole view; the link tap must reach this listener exactly once.
        details.setOnClickListener { taps++ }
        details.requirementsText = "Buy 2"
        activity.window.decorView.layOutOnScreen()
        val text = details.findViewById<TextView>(R.id.coupon_detail_requirements_description)
        // One character into "More Details", so the offset falls inside the label rather than on
        // its edge.
        val offset = text.text.indexOf("More Details") + 1
        val line = text.layout.getLineForOffset(offset)
        // x is that character's horizontal position and y the middle of its line, both shifted by
        // the text's padding into view coordinates.
        val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset)
        val y = text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Each event is dispatched to the TextView and then recycled.
            MotionEvent.obtain(0, 0, it, x, y, 0).also { event -> text.dispatchTouchEvent(event); event.recycle() }
        }
        ShadowLooper.idleMainLooper()

        assertEquals(1, taps)
    }

    private fun detailView() = CouponDetailView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

    @Test
    fun `without requirements the text is the more details label alone`() {
        val details = detailView()
        // requirementsText is never set, so the text must hold the label alone.
        details.setOnClickListener {}

        assertEquals("More Details", details.findViewById<TextView>(R.id.coupon_detail_requirements_description).text.toString())
    }

    @Test
    fun `a disabled coupon shows no actions when its variant is set after`() {
        val details = detailView()
        // Enabled is turned off first, and the actions must stay hidden after the variant's setter
        // runs.
        details.isCouponEnabled = false
        details.isCouponVariantA = true

        assertEquals(View.GONE, details.findViewById<View>(R.id.coupon_actions).visibility)
    }

    @Test
    fun `a legal code set while collapsed shows once the details expand`() {
        val details = detailView()
        // Set before expanding, while the legal code is not yet meant to show.
        details.legalCode = "Limit one per household"
        details.isExpanded = true

        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.coupon_default_legal_code).visibility)
    }
}
