/*
 * Opens RewardsLandingActivity with the loyalty-rewards intent and reads back, through
 * Robolectric's shadow, which activities it started. Each read pops from the shadow, so
 * `generateSequence` drains them all until it gets null. `open` returns the controller so one test
 * can recreate the activity.
 */
package com.taltelin.mobile.rewards.ui

import android.app.Activity
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.communityrewards.ui.CommunityRewardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The rewards as the navigation menu opens them (straight to fuel points), for a customer who
 * has no shopper card linked: the card link comes first, then the loyalty rewards; from the
 * landing the customer reaches community rewards; coming back from the link without a card
 * closes the rewards.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsLandingActivityTest {

    /**
     * This returns the controller rather than the activity, so the rotation test can call
     * `recreate`.
     */
    private fun open() = Robolectric.buildActivity(
        RewardsLandingActivity::class.java,
        RewardsLandingActivity.buildIntentForLoyaltyRewards(RuntimeEnvironment.getApplication())
    ).setup()

    @Test
    fun `without a shopper card the card link comes first, then fuel points and community rewards`() {
        val activity = open().get()
        val shadow = shadowOf(activity)

        // This drains every start recorded so far. Reversing it makes the expected list read card
        // link first, then fuel points.
        val started = generateSequence { shadow.nextStartedActivityForResult }.toList()
        assertEquals(
            listOf(ChooseDestinyActivity::class.java.name to 1002, LoyaltyRewardsActivity::class.java.name to -1),
            started.reversed().map { it.intent.component!!.className to it.requestCode }
        )

        activity.findViewById<View>(R.id.community_rewards_launcher).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CommunityRewardsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `turning the device opens the fuel points only once`() {
        val controller = open()
        // After `recreate`, `controller.get()` is the new instance. The count below checks that
        // fuel points were started once in all.
        controller.recreate()

        val started = generateSequence { shadowOf(controller.get()).nextStartedActivityForResult }.toList()
        assertEquals(1, started.count { it.intent.component!!.className == LoyaltyRewardsActivity::class.java.name })
    }

    @Test
    fun `coming back from the card link still without a card closes the rewards`() {
        val activity = open().get()
        val link = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .single { it.intent.component!!.className == ChooseDestinyActivity::class.java.name }

        // Canceled with no data stands for returning from the link still without a card.
        shadowOf(activity).receiveResult(link.intent, Activity.RESULT_CANCELED, null)

        assertTrue(activity.isFinishing)
    }
}
