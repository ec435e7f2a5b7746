package com.taltelin.mobile.instore.ui.view

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-store map's quick options: where neither scan, bag, go nor pay is offered, a price check opens the scanner. */
@FlowPreview
@ExperimentalCoroutinesApi
@RunWith(RobolectricTestRunner::class)
class StoreQuickOptionsScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the price check option opens the barcode scanner`() {
        selectPickupStore()
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so any camera-permission check on the way to the
        // scanner finds it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(InStoreMapActivity::class.java, InStoreMapActivity.MapArgs().intent(app))
            .setup().get()
        val options = activity.findViewById<RecyclerView>(R.id.quick_options_recycler_view)
        // Both options must be bound before their names are read; findViewHolderForAdapterPosition
        // returns null for an unbound position, and the !! below would throw.
        server.awaitMain { options.findViewHolderForAdapterPosition(1) != null }
        // Without pay by phone at the store, pay is not offered.
        val names = (0 until options.adapter!!.itemCount).map {
            options.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.quick_option_name).text.toString()
        }
        // Expects exactly these two options in this order, compared with the activity's own
        // strings.
        assertEquals(
            listOf(R.string.in_store_quick_option_shop_list_by_aisle, R.string.in_store_quick_option_price_check)
                .map { activity.getString(it) },
            names
        )

        // Drops any activities started while the screen loaded, so nextStartedActivity below is
        // the one the click starts.
        shadowOf(activity).clearNextStartedActivities()
        // Position 1 is the price check, per the order asserted above.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(SplitWindowCaptureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
