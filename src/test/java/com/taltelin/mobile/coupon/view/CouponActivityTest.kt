/*
 * Opens CouponActivity with a selected pickup store against a server rule that serves one coupon,
 * c1, and reads the All Coupons list by measuring and laying out its RecyclerView on every lookup.
 * Tests find the coupon's card by its title, and tapWhenReady waits until its action button shows
 * the expected label and is idle before tapping. signInWithCard puts an OAuth user into the app's
 * user manager and a profile with store 00943 into the profile repository, and copies the coupon
 * answer to the signed-in path. Other tests change server answers, or add a telemetry relay,
 * before the activity opens.
 */
package com.taltelin.mobile.coupon.view

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.addRelay
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.coupon.analytics.scenario.MakeAGoodImpressionDomainScenario
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.tab.view.AllCouponsListFragment
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The digital coupons as the app opens them (the coupon tabs, on All Coupons), loaded from the
 * coupon service for the active store: a guest sees the coupons and is offered sign-in to clip;
 * a signed-in customer with a card clips one, and sees on the coupon when the service refuses;
 * among the coupons the page's eSpot shows, its impression recorded.
 */
@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    /**
     * Raw JSON of the single coupon c1; the far expiration date keeps it current, and the expiry
     * test replaces that date string.
     */
    private val coupon = """{"id":"c1","title":"Save on bread","description":"Any loaf","brandName":"Baker",
        "categories":["Bakery"],"addedToCard":false,"type":"STANDARD","taltelinId":"k1","value":1.0,"savings":1.0,
        "masterbrandTitle":"${'$'}1.00 off","couponExpirationDate":"2099-12-31T00:00:00Z"}"""

    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilecoupons/api/v1/coupons" to (200 to """{"coupons":[$coupon],"filterGroups":[]}"""),
            "PUT /mobilecoupons/api/v1/coupons/me/c1" to (200 to "")
        )
    )

    /**
     * The Robolectric application, used to build intents and to reach the app component.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() {
        selectPickupStore()
    }

    /** Opens the coupons (All Coupons) and returns the activity and a finder of the coupon's card. */
    private fun openCoupons(): Pair<CouponActivity, () -> View?> {
        val activity = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup().get()
        // The card is looked up anew each time: a re-bind after a refresh may show it in another view.
        val card = {
            activity.allCouponsRows().firstOrNull { it.findViewById<TextView>(R.id.coupon_text)?.text == "Save on bread" }
        }
        return activity to card
    }

    /** The rows of the All Coupons list, laid out anew. */
    private fun CouponActivity.allCouponsRows(): List<View> {
        // The coupon tabs fragment must hold exactly one AllCouponsListFragment among its
        // children, or single() fails the test.
        val tabs = supportFragmentManager.findFragmentById(R.id.coupon_container)!!
        val list = tabs.childFragmentManager.fragments.filterIsInstance<AllCouponsListFragment>().single() as Fragment
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler)
        // Measuring and laying out at 1080 by 4000 pixels binds rows into the recycler, so the
        // children returned are the rows within that area.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun View.actionText() =
        findViewById<View>(R.id.coupon_action_button).findViewById<TextView>(R.id.kds_button_text).text.toString()

    /**
     * Waits until the coupon's action button offers [action] and takes a tap (the coupon list
     * refreshes more than once as it opens; the button ignores taps while a refresh is loading),
     * then taps it (the button's face takes the tap).
     */
    private fun (() -> View?).tapWhenReady(action: String) {
        // Null unless the card exists and its button already reads action, so a stale label keeps
        // the wait going.
        val button = { this()?.takeIf { it.actionText() == action }?.findViewById<KdsStatefulButton>(R.id.coupon_action_button) }
        server.awaitMain { button()?.run { isEnabled && !isLoading } == true }
        assertEquals(action, this()?.actionText())
        button()!!.findViewById<View>(R.id.kds_button_root_view).performClick()
    }

    @Test
    fun `a guest browses the store's coupons and is offered sign-in to clip`() {
        val (activity, card) = openCoupons()
        card.tapWhenReady("Sign In to Clip")
        // A guest's tap starts another activity; the wait ends once one is queued.
        server.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Signs a customer with a shopper card in, through the app's user manager and profile store. */
    private fun signInWithCard() {
        // The signed-in customer's coupon path gets the same single-coupon answer as the guest
        // path.
        server.answers["GET /mobilecoupons/api/v1/coupons/me"] = server.answers.getValue("GET /mobilecoupons/api/v1/coupons")
        val context = (app as HasApplicationComponent).getAppComponent().taltelinContext()
        context.getComponent(TaltelinUserManagerComponent::class.java).updateUser(object : TaltelinUser {
            // putCredentials and removeCredentials only replace the held credentials, which start
            // out as a fixed token pair.
            override var credentials: OAuthCredentials? = OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)
            override fun putCredentials(oAuthCredentials: OAuthCredentials?) { credentials = oAuthCredentials }
            override fun removeCredentials() { credentials = null }
        })
        // Fields are positional; 00943 is the store value the eSpot request is later expected to
        // carry.
        val profile = CustomerProfileEntity(
            0, true, "a@b.example", "u1", "4111", "A", "B", null, null, "bakersplus",
            null, null, null, true, null, "014", "00943", false, null
        )
        // The insert runs on its own thread and is joined, so the profile is stored before the
        // coupons open.
        Thread { CustomerProfileRepository.getInstance(app).insert(profile) }.apply { start(); join() }
    }

    @Test
    fun `a signed-in customer with a card clips a coupon`() {
        signInWithCard()
        val (_, card) = openCoupons()
        card.tapWhenReady("Clip")
        // The label flips to Unclip once the clip is recorded.
        server.awaitMain { card()?.actionText() == "Unclip" }

        assertEquals(true, server.requests.any { it.startsWith("PUT /mobilecoupons/api/v1/coupons/me/c1") })
        assertEquals("Unclip", card()?.actionText())
    }

    @Test
    fun `a clip the coupon service refuses leaves the coupon unclipped with the failure on its card`() {
        signInWithCard()
        // Set before opening, so the first clip attempt gets a server error.
        server.answers["PUT /mobilecoupons/api/v1/coupons/me/c1"] = 500 to """{"detailMessage":"unavailable"}"""
        val (_, card) = openCoupons()
        card.tapWhenReady("Clip")
        val message = { card()?.findViewById<View>(R.id.coupon_error_state_message_label) }
        server.awaitMain { message()?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, message()?.visibility)
        assertEquals("Coupon didn't clip. Try again.", message()!!.findViewById<TextView>(R.id.validation_text_form_field).text.toString())
        // After the failure the button still offers Clip, not Unclip.
        assertEquals("Clip", card()?.actionText())
    }

    @Test
    fun `a signed-in customer with a card sees the All Coupons eSpot, and its impression is recorded`() {
        val impressions = mutableListOf<MakeAGoodImpressionDomainScenario>()
        // Registers a relay on the global telemetry conduit that keeps every record readable as an
        // impression scenario.
        Conduit.global.configure {
            addRelay("coupon espot test", object : Relay {
                override fun relay(record: Compound<Any>, settings: Relay.Settings) {
                    record.getAs<MakeAGoodImpressionDomainScenario>()?.let { impressions += it }
                }
            })
        }
        // The eSpot service answers with one banner, e1, placed first.
        server.answers["GET /mobileproduct/api/v2/espot/coupons"] = 200 to """{"espots":[{"id":"e1","name":"Coupon deals",
            "url":"https://www.example.test/deals","imageUrl":"https://img.example.test/e1.png","position":0,"impressionId":"i1","type":"BANNER"}]}"""
        signInWithCard()
        val (activity, _) = openCoupons()
        val espot = { activity.allCouponsRows().firstOrNull { it.id == R.id.espot_container } }
        // Waits both for the eSpot row in the list and for at least one recorded impression.
        server.awaitMain { espot() != null && impressions.isNotEmpty() }

        assertEquals(true, server.requests.any {
            // The eSpot request names the page and the profile's store.
            it.startsWith("GET /mobileproduct/api/v2/espot/coupons?") && it.contains("page=AllCoupons") && it.contains("store=00943")
        })
        assertEquals(View.VISIBLE, espot()?.visibility)
        // The first impression is scoped to the All Coupons page and names e1.
        assertEquals(CouponTabPage.AllCoupons to "e1", impressions.first().let { it.scope to it.espot.espotId })
    }

    @Test
    fun `a coupon expiring late tomorrow shows one day left`() {
        // Truncating to days gives the start of the current UTC day, T; adding two days and taking
        // off one second gives T plus 47:59:59, the last second of tomorrow.
        val lateTomorrow = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(2, ChronoUnit.DAYS).minusSeconds(1)
        // Only the coupon's expiration string is replaced; the rest of its JSON is unchanged.
        server.answers["GET /mobilecoupons/api/v1/coupons"] =
            200 to """{"coupons":[${coupon.replace("2099-12-31T00:00:00Z", lateTomorrow.toString())}],"filterGroups":[]}"""
        val (_, card) = openCoupons()
        // Null while the days-left view is missing or not shown.
        val daysLeft = { card()?.findViewById<TextView>(R.id.days_left)?.takeIf { it.isShown }?.text?.toString() }
        server.awaitMain { daysLeft() == "1 day left" }

        assertEquals("1 day left", daysLeft())
    }

    @Test
    fun `the coupon's shop all button shows its word readable on its face`() {
        val (_, card) = openCoupons()
        val button = { card()?.findViewById<View>(R.id.coupon_action_shop_all_items)?.takeIf { it.isShown } }
        server.awaitMain { button() != null }
        val text = button()!!.findViewById<TextView>(R.id.kds_button_text)
        // The button's background is a layer list whose first layer is the filled face; its colour
        // is the one the text is read against.
        val face = (button()!!.findViewById<View>(R.id.kds_button_root_view).background as LayerDrawable).getDrawable(0) as GradientDrawable

        assertEquals("Shop All", text.text.toString())
        // The contrast that ColorUtils computes between the text colour and the face colour must
        // be at least 4.5 to 1.
        assertTrue(ColorUtils.calculateContrast(text.currentTextColor, face.color!!.defaultColor) >= 4.5)
    }
}
