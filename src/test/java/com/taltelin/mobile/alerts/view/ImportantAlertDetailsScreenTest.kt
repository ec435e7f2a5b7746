/*
 * Opens the alert details activity with two alerts and checks where each alert's link leads. After
 * the main looper idles, the RecyclerView is measured and laid out by hand at 1080 by 1920. This
 * makes its rows exist as child views, so their view holders can be found. clickLinkOf taps a
 * row's link field and reads the intent the activity then started.
 */
package com.taltelin.mobile.alerts.view

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.alerts.R
import com.taltelin.mobile.alerts.data.AlertType
import com.taltelin.mobile.alerts.data.ImportantAlert
import com.taltelin.mobile.alerts.network.contract.AlertItemLinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The important alerts job: the alerts screen lists the alerts and follows an alert's link. */
@RunWith(RobolectricTestRunner::class)
class ImportantAlertDetailsScreenTest {

    /**
     * Builds link data with every field fixed except the deep link and web target under test.
     */
    private fun link(deepLink: String?, to: String?) = AlertItemLinkData(
        size = "s", kind = "link", dismissible = false, showOnce = false, children = "Read more",
        to = to, deepLink = deepLink, implied = false, inverse = false
    )

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun `an alert's link opens its deep link, or its web page when it has none`() {
        val alerts = listOf(
            ImportantAlert(AlertType.Warning, "Store closed", "Closed today", false, false,
                link("banner://weeklyad", "https://www.banner.com/weeklyad")),
            ImportantAlert(AlertType.Info, "Hours", "New hours", false, false,
                link(null, "https://www.banner.com/hours"))
        )
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ImportantAlertDetailsActivity::class.java,
            ImportantAlertDetailsActivity.buildIntent(app, alerts)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.important_alerts_recycler)
        ShadowLooper.idleMainLooper()
        // Both rows must be laid out for their view holders to be found; the child count checks
        // that.
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(2, list.childCount)

        fun clickLinkOf(position: Int): Intent {
            list.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<View>(R.id.validation_text_link_form_field1).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        // The first alert has both targets, and its deep link wins over the web page.
        clickLinkOf(0).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("banner://weeklyad"), it.data)
        }
        // The second alert has no deep link, so its web address is opened.
        assertEquals(Uri.parse("https://www.banner.com/hours"), clickLinkOf(1).data)
    }
}
