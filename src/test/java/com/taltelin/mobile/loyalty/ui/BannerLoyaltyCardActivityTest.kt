package com.taltelin.mobile.loyalty.ui

import android.view.View
import com.taltelin.mobile.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The loyalty card as the app opens it: the card is shown; choosing its details shows them, and
 * back returns to the card.
 */
@RunWith(RobolectricTestRunner::class)
class BannerLoyaltyCardActivityTest {

    @Test
    fun `the card's details open from the card and back returns to the card`() {
        val intent = BannerLoyaltyCardActivity.buildIntent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(BannerLoyaltyCardActivity::class.java, intent).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val content = { activity.supportFragmentManager.findFragmentById(R.id.banner_loyalty_card_content) }
        assertTrue(content().toString(), content() is BannerLoyaltyCardFragment)

        activity.findViewById<View>(R.id.view_card_details_layout).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is BannerLoyaltyCardDetailsFragment)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is BannerLoyaltyCardFragment)
    }
}
