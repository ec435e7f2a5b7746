/*
 * Starts the brand selection screen under Robolectric and checks its not-installed section and
 * what tapping a row there does. No banner package is registered with the test package manager, so
 * the banner's app counts as missing. Its row appears under the header, and clicking it must start
 * a view intent on the store's market URI for that banner's package name.
 */
package com.taltelin.mobile

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.banner.Banners
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The family's other banners as the navigation menu opens them: one whose app is not on the device leads to its store page. */
@RunWith(RobolectricTestRunner::class)
class BrandSelectionActivityTest {

    @Test
    fun `a banner whose app is missing is listed under its header and opens its store page`() {
        val activity = Robolectric.buildActivity(
            BrandSelectionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BrandSelectionActivity::class.java)
        ).setup().get()
        val header = activity.findViewById<TextView>(R.id.brands_not_installed_header)
        val list = activity.findViewById<LinearLayout>(R.id.brands_not_installed)
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals(activity.getString(R.string.brand_selection_not_installed_header), header.text.toString())
        val row = list.getChildAt(0) as TextView
        assertEquals(Banners.TALTELIN.displayText, row.text.toString())

        // The click's result is read from the activity's shadow, which records started activities
        // instead of launching them.
        row.performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${Banners.TALTELIN.packageName}", store.dataString)
    }
}
