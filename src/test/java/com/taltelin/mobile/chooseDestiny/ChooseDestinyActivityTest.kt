/*
 * Runs ChooseDestinyActivity under Robolectric against StandInServer, which answers requests keyed
 * by method and path and keeps every request as text. Each test signs in, stores a customer
 * profile, opens the activity and moves to the link-card screen. It then fills the form and waits
 * on the main looper until navigation reaches the link-complete destination. The asserts check the
 * request body that was sent and the card number shown on the completion screen.
 */
package com.taltelin.mobile.chooseDestiny

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.design.R as DesignR
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.mobile.R
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Adding a loyalty card: a signed-in shopper links the card they hold, or goes on from there to create a digital card. */
@RunWith(RobolectricTestRunner::class)
class ChooseDestinyActivityTest {

    /**
     * The answer for linking a physical card is set up front; the digital-card test adds its own
     * answer before opening the screen.
     */
    @get:Rule
    val server = StandInServer(mapOf("PUT /mobileloyalty/api/v1/cards" to (200 to """{"cardNumber":"40012345678"}""")))

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Deleting every stored profile after each test keeps the next one from starting with this
     * profile.
     */
    @After
    fun signOut() = CustomerProfileRepository.getInstance(app).deleteAll()

    /** Opens the card choice for a signed-in shopper named Pat Lee, and chooses to link a card. */
    private fun openLinkCard(): ChooseDestinyActivity {
        signIn()
        // The profile is inserted on a separate thread that is joined, so it is stored before the
        // activity is built.
        Thread {
            // The first name, last name and division 014 of this profile are what later appear
            // prefilled and in the request bodies.
            CustomerProfileRepository.getInstance(app).insert(
                CustomerProfileEntity(
                    0, true, "pat@example.com", "u-1", null, "Pat", "Lee", null, null, null, null,
                    null, null, true, null, "014", "00943", null, null
                )
            )
        }.apply { start(); join() }
        // setup takes the activity through its start-up lifecycle before the button is clicked.
        val activity = Robolectric.buildActivity(ChooseDestinyActivity::class.java, ChooseDestinyActivity.buildChooseDestinyActivity(app))
            .setup().get()
        activity.findViewById<Button>(R.id.choose_destiny_register_card_btn).performClick()
        // Idling the main looper runs the navigation queued by the click.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Reads the destination the nav host currently shows, which the tests use to wait for the
     * completion screen.
     */
    private fun shown(activity: ChooseDestinyActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.choose_destiny_nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun `the card's number with the shopper's last name links the card and shows it linked`() {
        val activity = openLinkCard()
        // The last name is filled from the stored profile, possibly after a delay, so the test
        // waits for it before typing.
        server.awaitMain { activity.findViewById<KdsNameInput>(R.id.physical_card_last_name).text == "Lee" }
        activity.findViewById<KdsGenericInput>(R.id.loyalty_card_number).setText("40012345678")
        activity.findViewById<Button>(R.id.register_card_button).performClick()
        // The completion screen is reached only after the server has answered, so the test waits
        // on the destination.
        server.awaitMain { shown(activity) == R.id.registration_loyalty_link_complete }

        val request = server.requests.single { it.startsWith("PUT /mobileloyalty/api/v1/cards") }
        // The body joins the typed number with the profile's last name and division.
        assertTrue(request, request.endsWith("""{"cardNumber":"40012345678","lastName":"Lee","division":"014"}"""))
        // The completion screen shows the card number from the server's reply.
        assertTrue(activity.findViewById<TextView>(R.id.registration_linkcard_complete_detail_textview).text.contains("40012345678"))
    }

    @Test
    fun `the card's number typed before the last name links the card`() {
        val activity = openLinkCard()
        val lastName = activity.findViewById<KdsNameInput>(R.id.physical_card_last_name)
        server.awaitMain { lastName.text == "Lee" }
        // Clearing the prefilled name and typing it again after the number checks that entry order
        // does not change the request.
        lastName.setText("")
        activity.findViewById<KdsGenericInput>(R.id.loyalty_card_number).setText("40012345678")
        lastName.setText("Lee")
        activity.findViewById<Button>(R.id.register_card_button).performClick()
        server.awaitMain { shown(activity) == R.id.registration_loyalty_link_complete }

        val request = server.requests.single { it.startsWith("PUT /mobileloyalty/api/v1/cards") }
        assertTrue(request, request.endsWith("""{"cardNumber":"40012345678","lastName":"Lee","division":"014"}"""))
    }

    @Test
    fun `the link screen leads on to a digital card, created in the shopper's name`() {
        // The digital-card answer is added before the activity opens, so it is in place when the
        // create call is made.
        server.answers["POST /mobileloyalty/api/v1/cards/virtual"] = 200 to """{"virtualCardNumber":"40012345679"}"""
        val activity = openLinkCard()
        activity.findViewById<Button>(R.id.create_virtual_card_nav_button).performClick()
        ShadowLooper.idleMainLooper()
        server.awaitMain { activity.findViewById<KdsNameInput>(R.id.create_card_last_name).text == "Lee" }
        // The terms toggle is set before create is clicked.
        activity.findViewById<CompoundButton>(R.id.create_virtual_card_terms_toggle).isChecked = true
        // The click is performed on the create button's inner kds_button_root_view rather than on
        // the outer view.
        activity.findViewById<View>(R.id.create_virtual_card_button).findViewById<View>(DesignR.id.kds_button_root_view).performClick()
        server.awaitMain { shown(activity) == R.id.registration_loyalty_link_complete }

        val request = server.requests.single { it.startsWith("POST /mobileloyalty/api/v1/cards/virtual") }
        // The create request names the shopper from the stored profile.
        assertTrue(request, request.contains(""""firstName":"Pat","lastName":"Lee""""))
        // The completion screen shows the digital card number from the reply, not the linked
        // card's number.
        assertTrue(activity.findViewById<TextView>(R.id.registration_linkcard_complete_detail_textview).text.contains("40012345679"))
    }
}
