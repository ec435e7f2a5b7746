/*
 * Checks the date-of-birth view model for an rx tracker link, wired to the real helper, manager
 * and service over a fake API. Its context and other dependencies are proxies that answer by
 * method name. An observer records each view state the model emits; the work finishes
 * asynchronously, so each case runs the main looper until a state other than Loading arrives.
 * Dates are checked before any request: malformed, too early, future and impossible dates give an
 * invalid-date state and send nothing. After that, the link's answer decides between forwarding,
 * asking for a date, a failure and signing out.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.dob

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.pharmacy.FakeRxTrackerApi
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBViewModel.RxTrackerDobViewState
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerStatusForLinkRequest
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerResult
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The rx tracker's date-of-birth page: a guest opening an rx tracker link gives the patient's
 * date of birth, which is checked before the link's status is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class RxTrackerDOBViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    /**
     * Only the preferences manager and a null parent context are answered; any other call fails
     * the test by its name.
     */
    private val taltelinContext = proxy<TaltelinContext> { name ->
        when (name) {
            "getPreferencesManager" -> preferences
            "getParentContext" -> null
            else -> error(name)
        }
    }
    /**
     * A getter, so each read fetches the shared user repository for that context.
     */
    private val users get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    private val states = mutableListOf<RxTrackerDobViewState>()
    /**
     * Replaced by every viewModel call, so it refers to the fake behind the latest model.
     */
    private lateinit var server: FakeRxTrackerApi

    @Before
    fun signedIn() {
        // Signs out first, because the repository outlives test instances, and then starts a
        // session.
        users.signOutOfPharmacy()
        users.pharmacyUser = PharmacyUser("session-1", null)
    }

    /**
     * By default the link answers as valid, with no flag set and no refill groups.
     */
    private fun viewModel(answer: (String) -> Pair<Int, String> = { 200 to link() }): RxTrackerDOBViewModel {
        server = FakeRxTrackerApi(answer)
        val helper = RxTrackerHelper(RxTrackerManager(RxTrackerService(server)))
        return RxTrackerDOBViewModel(
            helper, context, proxy<ConfigurationComponent> { null }, proxy<TaltelinBanner> { null }, taltelinContext,
            RxTrackerAnalytics(proxy<BannerAnalytics> { null })
        ).also { it.dobViewState.observeForever { state -> states += state } }
    }

    /** Runs the main looper until a state other than Loading arrives after the first [from] states. */
    private fun settled(from: Int = 0): RxTrackerDobViewState {
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until the states recorded after the first from include one that is not Loading, or
        // ten seconds pass. Each round idles the main looper and sleeps 5 ms, so work finishing on
        // another thread can post its state.
        while (states.drop(from).none { it != RxTrackerDobViewState.Loading } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // If the deadline passed without such a state, first throws instead of returning.
        return states.drop(from).first { it != RxTrackerDobViewState.Loading }
    }

    @Test
    fun aGuestsDateOfBirthOpensTheLinksStatus() {
        val model = viewModel()

        model.getRxStatus("link-1", "01/02/1980", "Ann")

        // A valid link with no refill groups forwards with the Empty result.
        assertEquals(RxTrackerDobViewState.ForwardState(RxTrackerResult.Empty), settled())
        // The link id and the date exactly as typed are what reach the server.
        assertEquals(listOf(RxTrackerStatusForLinkRequest("link-1", "01/02/1980")), server.linkRequests)
    }

    @Test
    fun anImpossibleDateOfBirthIsRefusedUnsent() {
        val invalid = RxTrackerDobViewState.InvalidDob(context.getString(R.string.pharmacy_rx_tracker_invalid_dob))
        // A date two days after now, in the same format as the input, so it falls after today.
        val tomorrow = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(System.currentTimeMillis() + 2 * 86_400_000L))
        // In turn: a one-digit month and day, the last day of 1899, a future date, and letters in
        // place of digits.
        for (dob in listOf("1/2/1980", "12/31/1899", tomorrow, "ab/cd/efgh")) {
            states.clear()
            viewModel().getRxStatus("link-1", dob, "Ann")
            assertEquals(dob, invalid, settled())
            // None of these dates reaches the server.
            assertTrue(dob, server.calls.isEmpty())
        }
        states.clear()
        // With skipValidation even an empty date is sent, and the valid link forwards.
        viewModel().getRxStatus("link-1", "", "Ann", skipValidation = true)
        assertEquals(RxTrackerDobViewState.ForwardState(RxTrackerResult.Empty), settled())
    }

    @Test
    fun aDateOfBirthThatIsNoDayOfTheCalendarIsRefusedUnsent() {
        val invalid = RxTrackerDobViewState.InvalidDob(context.getString(R.string.pharmacy_rx_tracker_invalid_dob))
        // February 30 and month 13 have the right shape but name no calendar day.
        for (dob in listOf("02/30/1980", "13/01/1980")) {
            states.clear()
            viewModel().getRxStatus("link-1", dob, "Ann")
            assertEquals(dob, invalid, settled())
            assertTrue(dob, server.calls.isEmpty())
        }
    }

    @Test
    fun theLinksAnswerDecidesWhatTheGuestSeesNext() {
        viewModel { 200 to link(dobRequired = true) }.getRxStatus("l", "01/02/1980", "Ann")
        // When the link needs a date and one was given, the answer counts as a wrong date, with a
        // message that includes the first name passed in.
        assertEquals(RxTrackerDobViewState.InvalidDob(context.getString(R.string.pharmacy_rx_tracker_notify_dp_error_msg, "Ann")), settled())

        states.clear()
        viewModel { 200 to link(dobRequired = true) }.getRxStatus("l", "", "Ann", skipValidation = true)
        // With no date sent, the same answer asks for one, without offering sign-in.
        assertEquals(RxTrackerDobViewState.DobRequired(showSignIn = false), settled())

        states.clear()
        viewModel { 503 to "" }.getRxStatus("l", "01/02/1980", "Ann")
        // A 503 gives Failure and leaves the session signed in.
        assertEquals(RxTrackerDobViewState.Failure, settled())
        assertTrue(users.isUserPharmacySignedIn)

        states.clear()
        viewModel { 200 to link(sessionExpired = true) }.getRxStatus("l", "01/02/1980", "Ann")
        // An answer flagged sessionExpired still forwards, but signs the user out.
        assertEquals(RxTrackerDobViewState.ForwardState(RxTrackerResult.Empty), settled())
        assertFalse(users.isUserPharmacySignedIn)
    }

    @Test
    fun theDateIsTypedIntoTheMonthDayYearMask() {
        val model = viewModel()
        // Feeds one text change, as a text watcher reports it, and returns the first settled state
        // recorded after it.
        fun typed(text: String, start: Int, before: Int, count: Int): RxTrackerDobViewState {
            val from = states.size
            model.buildDateString(text, start, before, count)
            return settled(from)
        }

        // Typing the fourth character pads the text to the MM/DD/YYYY mask with spaces, and the
        // cursor goes to 4.
        assertEquals(RxTrackerDobViewState.DobText("01/2 /    ", 4), typed("01/2", 3, 0, 1))
        // A full date fills the mask and puts the cursor at its end, 10.
        assertEquals(RxTrackerDobViewState.DobText("01/02/1980", 10), typed("01/02/1980", 9, 0, 1))
        // A deletion (one character removed at 2, none added) leaves only the first digit in the
        // mask, with the cursor at 1.
        assertEquals(RxTrackerDobViewState.DobText("0 /  /    ", 1), typed("01", 2, 1, 0))
    }

    /**
     * A valid, unexpired, unlocked link answer in which only the date-required and session-expired
     * flags vary.
     */
    private fun link(dobRequired: Boolean = false, sessionExpired: Boolean = false) =
        """{"valid":true,"expired":false,"locked":false,"dobRequired":$dobRequired,"pickedUp":false,"returned":false,
            "patientFirstName":"Ann","message":"m","refillGroups":[],"sessionExpired":$sessionExpired}"""

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
