package com.taltelin.mobile.digitalcoupons.refinement.view

import android.app.Activity
import android.content.Intent
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.common.util.LegacyCouponPreferences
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
 * Filtering and sorting coupons, opened as the coupon lists open it: resetting from My Coupons
 * stores the default sort for My Coupons only, and returns to the list with a result.
 */
@RunWith(RobolectricTestRunner::class)
class CouponFilterAndSortActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val context = app as TaltelinContext

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(CouponFilterAndSortActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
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
