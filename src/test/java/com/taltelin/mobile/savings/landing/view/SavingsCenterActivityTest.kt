package com.taltelin.mobile.savings.landing.view

import android.content.Intent
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.savings.view.SavingsCenterCouponFragment
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationActivity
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
 * The savings center as the in-store options open it: its coupons and weekly ad are shown, and
 * the education banner leads to the ways to save.
 */
@RunWith(RobolectricTestRunner::class)
class SavingsCenterActivityTest {

    @Test
    fun `the savings center shows its sections and its banner opens the ways to save`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SavingsCenterActivity::class.java)
        val activity = Robolectric.buildActivity(SavingsCenterActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val center = activity.supportFragmentManager.findFragmentById(R.id.savings_center_container)
        assertTrue(center.toString(), center is SavingsCenterFragment)
        center!!.childFragmentManager.executePendingTransactions()
        assertEquals(
            listOf(SavingsCenterCouponFragment::class.java, SavingsCenterWeeklyAdsFragment::class.java),
            center.childFragmentManager.fragments.map { it.javaClass }
        )

        activity.findViewById<View>(R.id.savings_center_education_banner).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(
            SavingsCenterEducationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
