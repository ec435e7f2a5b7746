/*
 * Tests the pharmacy account layer against a PharmacyServer that records each request and answers
 * it through a function given per test. PharmacyHeaderInterceptor adds the signed-in user's
 * tokens, the banner and a user agent to each call. PatientProfileRepository turns the server's
 * answer into a yes or no for the active profile. PharmacyUserRepo saves the chosen patient, order
 * type and menu option through preferences. Every repo in a test shares one preferences store, so
 * a fresh repo reads what an earlier one saved, which is how a restart is played out.
 */
package com.taltelin.mobile.pharmacy.service.ws

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.pharmacy.PharmacyServer
import com.taltelin.mobile.pharmacy.domain.authentication.MachineToken
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.refills.RefillCartItem
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pharmacy account: the signed-in pharmacy user's tokens on every pharmacy call, whether the
 * account's patient profile is active, and the patient and order type chosen, kept across starts.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyAccountTest {

    /**
     * Every PharmacyUserRepo built below reads and writes through this one manager, so values
     * saved by one instance are visible to the next.
     */
    private val preferences: TaltelinPreferencesManager = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    /**
     * Answers only these two methods, with the parent context as null; any other call throws
     * IllegalStateException naming the method, so an unexpected dependency fails with its name.
     */
    private val taltelinContext = proxy<TaltelinContext> { name ->
        when (name) {
            "getPreferencesManager" -> preferences
            "getParentContext" -> null
            else -> error(name)
        }
    }
    /**
     * The header check below expects this key lowercased, as north.
     */
    private val banner = proxy<TaltelinBanner> { name -> if (name == "getBannerKey") "NORTH" else error(name) }

    /**
     * Builds a server with the header interceptor as its only interceptor. The version is given
     * with surrounding spaces, and the user agent check expects them trimmed. By default every
     * request is answered 200 with an empty JSON object.
     */
    private fun server(users: PharmacyUserRepo, answer: (Request) -> Pair<Int, String> = { 200 to "{}" }) =
        PharmacyServer(listOf(PharmacyHeaderInterceptor(TaltelinVersion(" 31.2.0 "), banner, users)), answer)

    @Test
    fun aSignedInPharmacyUsersCallsCarryItsTokens() {
        val users = PharmacyUserRepo(taltelinContext).apply { pharmacyUser = PharmacyUser("session-1", MachineToken("machine-1")) }
        val server = server(users)

        // One call through the Retrofit interface; single() below fails unless exactly one request
        // reached the server.
        server.api<PharmacyApi>().getPatientProfileActive().execute()

        val request = server.requests.single()
        assertEquals("session-1", request.header("sessionId"))
        assertEquals("machine-1", request.header("TaltelinCo-RxMachineToken"))
        assertEquals("north", request.header("TaltelinCo-ApplicableBanner"))
        assertTrue(request.header("User-Agent")!!.endsWith("/31.2.0/Android"))
        // The correlation id is only checked to be non-blank, not for a particular value.
        assertTrue(request.header("x-correlation-id")!!.isNotBlank())
    }

    @Test
    fun tokensAreLeftOutWhenSignedOutOrWhenTheCallCarriesItsOwnAuthorization() {
        val signedOut = server(PharmacyUserRepo(taltelinContext))
        signedOut.api<PharmacyApi>().getPatientProfileActive().execute()
        assertNull(signedOut.requests.single().header("sessionId"))

        // A user whose machine token holds null: the session header is still sent but the machine
        // header is left out.
        val users = PharmacyUserRepo(taltelinContext).apply { pharmacyUser = PharmacyUser("session-1", MachineToken(null)) }
        val noMachineValue = server(users)
        noMachineValue.api<PharmacyApi>().getPatientProfileActive().execute()
        assertEquals("session-1", noMachineValue.requests.single().header("sessionId"))
        assertNull(noMachineValue.requests.single().header("TaltelinCo-RxMachineToken"))

        val ownAuthorization = server(users)
        // A raw OkHttp call through the same call factory still runs the interceptor; an
        // Authorization header already on the request is kept, and no session token is added.
        ownAuthorization.retrofit.callFactory()
            .newCall(Request.Builder().url("https://pharmacy.test/x").header("Authorization", "Basic abc").build()).execute()
        assertEquals("Basic abc", ownAuthorization.requests.single().header("Authorization"))
        assertNull(ownAuthorization.requests.single().header("sessionId"))

        val noAuthorization = server(users)
        // This Authorization value makes the interceptor drop the header altogether and still add
        // no tokens.
        noAuthorization.retrofit.callFactory()
            .newCall(Request.Builder().url("https://pharmacy.test/x").header("Authorization", "Authorization: No-Authorization").build()).execute()
        assertNull(noAuthorization.requests.single().header("Authorization"))
        assertNull(noAuthorization.requests.single().header("sessionId"))
    }

    @Test
    fun thePatientProfileIsActiveOnlyWhenTheServerSaysSo() {
        val users = PharmacyUserRepo(taltelinContext)
        // Builds a fresh server with the given answer for each check and runs the suspend function
        // to completion with runBlocking.
        fun active(answer: (Request) -> Pair<Int, String>) =
            runBlocking { PatientProfileRepository(server(users, answer).api()).isPatientProfileActive() }

        // Only a 200 whose body has activeIndicator true gives true; a false or missing field, a
        // 500 even with true in its body, and an IOException thrown while sending all give false
        // rather than an error.
        assertTrue(active { 200 to """{"activeIndicator":true}""" })
        assertFalse(active { 200 to """{"activeIndicator":false}""" })
        assertFalse(active { 200 to "{}" })
        assertFalse(active { 500 to """{"activeIndicator":true}""" })
        assertFalse(active { throw IOException("offline") })
    }

    @Test
    fun thePatientAndOrderTypeChosenAreKeptAcrossStartsAndSigningOutResetsTheSession() {
        val profiles = listOf(profile("P1", "CHILD"), profile("P2", "SELF"), profile("P3", "ADULT"))
        val users = PharmacyUserRepo(taltelinContext).apply {
            pharmacyUser = PharmacyUser("session-1", null)
            setPatientProfiles(profiles)
            // Index 2 selects P3; this index, the order type flag and the menu option are what a
            // restart should restore.
            patientProfileIndexBeingUsed = 2
            patientSelectorCustomerIsRetail = false
            preferenceMenuOptionSelected = "refills"
            refillCartItems += RefillCartItem("P3", "R1", "RX1", "F1", "ADULT", "Ann", "READY", "", "Zoloft")
        }
        // The default profile is found by the SELF relationship, here P2, not by list position or
        // by the index in use.
        assertEquals("P2", users.defaultProfile!!.patientNumber)

        // The profiles are set before the saved values are restored, because the saved index is
        // checked against them, as the next case shows.
        val restarted = PharmacyUserRepo(taltelinContext).apply {
            setPatientProfiles(profiles)
            setPharmacyCacheValuesFromPreferenceValues()
        }
        assertEquals(2, restarted.patientProfileIndexBeingUsed)
        assertFalse(restarted.patientSelectorCustomerIsRetail)
        assertEquals("refills", restarted.preferenceMenuOptionSelected)

        val fewerProfiles = PharmacyUserRepo(taltelinContext).apply {
            setPatientProfiles(profiles.take(1))
            setPharmacyCacheValuesFromPreferenceValues()
        }
        // With one profile, the saved index 2 is out of range, so it is restored as 0.
        assertEquals(0, fewerProfiles.patientProfileIndexBeingUsed)

        // Signed in even though the machine token is null; the session alone counts.
        assertTrue(users.isUserPharmacySignedIn)
        users.signOutOfPharmacy()
        assertFalse(users.isUserPharmacySignedIn)
        assertTrue(users.patientProfiles.isEmpty())
        assertTrue(users.refillCartItems.isEmpty())
        assertTrue(users.patientSelectorCustomerIsRetail)
        assertNull(users.defaultProfile)
        // A fresh repo after sign-out restores index 0 and retail true, so signing out also resets
        // the saved values, not just the ones in memory.
        PharmacyUserRepo(taltelinContext).apply {
            setPharmacyCacheValuesFromPreferenceValues()
            assertEquals(0, patientProfileIndexBeingUsed)
            assertTrue(patientSelectorCustomerIsRetail)
        }
    }

    private fun profile(number: String, relationship: String) = PatientProfile().apply {
        patientNumber = number
        relationshipType = relationship
    }

    /**
     * Every call on the proxy is answered by the function from the method name alone; arguments
     * are ignored, so overloads that share a name get the same answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
