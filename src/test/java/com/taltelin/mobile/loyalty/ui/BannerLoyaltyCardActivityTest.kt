/*
 * Drives the loyalty card activity under Robolectric against a StandInServer rule and checks
 * several behaviours. It covers moving between the card, details and alternate-ID screens, a
 * single analytics report for the info page, the card number and barcode for a signed-in shopper,
 * and what happens when the service refuses or accepts an alt ID. Each test opens the activity
 * with open(), then clicks views and idles the main looper so queued fragment transactions finish
 * before the next lookup. Work that waits on a reply or on the database is polled with
 * server.awaitMain. Tests that need a stored profile call signInWithProfile before open, so the
 * activity reads the profile when it starts.
 */
package com.taltelin.mobile.loyalty.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.Conduit
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.addRelay
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The loyalty card as the app opens it: the card is shown; choosing its details shows them, and
 * back returns to the card. A signed-in shopper's card shows its number with its barcode. An alt ID
 * that the service turns down is told of once it is sent, not before.
 */
@RunWith(RobolectricTestRunner::class)
class BannerLoyaltyCardActivityTest {

    /**
     * A JUnit rule, so each test gets its own server. It starts with an empty map of answers, and
     * tests put entries into server.answers when a request must succeed.
     */
    @get:Rule
    val server = StandInServer(emptyMap())

    /**
     * Builds the activity from its own intent and runs it to resumed with setup(). Idling the main
     * looper afterwards lets posted work, such as the first fragment transaction, finish before
     * the caller looks up views.
     */
    private fun open(): BannerLoyaltyCardActivity {
        val intent = BannerLoyaltyCardActivity.buildIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BannerLoyaltyCardActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun `the card's details open from the card and back returns to the card`() {
        val activity = open()
        // A lambda rather than a value, so each call re-reads whichever fragment fills the content
        // container after the latest transaction.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.banner_loyalty_card_content) }
        // The fragment's toString is the failure message, so a failure shows which fragment was
        // there instead.
        assertTrue(content().toString(), content() is BannerLoyaltyCardFragment)

        // After layOutOnScreen the details row must be shown with a non-zero height, not merely
        // present in the view hierarchy.
        activity.window.decorView.layOutOnScreen()
        assertTrue(activity.findViewById<View>(R.id.view_card_details_layout).run { isShown && height > 0 })
        // Fragment commits run asynchronously, so the looper is idled before the new content is
        // checked.
        activity.findViewById<View>(R.id.view_card_details_layout).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is BannerLoyaltyCardDetailsFragment)

        // Back is expected to put the card fragment back in the container, not close the activity.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is BannerLoyaltyCardFragment)
    }

    @Test
    fun `the card's info page is reported viewed once when chosen, however long it is dragged`() {
        // Collects only page-view records for the card info page; any other record passing through
        // the relay is ignored.
        val views = mutableListOf<InitAppScenario>()
        // The relay is registered on the global conduit before the activity opens, so no report
        // fired during startup or page selection is missed.
        Conduit.global.configure {
            addRelay("loyalty info page test", object : Relay {
                override fun relay(record: Compound<Any>, settings: Relay.Settings) {
                    record.getAs<InitAppScenario>()?.takeIf { it.pageName == AnalyticsPageName.Account.PlusCardInfo }?.let { views += it }
                }
            })
        }
        val activity = open()
        activity.window.decorView.layOutOnScreen()
        val pager = activity.findViewById<ViewPager>(R.id.loyalty_card_pager)
        // Selects page 1 without animation, then fakes three drags of -10 px (30 px in all) on it.
        // The assertion requires that dragging adds nothing to the one report from selecting the
        // page.
        pager.setCurrentItem(1, false)
        pager.beginFakeDrag()
        repeat(3) { pager.fakeDragBy(-10f) }
        pager.endFakeDrag()
        ShadowLooper.idleMainLooper()

        assertEquals(1, views.size)
    }

    @Test
    fun `the alternate ID's edit and add screens close back to the card's details`() {
        val activity = open()
        val content = { activity.supportFragmentManager.findFragmentById(R.id.banner_loyalty_card_content) }
        // Walks from the card to the details, the alt ID field and the add button, idling after
        // each click so every fragment is in place before the next view is looked up.
        activity.findViewById<View>(R.id.view_card_details_layout).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.alternate_id_field).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.add_alt_id_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is AddAltIdFragment)

        // Each back press removes one screen: add returns to edit, and edit returns to the
        // details.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is EditAltIdFragment)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(content().toString(), content() is BannerLoyaltyCardDetailsFragment)
    }

    /** Signs a shopper in whose stored profile holds card 40012345678 and the [altIds] given. */
    private fun signInWithProfile(vararg altIds: String) {
        // Signs in before anything is stored, then writes the profile directly through the
        // repository.
        signIn()
        // Of these fields the tests rely on the card number, which the card screen must show, and
        // the banner string, which reappears in the alt-ID PUT's query.
        val profile = CustomerProfileEntity(
            0, true, "a@b.example", "u1", "40012345678", "A", "B", null, null, "bakersplus",
            null, null, null, true, null, "014", "00943", false, null
        )
        val profiles = CustomerProfileRepository.getInstance(RuntimeEnvironment.getApplication())
        // The inserts run on a separate thread that is joined at once, so the caller continues
        // only after the profile and its alt IDs are both stored.
        Thread {
            // Alt ID rows are keyed to the profile by the row id the insert returns, narrowed to
            // Int.
            val key = profiles.insert(profile)[0].toInt()
            // Each given alt ID is stored with ACTIVE status. With no IDs given, insertAll
            // receives an empty list.
            profiles.alternateIdRepository.insertAll(altIds.map { AlternateIdEntity(key, it, null, "ACTIVE") })
        }.apply { start(); join() }
    }

    @Test
    fun `a signed-in shopper's card shows its number and draws it as a barcode`() {
        // Must run before open, so the activity finds the stored card number when it starts.
        signInWithProfile()
        val activity = open()
        val number = activity.findViewById<TextView>(R.id.banner_loyalty_card_number)
        val barcode = activity.findViewById<ImageView>(R.id.banner_loyalty_barcode_image)
        // Polls until the number text and the barcode drawable are both set. Each poll lays the
        // window out and dispatches a global-layout pass, giving layout-driven drawing a chance to
        // run.
        server.awaitMain {
            activity.window.decorView.run { layOutOnScreen(); viewTreeObserver.dispatchOnGlobalLayout() }
            number.text.isNotEmpty() && barcode.drawable != null
        }

        // The number shown is exactly the one stored by signInWithProfile.
        assertEquals("40012345678", number.text.toString())
        val drawn = (barcode.drawable as BitmapDrawable).bitmap
        // The barcode bitmap must be non-empty in width and exactly as tall as the visible
        // ImageView.
        assertTrue(barcode.isShown && drawn.width > 0 && drawn.height == barcode.height)
    }

    @Test
    fun `an alt id the service turns down is told of only once it is sent`() {
        // No profile is stored and no answer is set for the alt-ID request; the test expects the
        // refusal message once the ID is sent.
        val activity = open()
        listOf(R.id.view_card_details_layout, R.id.alternate_id_field, R.id.add_alt_id_button).forEach {
            activity.findViewById<View>(it).performClick()
            ShadowLooper.idleMainLooper()
        }
        val message = activity.findViewById<TextView>(R.id.invalid_alt_id_text)
        // With the add screen open but nothing sent yet, the refusal message must stay hidden.
        assertFalse(message.isShown)

        activity.findViewById<KdsGenericInput>(R.id.kds_add_alt_id).text = "5135550100"
        activity.findViewById<View>(R.id.add_new_alt_id_button).performClick()
        // The message can only appear after the request's reply is handled, so the test polls
        // instead of asserting straight away.
        server.awaitMain { message.isShown }

        // Only the start of the message is compared, so the rest of its wording can change.
        assertTrue(message.isShown && message.text.startsWith("That Alt ID isn't linked"))
    }

    @Test
    fun `an alt id the service takes is listed once added and shown on the details once changed`() {
        signInWithProfile()
        // Answers the alt-ID PUT with 200 and an empty JSON object, which lets both the add and
        // the later edit succeed.
        server.answers["PUT /mobileloyalty/api/v1/alternate-ids"] = 200 to "{}"
        val activity = open()
        listOf(R.id.view_card_details_layout, R.id.alternate_id_field, R.id.add_alt_id_button).forEach {
            activity.findViewById<View>(it).performClick()
            ShadowLooper.idleMainLooper()
        }
        activity.findViewById<KdsGenericInput>(R.id.kds_add_alt_id).text = "5135550100"
        activity.findViewById<View>(R.id.add_new_alt_id_button).performClick()
        val row = { activity.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id) }
        // Each poll re-lays out the window so the newly added ID can be bound as an editable row.
        server.awaitMain { activity.window.decorView.layOutOnScreen(); row() != null }
        assertEquals("5135550100", row()?.text)

        // Changing the row's text and pressing edit sends the change. The details' alt ID text
        // updates once the reply is handled.
        row().text = "5135550199"
        activity.findViewById<View>(R.id.edit_alt_id_button).performClick()
        val altId = { activity.findViewById<TextView>(R.id.alternate_id_tv)?.text?.toString() }
        server.awaitMain { altId() == "5135550199" }
        assertEquals("5135550199", altId())
    }

    @Test
    fun `editing one of two alt ids keeps the other`() {
        // Stores two alt IDs, so the edit screen lists two rows.
        signInWithProfile("6145550123", "6145550178")
        server.answers["PUT /mobileloyalty/api/v1/alternate-ids"] = 200 to "{}"
        val activity = open()
        listOf(R.id.view_card_details_layout, R.id.alternate_id_field).forEach {
            activity.findViewById<View>(it).performClick()
            ShadowLooper.idleMainLooper()
        }
        // Collects every edit row in the window, because findViewById would return only the first
        // one.
        val rows = { activity.window.decorView.all().filter { it.id == R.id.kds_edit_alt_id }.map { it as KdsGenericInput } }
        server.awaitMain { activity.window.decorView.layOutOnScreen(); rows().size == 2 }
        // Picks the row by its text rather than its position, so row order does not matter.
        rows().first { it.text == "6145550123" }.text = "6145550190"
        activity.findViewById<View>(R.id.edit_alt_id_button).performClick()

        // The details show the IDs joined by comma and space. Sorting makes the comparison
        // independent of display order.
        val altIds = { activity.findViewById<TextView>(R.id.alternate_id_tv)?.text?.split(", ")?.sorted() }
        server.awaitMain { altIds() == listOf("6145550178", "6145550190") }
        assertEquals(listOf("6145550178", "6145550190"), altIds())
        // The body pairs the edited ID with its new value and sends the untouched ID with only its
        // current value, which keeps it. The banner query comes from the stored profile.
        assertEquals(
            "PUT /mobileloyalty/api/v1/alternate-ids?banner=bakersplus {\"alternateIds\":[{\"currentAlternateId\":\"6145550123\",\"newAlternateId\":\"6145550190\"},{\"currentAlternateId\":\"6145550178\"}]}",
            server.requests.last { it.startsWith("PUT") }
        )
    }
}
