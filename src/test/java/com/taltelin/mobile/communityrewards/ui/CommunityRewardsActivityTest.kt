package com.taltelin.mobile.communityrewards.ui

import android.view.View
import com.taltelin.mobile.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Community rewards as the rewards landing opens them: the current enrollment is shown; choosing
 * to change the organization opens the organization search, back returns to the enrollment, and
 * back from the enrollment leaves.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityRewardsActivityTest {

    @Test
    fun `changing the organization opens the search and back steps out again`() {
        val intent = CommunityRewardsActivity.buildIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CommunityRewardsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val content = { activity.supportFragmentManager.findFragmentById(R.id.community_rewards_content) }
        assertTrue(content() is CommunityRewardsEnrollmentFragment)

        activity.findViewById<View>(R.id.change_enrollment_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is CommunityRewardsOrgSearchFragment)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is CommunityRewardsEnrollmentFragment)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
