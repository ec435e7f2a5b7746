/*
 * Checks the order-complete dialog's presenter, whose context, configuration and view are
 * reflective proxies that answer by method name. The presenter reads the refill order from the
 * shared user repository. So before each test the order is cleared and the default locale is
 * pinned, since currency formatting depends on it. Calls on the view are recorded by name, and
 * that record is how the back-button and notification choices are observed.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.submit

import com.google.gson.Gson
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The order-complete dialog of a refill order: the estimated amount, success or error, where the
 * back button leads, and which notification prompt the patient gets.
 */
class RefillsCheckoutOrderDialogPresenterTest {

    /**
     * Answers only getParentContext, with null; any other call fails the test with that method's
     * name.
     */
    private val taltelinContext = proxy<TaltelinContext> { name -> if (name == "getParentContext") null else error(name) }
    /**
     * Every feature toggle reads as enabled; any other call fails the test.
     */
    private val configuration = proxy<ConfigurationComponent> { name -> if (name == "isFeatureToggleEnabled") true else error(name) }
    private val shown = mutableListOf<String>()
    /**
     * Records the name of each view method called, in order, and returns null from it.
     */
    private val dialog = proxy<RefillsCheckoutOrderDialogContract.View> { name -> shown += name; null }
    private val presenter = RefillsCheckoutOrderDialogPresenter(taltelinContext, configuration).apply { attachView(dialog) }
    /**
     * A getter, so every read reaches the repository shared through PharmacyUserUtil; the changes
     * made to it below show up in the presenter's answers.
     */
    private val repo: PharmacyUserRepo get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    /**
     * Read when the test instance is created, before the Before step changes the default, so the
     * After step can restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun freshOrder() {
        // The US locale makes the total format with a dollar sign and two decimals.
        Locale.setDefault(Locale.US)
        repo.clearRefillsOrderModel()
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
    }

    @Test
    fun aSubmittedOrderShowsItsEstimatedTotalAndLeadsBackToWhereItStarted() {
        repo.refillsOrderModel.apply {
            prescriptions += refill(4.5)
            prescriptions += refill(1.25)
            refillsSubmitOrderSuccess = true
            intentFromHome = true
        }

        assertTrue(presenter.success)
        // 4.50 plus 1.25 gives the expected 5.75.
        assertEquals("$5.75", presenter.getRefillsTotalEstimatedPay())
        // Each call shows one of two ways back, chosen by intentFromHome: true leads to the app
        // home and false to the pharmacy home.
        presenter.toggleBackToAppHomeOrRxHome()
        repo.refillsOrderModel.intentFromHome = false
        presenter.toggleBackToAppHomeOrRxHome()
        assertEquals(listOf("showBackToAppHome", "showBackToPharmacyHome"), shown)

        // Once the order is cleared, success turns false and the total falls to zero.
        repo.clearRefillsOrderModel()
        assertFalse(presenter.success)
        assertEquals("$0.00", presenter.getRefillsTotalEstimatedPay())
    }

    @Test
    fun theNotificationPromptFollowsTheDefaultProfilesChannels() {
        // A separate repository, apart from the shared one, passed straight to the presenter.
        val users = PharmacyUserRepo(null)
        // Sets the profiles, clears the record and returns the name of the single view call that
        // follows; any other number of calls fails the test.
        fun prompt(vararg profiles: PatientProfile): String {
            users.setPatientProfiles(profiles.toList())
            shown.clear()
            presenter.toggleNotificationAction(users)
            return shown.single()
        }

        // The SELF profile's channels decide: text alone or email alone gets the plain
        // notification message.
        assertEquals("showNotificationMessage", prompt(profile("SELF", text = true), profile("CHILD")))
        assertEquals("showNotificationMessage", prompt(profile("SELF", email = true)))
        // A CHILD profile with voice does not count, and a SELF profile with no channel gets the
        // enroll prompt, even when it is listed second.
        assertEquals("showEnrollInNotificationMessage", prompt(profile("CHILD", voice = true), profile("SELF")))
        // With no profiles at all, the error prompt is shown.
        assertEquals("showErrorOnNotificationReturn", prompt())
    }

    private fun profile(relationship: String, email: Boolean = false, text: Boolean = false, voice: Boolean = false) =
        PatientProfile().apply {
            relationshipType = relationship
            notifyByEmail = email
            notifyByText = text
            notifyByVoice = voice
        }

    private fun refill(pay: Double): PrescriptionRefill =
        Gson().fromJson("""{"prescriptionNumber":"RX","patientPay":$pay}""", PrescriptionRefill::class.java)

    /**
     * Builds an interface proxy in which every method answers through the given function by its
     * name, ignoring the arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
