/*
 * Opens PharmacyMenuActivity for a guest and follows two menu entries. openMenu builds and resumes
 * the activity and idles the main looper. One test checks that only sign-in is visible and that
 * tapping it starts one of the two login activities. The other lays out the menu's RecyclerView,
 * finds the row whose item id is the GuestRefills ordinal, taps it, and expects
 * EasyFillFragmentActivity to start.
 */
package com.taltelin.mobile.pharmacy.newhome.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The pharmacy's home, as the app opens it for a guest: the menu offers sign-in and the guest
 * refills, and each leads to its screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PharmacyMenuActivityTest {

    private fun openMenu(): PharmacyMenuActivity {
        val intent = PharmacyMenuActivity.buildPharmacyMenuActivity(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(PharmacyMenuActivity::class.java, intent).setup().get()
        // Runs main-looper tasks posted during setup before the views are read.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun `a guest signs in to the pharmacy from its home`() {
        val activity = openMenu()
        val signIn = activity.findViewById<View>(R.id.menu_sign_in_btn)
        assertEquals(View.VISIBLE, signIn.visibility)
        // A guest sees sign-in but not sign-out.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.menu_sign_out_btn).visibility)

        signIn.performClick()

        // nextStartedActivity takes the next recorded start, and component!! throws if the intent
        // names no component.
        val next = shadowOf(activity).nextStartedActivity.component!!.className
        // Either login screen passes, since both are accepted here.
        assertTrue(next, next == PharmacyLoginActivity::class.java.name || next == PharmacyWebLoginActivity::class.java.name)
    }

    @Test
    fun `a guest opens refills from the pharmacy menu`() {
        val activity = openMenu()
        val recycler = activity.findViewById<RecyclerView>(R.id.pharmacy_menu_recycler)
        // Measuring and laying out at an exact 1080 by 4000 makes the RecyclerView create its
        // rows; without a layout, findViewHolderForAdapterPosition returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        // The adapter's item ids are PharmacyMenuItem ordinals, and first throws if no row is
        // GuestRefills.
        val position = (0 until recycler.adapter!!.itemCount)
            .first { recycler.adapter!!.getItemId(it) == PharmacyMenuItem.GuestRefills.ordinal.toLong() }

        // !! fails if the guest refills row was not laid out within the 4000 pixel height.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(EasyFillFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
