/*
 * Starts the rewards center through its inward navigator, loads fuel points from a StandInServer
 * answer and follows the details link into LoyaltyRewardsActivity. The test waits for the same
 * balance text to appear on both screens.
 */
package com.taltelin.mobile.rewardscenter

import android.view.View
import android.widget.TextView
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.loyaltyrewards.R
import com.taltelin.mobile.loyaltyrewards.navigation.RewardsCenterInwardNavigator
import com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterActivity
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rewards center as the rewards landing opens it: this month's fuel points come from the
 * rewards service, and the month's details open the loyalty rewards, which show them.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsCenterActivityTest {

    /**
     * This is the first day of the current month. The summary's dates are built from it, so the
     * program always covers the month the test runs in.
     */
    private val month = LocalDate.now().withDayOfMonth(1)

    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobileloyalty/api/v1/rewards/program-summaries" to (200 to """{"summaries":[{"categoryDescription":"Fuel",
                "startEarnDate":"$month","endEarnDate":"${month.plusMonths(1).minusDays(1)}",
                "startRedeemDate":"$month","endRedeemDate":"${month.plusMonths(2).minusDays(1)}","pointsBalance":1250}]}""")
        )
    )

    @Test
    fun `this month's fuel points are shown and open their details`() {
        val app = RuntimeEnvironment.getApplication()
        // The navigator starts the activity on the application, and the intent it recorded is then
        // used to build the activity.
        RewardsCenterInwardNavigator.startRewardsCenter(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(RewardsCenterActivity::class.java, intent).setup().get()
        val card = activity.findViewById<View>(R.id.current_month_card)
        val balance = card.findViewById<TextView>(R.id.tv_current_balance)
        // The balance 1250 is shown with a grouping separator as "1,250". The wait lasts until the
        // service answer has been bound.
        server.awaitMain { balance.text.toString() == "1,250" }
        assertEquals("1,250", balance.text.toString())

        // The details link is a tap target a user can see.
        activity.window.decorView.layOutOnScreen()
        // This has to come after the layout pass, since `height` is 0 before it.
        assertTrue(card.findViewById<View>(R.id.view_details).run { isShown && height > 0 })
        card.findViewById<View>(R.id.view_details).performClick()

        // The click must start LoyaltyRewardsActivity, and the intent it started is used to build
        // that activity in turn.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(LoyaltyRewardsActivity::class.java.name, details.component!!.className)
        // The loyalty rewards load the month's fuel points and show them.
        val rewards = Robolectric.buildActivity(LoyaltyRewardsActivity::class.java, details).setup().get()
        server.awaitMain { "1,250" in rewards.window.decorView.shownTexts() }
        // The failure message lists all the shown texts, so a missing balance shows what the
        // screen held instead.
        assertTrue(rewards.window.decorView.shownTexts().toString(), "1,250" in rewards.window.decorView.shownTexts())
    }
}
