/*
 * Checks PrescriptionHistoryViewModel over the real helper, manager and service, with
 * FakePrescriptionHistoryApi answering each transaction-history path. signedIn puts a session and
 * two patient profiles into the shared pharmacy user repo. viewModel builds a fresh stack over a
 * new fake and records every state into states. nextSettled idles the main looper until a
 * non-Loading state arrives, and the tests cover the default patient's history, switching patient
 * through PrescriptionHistoryHost, a late answer for the earlier patient, and failure handling.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.pharmacy.FakePrescriptionHistoryApi
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryService
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryItems
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryViewState
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatient
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryManager
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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
 * The prescription history screen: the default patient's recent and past prescriptions, another
 * patient's on a switch, and what the screen shows when loading fails.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionHistoryViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    /**
     * Answers only the two methods the code under test calls; any other method throws with its
     * name, so an unexpected use fails the test.
     */
    private val taltelinContext = proxy<TaltelinContext> { name ->
        when (name) {
            "getPreferencesManager" -> preferences
            "getParentContext" -> null
            else -> error(name)
        }
    }
    /**
     * Returns null for every analytics call.
     */
    private val analytics = proxy<BannerAnalytics> { null }
    private val users get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    /**
     * Collects the states of every view model built in a test, until a test clears it.
     */
    private val states = mutableListOf<HistoryViewState>()
    /**
     * Set by viewModel, so it always refers to the fake behind the view model built last.
     */
    private lateinit var server: FakePrescriptionHistoryApi

    @Before
    fun signedIn() {
        // Clears any session or profiles left by another test before setting them again.
        users.signOutOfPharmacy()
        users.pharmacyUser = PharmacyUser("session-1", null)
        // The child P2 is first and the SELF patient P1 second, so the default patient is not
        // simply the first profile.
        users.setPatientProfiles(listOf(profile("P2", "CHILD", "BO"), profile("P1", "SELF", "ANN")))
    }

    /**
     * A new fake and service stack on each call; the observer is never removed, so its states keep
     * going into states.
     */
    private fun viewModel(
        host: PrescriptionHistoryHost = PrescriptionHistoryHost(),
        answer: (String) -> Pair<Int, String>
    ): PrescriptionHistoryViewModel {
        server = FakePrescriptionHistoryApi(answer)
        val helper = PrescriptionHistoryHelper(PrescriptionHistoryManager(PrescriptionHistoryService(server)))
        return PrescriptionHistoryViewModel(helper, taltelinContext, context, host, PrescriptionHistoryAnalytics(analytics))
            .also { it.historyViewState.observeForever { state -> states += state } }
    }

    /** Runs the main looper until a state other than Loading arrives after [count] states. */
    private fun nextSettled(count: Int = 0): HistoryViewState {
        // After 10 seconds with no settled state, first below throws NoSuchElementException.
        val deadline = System.currentTimeMillis() + 10_000
        // drop(count) skips states recorded before the step being waited for.
        while (states.drop(count).none { it != HistoryViewState.Loading } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return states.drop(count).first { it != HistoryViewState.Loading }
    }

    @Test
    fun theDefaultPatientsHistoryIsShownRecentThenPast() {
        // The second recent order has a date that cannot be parsed, and there are no past orders.
        val model = viewModel { 200 to """{"recentOrders":[${history("111", "2026-03-04")}, ${history("112", "bad date")}],"pastOrders":[]}""" }

        model.init()

        val success = nextSettled() as HistoryViewState.Success
        // The SELF patient P1 is loaded, though it is second in the list.
        assertEquals(listOf("/mobilepharmacy/transaction-history/P1"), server.calls)
        // The stored names "ANN" and "LEE" are shown as "Ann Lee".
        assertEquals("Ann Lee", success.patient.name)
        val items = success.historyItems
        // Each section starts with a header, and the empty past section shows an Empty row.
        assertEquals(
            listOf(HistoryItems.Header::class, HistoryItems.RecentPrescriptionWrapper::class, HistoryItems.RecentPrescriptionWrapper::class,
                HistoryItems.Header::class, HistoryItems.Empty::class),
            items.map { it::class }
        )
        val recent = items.filterIsInstance<HistoryItems.RecentPrescriptionWrapper>()
        // "2026-03-04" is shown as "03/04/2026", and the unparseable date gives null.
        assertEquals(listOf("03/04/2026", null), recent.map { it.item.lastFilledDate })
        // Analytics positions count from 1.
        assertEquals(listOf(1, 2), recent.map { it.analyticsPosition })
        // The first row takes the top corner and the last row the bottom corner.
        assertEquals(listOf(true to false, false to true), recent.map { it.showHeaderCorner to it.showFooterCorner })
        assertEquals(context.getString(R.string.pharmacy_prescription_history_past_none_exist_text), (items.last() as HistoryItems.Empty).message)
    }

    @Test
    fun switchingPatientLoadsThatPatientsHistory() {
        val host = PrescriptionHistoryHost()
        viewModel(host) { 200 to """{"recentOrders":[],"pastOrders":[]}""" }.init()
        nextSettled()
        // Counting the states so far lets nextSettled ignore the first load's states.
        val before = states.size
        // Profile 0 is the child, P2.
        host.postSelectedPatient(PrescriptionHistoryPatient.build(users.patientProfiles[0]))
        val switched = nextSettled(before) as HistoryViewState.Success

        assertEquals("P2", switched.patient.patientNumber)
        assertEquals("/mobilepharmacy/transaction-history/P2", server.calls.last())
    }

    @Test
    fun theDefaultPatientsLateAnswerDoesNotReplaceTheHistoryOfThePatientSwitchedTo() {
        val host = PrescriptionHistoryHost()
        // Holds the answer for P1 so it arrives only after the switch to P2.
        val defaultAnswerHeld = CountDownLatch(1)
        viewModel(host) { call ->
            if (call.endsWith("/P1")) defaultAnswerHeld.await(10, TimeUnit.SECONDS)
            200 to """{"recentOrders":[],"pastOrders":[]}"""
        }.init()
        host.postSelectedPatient(PrescriptionHistoryPatient.build(users.patientProfiles[0]))
        // P2's history settles first, while P1's answer is still held.
        assertEquals("P2", (nextSettled() as HistoryViewState.Success).patient.patientNumber)

        // Releases P1's answer, then runs the main looper for one second so any result it causes
        // is delivered.
        defaultAnswerHeld.countDown()
        val deadline = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }

        // P1's late answer produced no Success, so P2's history stays on screen.
        assertEquals(listOf("P2"), states.filterIsInstance<HistoryViewState.Success>().map { it.patient.patientNumber })
    }

    @Test
    fun anUnauthorizedAnswerEndsThePharmacySessionAndOtherFailuresShowTheGenericError() {
        viewModel { 401 to "" }.init()
        // A 401 gives UnauthorizedUser and signs the user out, clearing the patients.
        assertEquals(HistoryViewState.UnauthorizedUser, nextSettled())
        assertFalse(users.isUserPharmacySignedIn)
        assertTrue(users.patientProfiles.isEmpty())

        // Restores the session and profiles the 401 cleared.
        signedIn()
        states.clear()
        viewModel { 500 to "" }.init()
        val generic = HistoryViewState.Failure(context.getString(R.string.pharmacy_checkout_generic_error))
        // A 500 gives the generic checkout error text but keeps the session.
        assertEquals(generic, nextSettled())
        assertTrue(users.isUserPharmacySignedIn)

        // With no patients there is no one to load.
        users.setPatientProfiles(emptyList())
        states.clear()
        viewModel { 200 to "{}" }.init()
        assertEquals(generic, nextSettled())
        // The generic error is shown without any request to the new fake.
        assertTrue(server.calls.isEmpty())
    }

    /**
     * Every profile gets the last name "LEE" and the same birth date.
     */
    private fun profile(number: String, relationship: String, firstName: String) = PatientProfile().apply {
        patientNumber = number
        relationshipType = relationship
        this.firstName = firstName
        lastName = "LEE"
        dateOfBirth = "1980-01-02"
    }

    /**
     * A filled order for rx with lastFilledDateAsDate set to filled; everything else is fixed.
     */
    private fun history(rx: String, filled: String) =
        """{"rxNumber":"$rx","rxRecordNum":"R$rx","dispensedProduct":{"productName":"Zoloft"},"fillStatus":"SOLD",
            "humanReadableFillStatus":"Picked up","patientPay":5.0,"formattedPatientPay":"$5.00","totalBilledAmt":9.0,
            "lastFilledDateAsDate":"$filled","fillDispenseQuantity":"30","prescriberDetails":{"fullName":"Dr Who"},
            "lastFillDaysSupply":"30","sourceOfFill":"retail","insurers":[],"facilityID":"F1","isRetail":true,"shippingInfo":{}}"""

    /**
     * reified gives T's class at run time, and every call on the proxy is answered by its method
     * name alone, ignoring its arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
