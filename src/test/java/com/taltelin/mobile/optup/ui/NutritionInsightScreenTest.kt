/*
 * Starts NutritionInsightActivity under Robolectric with StandInServer given no answers. The test
 * waits for the month name to fill in, then steps back one month with the left chevron. The
 * current month shows the shop-all button and hides the purchases link. The earlier month shows
 * the link, and clicking it starts MyPurchasesActivity.
 */
package com.taltelin.mobile.optup.ui

import android.view.View
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.host.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opt-up scores: the months' scores are shown, a month with a score leads to the purchases behind it. */
@RunWith(RobolectricTestRunner::class)
class NutritionInsightScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `an earlier month with a score offers its purchases`() {
        val activity = Robolectric.buildActivity(
            NutritionInsightActivity::class.java, NutritionInsightActivity.buildIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        val month = activity.findViewById<TextView>(R.id.month_name)
        // The month name is set asynchronously, so the test polls until it is non-empty.
        server.awaitMain { month.text.isNotEmpty() }
        val viewPurchases = activity.findViewById<View>(R.id.view_my_purchases)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.shop_all_items).visibility)
        assertEquals(View.GONE, viewPurchases.visibility)
        // Kept so that the test can prove the chevron changed the month.
        val thisMonth = month.text.toString()

        activity.findViewById<View>(R.id.left_chevron).performClick()

        // Checks that the shown month differs after the click.
        assertEquals(false, thisMonth == month.text.toString())
        assertEquals(View.VISIBLE, viewPurchases.visibility)
        viewPurchases.performClick()
        // Robolectric records the started intent, and the test checks only its target class.
        assertEquals(MyPurchasesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
