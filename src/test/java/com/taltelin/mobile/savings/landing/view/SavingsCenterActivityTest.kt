/*
 * Drives SavingsCenterActivity under Robolectric with a server rule that answers the rewards
 * program summary, and checks what the screen builds. Each test opens the activity through open(),
 * which idles the main looper so posted work runs. It then inspects the fragment tree, waits with
 * awaitMain for a view to reach an expected state, or reads what the activity's shadow recorded as
 * started. Tests that need more answers add them to server.answers before opening the screen.
 */
package com.taltelin.mobile.savings.landing.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.savings.view.SavingsCenterCouponFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The savings center as the in-store options open it: its coupons and weekly ad are shown, and
 * the education banner leads to the ways to save; a signed-in shopper's banner tells the year's
 * savings.
 */
@RunWith(RobolectricTestRunner::class)
class SavingsCenterActivityTest {

    /**
     * The summary's pointsBalance of 1843 is what the signed-in banner test expects to read back
     * as $1,843.00.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobileloyalty/api/v1/rewards/program-summaries" to
                (200 to """{"summaries":[{"categoryDescription":"Annual Savings","pointsBalance":1843}]}""")
        )
    )

    private fun open(): SavingsCenterActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SavingsCenterActivity::class.java)
        val activity = Robolectric.buildActivity(SavingsCenterActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun `the savings center shows its sections and its banner opens the ways to save`() {
        val activity = open()
        val center = activity.supportFragmentManager.findFragmentById(R.id.savings_center_container)
        assertTrue(center.toString(), center is SavingsCenterFragment)
        // Child fragments may still sit in a pending transaction after setup; executing them first
        // lets the list below hold both sections, coupons before weekly ads.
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

    @Test
    fun `the weekly ad's no-offers text is readable on its background`() {
        selectPickupStore()
        server.answers["GET /mobileweeklyad/api/v1/weeklyads"] = 200 to "[]"
        val activity = open()
        val center = activity.supportFragmentManager.findFragmentById(R.id.savings_center_container)!!
        // The lambda lays the window out again and looks the fragment up afresh on each call,
        // since the weekly ad fragment and its zero-state text may appear only after the empty
        // answer arrives.
        val text = {
            activity.window.decorView.layOutOnScreen()
            center.childFragmentManager.fragments.filterIsInstance<SavingsCenterWeeklyAdsFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.savings_center_zero_state_text)
        }
        server.awaitMain { text()?.isShown == true }

        assertTrue(text()?.isShown == true)
        // Walks up from the text through its parents to the first one painted with a plain colour;
        // firstNotNullOf fails the test if none is.
        val background = generateSequence<View>(text()) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }
        // 4.5:1 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(text()!!.currentTextColor, background) >= 4.5)
    }

    @Test
    fun `coupons that did not load say so above their try again button`() {
        val activity = open()
        val shown = { activity.window.decorView.run { layOutOnScreen(); shownTexts() } }
        // The server map holds no coupon answer, so the test waits for the coupon section's
        // failure message to appear among the laid-out texts.
        server.awaitMain { "We couldn't load these offers." in shown() }

        assertTrue(shown().toString(), "We couldn't load these offers." in shown())
    }

    @Test
    fun `a signed-in shopper's banner tells the year's savings in dollars, as the rewards page does`() {
        signIn()
        val activity = open()
        val title = activity.findViewById<TextView>(R.id.savings_education_banner_title)
        server.awaitMain { title.text.contains("1,843") }

        assertEquals("Your annual savings: $1,843.00", title.text.toString())
    }
}
