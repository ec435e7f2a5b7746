package com.taltelin.mobile.tiprate

import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.tiprate.view.TipRateActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Tipping a delivered order, from the screen the tip link opens: the order is loaded from the
 * (stand-in) server, and its total decides which tip tags show.
 */
@RunWith(RobolectricTestRunner::class)
class TipRateScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /tiprate/v1/orders/123" to (200 to """{"fulfillmentId":"F1","totalBeforeTip":55.0,"initialTip":5.0,"maximumTip":20.0,
                    "items":[{"upc":"0001","imageUrl":"","description":"Milk","customerFacingSize":"1 gal",
                    "quantity":1,"isSubstitution":false,"originalUpc":null}]}""")
        )
    )

    @Test
    fun `the order to tip is loaded and an order over 40 offers dollar tips`() {
        val intent = TipRateActivity.buildIntent(RuntimeEnvironment.getApplication(), "123")
        val activity = Robolectric.buildActivity(TipRateActivity::class.java, intent).setup().get()

        val dollarTags = activity.findViewById<View>(R.id.tip_rate_dollar_tags)
        val percentTags = activity.findViewById<View>(R.id.tip_rate_percent_tags)
        val deadline = System.currentTimeMillis() + 10_000
        while (percentTags.visibility != View.GONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(1, server.requests.count { it == "GET /tiprate/v1/orders/123" })
        assertEquals(View.VISIBLE, dollarTags.visibility)
        assertEquals(View.GONE, percentTags.visibility)
    }
}
