/*
 * Runs the pay activity in Robolectric and drives its navigation graph through sign-in, PIN
 * creation and entry, the benefits page, the payment cards and fuel pump authorization. HTTP calls
 * go to the server rule, which is given answers keyed by method and path and keeps each request as
 * text beginning with that method and path. Tests that need a customer insert a profile row before
 * open() builds the activity. They then use server.awaitMain to wait until a condition about the
 * screen holds. signOut() runs after every test and clears the profiles and the key store, so no
 * sign-in or PIN carries over.
 */
package com.taltelin.mobile.krogerpay

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.andrognito.pinlockview.PinLockView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.MemoryKeyStore
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.store.model.StoreId
import kotlinx.coroutines.launch
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Paying in store: the pay screen opens at its sign-in, which asks the signed-in customer's password again. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class TaltelinPayScreenTest {

    /**
     * Every sign-in gets the same token reply. Other tests add their own entries through
     * server.answers before opening the activity.
     */
    @get:Rule
    val server = StandInServer(
        mapOf("POST $TOKEN" to (200 to """{"access_token":"at-1","refresh_token":"rt-1","expires_in":1800}"""))
    )

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looked up again on each use through a getter, rather than stored when the test object is
     * built.
     */
    private val profiles get() = CustomerProfileRepository.getInstance(app)

    @After
    fun signOut() {
        // Removes the profile that signIn() inserted. MemoryKeyStore.uninstall() also runs for
        // tests that never called install().
        profiles.deleteAll()
        MemoryKeyStore.uninstall()
    }

    /**
     * setup() takes the activity through create, start and resume, so its first navigation choice
     * has already been made when it is returned.
     */
    private fun open() = Robolectric.buildActivity(
        TaltelinPayActivity::class.java, TaltelinPayActivity.buildIntent(app, emptyMap())
    ).setup().get()

    /** A signed-in customer whose phone is verified. */
    private fun signIn() = profiles.insert(
        CustomerProfileEntity(
            0, true, "pat@example.com", "u-1", null, "Pat", null, null, "5135550100", null, null,
            "03/14/2021 09:26:53.589", null, true, null, null, null, null, null
        )
    )

    /**
     * Only the password is typed. The token request must send the profile's email as the username,
     * form-encoded so that @ becomes %40, together with that password.
     */
    @Test
    fun `the password takes a customer with a verified phone from the sign-in to the PIN`() {
        signIn()
        val activity = open()
        val nav = Navigation.findNavController(activity, R.id.main_container_nav)
        // With a signed-in customer, the pay screen starts at its login destination.
        assertEquals(R.id.taltelin_pay_login_destination, nav.currentDestination!!.id)
        activity.findViewById<KdsPasswordInput>(R.id.checkout_login_password_field).text = "s3cret"
        activity.findViewById<Button>(R.id.checkout_login_button).performClick()
        // The click starts a token request, so the test waits for the navigation instead of idling
        // the looper once.
        server.awaitMain { nav.currentDestination?.id == R.id.taltelin_pay_pin_entry_destination }

        assertEquals(R.id.taltelin_pay_pin_entry_destination, nav.currentDestination!!.id)
        val request = server.requests.single { it.startsWith("POST $TOKEN") }
        assertTrue(request, request.contains("username=pat%40example.com") && request.contains("password=s3cret"))
    }

    @Test
    fun `the password typed stays when the customer backs out of the forgotten-password page`() {
        signIn()
        val activity = open()
        val password = activity.findViewById<KdsPasswordInput>(R.id.checkout_login_password_field)
        password.text = "s3cret"
        // The forgot-password button must start an activity for a result. Cancelling that activity
        // must leave the typed password in place.
        activity.findViewById<Button>(R.id.checkout_login_forgot_password).performClick()
        ShadowLooper.idleMainLooper()
        // Taking the started intent here and feeding it back lets the activity match the cancelled
        // result to its own request.
        val reset = shadowOf(activity).nextStartedActivityForResult

        shadowOf(activity).receiveResult(reset.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals("s3cret", password.text)
    }

    @Test
    fun `a PIN created after the sign-in on a phone with a fingerprint reader lets the customer in`() {
        // The biometric manager reports that it can authenticate, as on a phone with a fingerprint
        // reader.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        signIn()
        val activity = openPin()
        val nav = Navigation.findNavController(activity, R.id.main_container_nav)
        // The same PIN is typed twice, each time followed by a second of looper time. The test
        // only needs the flow to leave the PIN page afterwards.
        repeat(2) { activity.type("1234") }
        server.awaitMain { nav.currentDestination?.id != R.id.taltelin_pay_pin_entry_destination }

        assertNotEquals(R.id.taltelin_pay_pin_entry_destination, nav.currentDestination!!.id)
    }

    @Test
    fun `on a later visit the PIN pad shows, a wrong PIN is told after a moment and the third wrong PIN locks it, its button leading to a new PIN`() {
        MemoryKeyStore.install() // else the created PIN is not kept
        signIn()
        // The first visit creates a PIN, so the second openPin() reaches a pad that asks for the
        // existing PIN.
        val first = openPin().apply { repeat(2) { type("1234") } }
        // The first visit goes on past its PIN page before the next visit starts.
        server.awaitMain { Navigation.findNavController(first, R.id.main_container_nav).currentDestination?.id != R.id.taltelin_pay_pin_entry_destination }
        val activity = openPin()
        val screen = activity.window.decorView
        val pad = activity.findViewById<PinLockView>(R.id.pin_lock_view)
        // Sizes are checked only after layout. Every Button in the pad must have a nonzero width
        // and height, so the keys are really drawn, not merely present.
        screen.layOutOnScreen()
        assertTrue(pad.width > 0 && pad.all().filterIsInstance<Button>().all { it.width > 0 && it.height > 0 })
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf(activity.getString(R.string.enter_your_pin_to_use_taltelin_pay), "0", "9")))
        // Only 300 ms pass after the wrong PIN, and the message must still be hidden. After
        // another 200 ms (500 ms in all) it must show. The delay before the message therefore lies
        // between those two marks.
        activity.type("9999", wait = 300)
        assertTrue(activity.getString(R.string.wrong_pin_message) !in screen.apply { layOutOnScreen() }.shownTexts())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(screen.shownTexts().toString(), activity.getString(R.string.wrong_pin_message) in screen.apply { layOutOnScreen() }.shownTexts())
        // Two more wrong PINs, three in all, each followed by a second, must bring up the lock
        // alert.
        repeat(2) { activity.type("9999") }

        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing && activity.getString(R.string.pin_entry_exceeded_message) in alert.window!!.decorView.shownTexts())
        // The alert's button is found by its text among every Button in the dialog's views.
        // single() fails if none match or more than one does.
        alert.window!!.decorView.all().filterIsInstance<Button>().single { it.text == activity.getString(R.string.common_ok_got_it) }.performClick()
        // Confirming the alert must bring the pad back in create mode, shown by the create-a-PIN
        // text.
        server.awaitMain { activity.getString(R.string.create_a_pin_to_use_taltelin_pay) in screen.apply { layOutOnScreen() }.shownTexts() }
        assertTrue(screen.shownTexts().toString(), activity.getString(R.string.create_a_pin_to_use_taltelin_pay) in screen.apply { layOutOnScreen() }.shownTexts())
    }

    @Test
    fun `without a signed-in customer the pay screen hands over to the main sign-in`() {
        // No profile is inserted, so the activity must start the authentication activity and
        // finish itself.
        val activity = open()

        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the benefits page tells what paying with the app gives and starts the pay flow`() {
        signIn()
        val activity = open()
        val nav = Navigation.findNavController(activity, R.id.main_container_nav)
        // The benefits page is reached by navigating directly, not through any button on the
        // screen.
        nav.navigate(R.id.taltelin_pay_benefits_destination)
        ShadowLooper.idleMainLooper()
        // The body text must contain the loyalty card program name of the banner held by the
        // application's Dagger component.
        val banner = (app as HasApplicationComponent).getAppComponent().taltelinBanner()

        assertTrue(
            activity.findViewById<TextView>(R.id.taltelin_pay_benefits_body).text.contains(banner.loyaltyCardProgramName)
        )
        activity.findViewById<Button>(R.id.taltelin_pay_benefits_button).performClick()
        ShadowLooper.idleMainLooper()
        // The benefits button must lead to the login destination.
        assertEquals(R.id.taltelin_pay_login_destination, nav.currentDestination!!.id)
    }

    @Test
    fun `the payment page shows the customer's cards in its collapsed sheet`() {
        // Here the expiry month and year come as strings. The sheet must show the card's name and
        // its last digits after four bullet characters.
        server.answers["GET /mobilecheckout/api/v1/payments/"] = 200 to """{"addUrl":"https://add","editUrl":"https://edit","ttl":60,"cards":[
            {"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":"03","cardExpirationYear":"2029","isDefault":true,
             "isExpired":false,"position":0,"extendedDetails":{"name":"My Visa","type":"vs"},"billingAddress":{"addressLine1":"1 Main St"}}]}"""
        signIn()
        val activity = open()
        Navigation.findNavController(activity, R.id.main_container_nav).navigate(R.id.taltelin_pay_payment_destination)
        val screen = activity.window.decorView
        server.awaitMain { "My Visa" in screen.apply { layOutOnScreen() }.shownTexts() }

        // The sheet holding the cards must still be collapsed once they are shown.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.sheet)).state)
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("My Visa", "•••• 4242")))
    }

    @Test
    fun `a pump chosen at a fuel center is authorized with the customer's card and its summary shows`() {
        // The test uses five answers: a store configuration with fuel pay on, two pumps for the
        // site, the customer's card with its payment token, the fuel amounts, and the authorize
        // reply. The ids in the first two paths match the StoreId given to getDestination below.
        server.answers.putAll(
            mapOf(
                "GET /mobilestorelocator/api/instore/v2/config/014/00943" to (200 to """{"fuelPayEnabled":true,"fuelPayEnabledNow":true}"""),
                "GET /mobilefuel/api/v1/fuel/site-config/014/00943" to (200 to """{"pumps":[{"pumpId":"1"},{"pumpId":"2"}]}"""),
                "GET /mobilecheckout/api/v1/payments/" to (200 to """{"addUrl":"https://add","editUrl":"https://edit","ttl":60,"cards":[
                    {"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":3,"cardExpirationYear":2029,"isDefault":true,"paymentToken":"pt-1",
                     "isExpired":false,"position":0,"extendedDetails":{"name":"My Visa","type":"vs"},"billingAddress":{"addressLine1":"1 Main St"}}]}"""),
                "POST /mobilefuel/api/v1/fuel/fuel-rewards" to (200 to """{"fuelAmounts":[20,40]}"""),
                "POST /mobilefuel/api/v1/fuel/authorize" to (200 to """{"pumpId":"2","presetAmountDollars":null,"rewardAmountCents":null,"dataToken":"auth-1"}""")
            )
        )
        signIn()
        val activity = open()
        val nav = Navigation.findNavController(activity, R.id.main_container_nav)
        // Scoped to the activity, so getDestination runs on the same instance that the activity
        // holds.
        val fuel = ViewModelProvider(activity, activity.viewModelFactory)[FuelPayViewModel::class.java]
        var destination: FuelPayViewModel.FuelPayNavigation? = null
        // getDestination is a suspend call, so it is launched in the view model's scope, and its
        // result is awaited through the destination variable.
        fuel.viewModelScope.launch { destination = fuel.getDestination(null, StoreId("014", "00943")) }
        server.awaitMain { destination != null }
        nav.navigate(R.id.to_fuel_pump)
        val pumps = { activity.findViewById<View>(R.id.pump_selection_spinner)?.findViewById<Spinner>(com.taltelin.design.R.id.spinner_entry) }
        // With two pumps the spinner counts three entries. Selecting position 2 must lead to the
        // authorize request for pump 2 that is checked below.
        server.awaitMain { (pumps()?.adapter?.count ?: 0) == 3 }

        pumps()!!.setSelection(2)
        val screen = activity.window.decorView
        // layOutOnScreen runs on each check, so the view tree is laid out while the test waits for
        // the selection fragment.
        server.awaitMain { screen.layOutOnScreen(); nav.currentDestination?.id == R.id.fuelPaySelectionFragment }
        val begin = activity.findViewById<Button>(R.id.fuel_selection_begin_button)
        // The click is held back until the begin button is enabled.
        server.awaitMain { begin.isEnabled }
        begin.performClick()
        server.awaitMain { "Pump 2" in screen.apply { layOutOnScreen() }.shownTexts() }

        assertEquals(R.id.fuelPaySummaryFragment, nav.currentDestination!!.id)
        val request = server.requests.single { it.startsWith("POST /mobilefuel/api/v1/fuel/authorize") }
        // The authorize body must carry the chosen pump and the payment token of the customer's
        // card.
        assertTrue(request, request.contains("\"pumpId\":\"2\"") && request.contains("\"paymentToken\":\"pt-1\""))
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf(activity.getString(R.string.fill_up), "Paid with card ending in 4242.")))
    }

    /** Opens the pay screen and gives the password, up to its PIN page. */
    private fun openPin() = open().also { activity ->
        val nav = Navigation.findNavController(activity, R.id.main_container_nav)
        // These steps repeat the first test: type the password, press sign-in, and wait for the
        // PIN page.
        activity.findViewById<KdsPasswordInput>(R.id.checkout_login_password_field).text = "s3cret"
        activity.findViewById<Button>(R.id.checkout_login_button).performClick()
        server.awaitMain { nav.currentDestination?.id == R.id.taltelin_pay_pin_entry_destination }
    }

    /** Taps the PIN's digits on the pad, then lets [wait] milliseconds pass. */
    private fun TaltelinPayActivity.type(pin: String, wait: Long = 1000) {
        // Keys are found as Buttons among all the pad's descendants. Each digit clicks the first
        // key whose text equals that digit, and a digit with no key makes first() throw.
        val keys = findViewById<PinLockView>(R.id.pin_lock_view).all().filterIsInstance<Button>()
        pin.forEach { digit -> keys.first { it.text == "$digit" }.performClick() }
        // Advancing the main looper by the given time runs work the pad posted with a delay, such
        // as the wrong-PIN message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
    }

    private companion object {
        /**
         * Path of the token endpoint. It serves both as the answer's key and as the way to find
         * the sign-in request among those recorded.
         */
        const val TOKEN = "/v1/connect/oauth2/token"
    }
}
