/*
 * Tests the coupon adapter against a scripted CouponService. Each service method records a
 * one-line description of its request in requests and returns an AnsweringCall, which turns
 * whatever answer yields at that moment into a success or error response. A test sets answer,
 * calls the adapter, then checks four things: the recorded requests, the program or coupon
 * returned, the exception thrown, and the COUPON_ERROR flag the adapter writes to shared
 * preferences. The configuration and user manager objects read enabledFeatures and authenticated
 * on every call, so changing either mid-test changes the next request the adapter builds.
 */
package com.taltelin.mobile.digitalcoupons.service.ws

import android.content.Context
import com.google.gson.Gson
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponInclusion
import com.taltelin.mobile.digitalcoupons.domain.CouponProgram
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.ErrorResponse
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/**
 * The coupon service adapter as the coupon screens and the coupon load use it: clipping a coupon
 * to the card and taking it off, loading the coupons with their ways-to-shop filter, and how the
 * service's failures reach the screens.
 */
@RunWith(RobolectricTestRunner::class)
class CouponWebServiceAdapterTest {

    /**
     * Robolectric's application backs a real SharedPreferencesManager, so the COUPON_ERROR flag
     * the adapter writes can be read back in the tests.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    /**
     * Each service call the adapter makes appends exactly one entry, in call order; tests compare
     * whole lists, so an extra or missing call fails them.
     */
    private val requests = mutableListOf<String>()
    /**
     * The lambda is evaluated inside execute, not when it is assigned, so a test can swap it
     * between adapter calls. It returns an HTTP code and a JSON body, and a lambda that throws
     * makes execute throw the same exception.
     */
    private var answer: () -> Pair<Int, String> = { 200 to "" }
    private val enabledFeatures = mutableSetOf<BootstrapFeature>()
    private var authenticated = false
    /**
     * This is the app's generic HTTP error text. The tests expect it as the message whenever the
     * server's answer carries no usable detail.
     */
    private val genericError = context.getString(com.taltelin.mobile.R.string.http_response_error)

    /**
     * Only bootstrap features can be switched on here, by adding them to enabledFeatures; feature
     * toggles are off and every value is null.
     */
    private val configuration = object : ConfigurationComponent {
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) =
            bootstrapKey in enabledFeatures
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
    }

    /**
     * There is never a user or credentials; only the signed-in flag varies between calls.
     */
    private val userManager = object : TaltelinUserManagerComponent {
        override fun isAuthenticated() = authenticated
        override fun updateUser(user: TaltelinUser?) = Unit
        override fun getUser(): TaltelinUser? = null
        override fun getCredentials(): OAuthCredentials? = null
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
    }

    /**
     * The coupon service's answers, as the app's error-handling call gives them: the body read
     * from JSON on success, the error body read as [ErrorResponse] otherwise.
     */
    private inner class AnsweringCall<R>(private val type: Class<R>?) : Call<R, ErrorResponse> {
        override fun execute(): com.taltelin.mobile.http.Response<R, ErrorResponse> {
            val (code, json) = answer()
            // Codes 200 to 299 count as success. The body is parsed only when a type is given and
            // the JSON is not empty, so a 204 with "" or a Void call gives a success with a null
            // body.
            val raw = if (code in 200..299) {
                retrofit2.Response.success(code, type?.takeIf { json.isNotEmpty() }?.let { Gson().fromJson(json, it) })
            } else {
                // On failure the raw JSON is kept as the response's error body and is also parsed
                // into ErrorResponse. For a 500 with "" Gson returns null, so the response carries
                // no error detail.
                retrofit2.Response.error<R>(code, json.toResponseBody("application/json".toMediaType()))
            }
            val error = if (code in 200..299) null else Gson().fromJson(json, ErrorResponse::class.java)
            return com.taltelin.mobile.http.Response(raw, error)
        }
        /**
         * The test fails with IllegalStateException if the adapter calls enqueue or request, so
         * these tests rely on the adapter calling execute synchronously.
         */
        override fun enqueue(callback: Callback<R, ErrorResponse>) = error("not used")
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun request(): Request = error("not used")
        /**
         * Cloning returns the same call, so a retried or cloned call still reads the current
         * answer.
         */
        override fun clone(): Call<R, ErrorResponse> = this
    }

    /**
     * Each method logs the banner and the arguments the adapter chose; the inclusions print
     * through List.toString, for example [MODALITIES, UPCS].
     */
    private val service = object : CouponService {
        override fun getAllCoupons(banner: String, inclusions: List<CouponInclusion>): Call<CouponProgram, ErrorResponse> {
            requests += "all $banner $inclusions"
            return AnsweringCall(CouponProgram::class.java)
        }
        override fun getMyCoupons(
            banner: String, divisionNumber: String, storeNumber: String, inclusions: List<CouponInclusion>
        ): Call<CouponProgram, ErrorResponse> {
            // Division comes before store in the log, so the call at 144 with store "00352" and
            // division "014" logs "014/00352".
            requests += "mine $banner $divisionNumber/$storeNumber $inclusions"
            return AnsweringCall(CouponProgram::class.java)
        }
        override fun getCouponDetails(banner: String, couponId: String, inclusions: List<CouponInclusion>): Call<Coupon, ErrorResponse> {
            requests += "detail $banner $couponId"
            return AnsweringCall(Coupon::class.java)
        }
        override fun addCoupon(banner: String, couponId: String): Call<Void, ErrorResponse> {
            requests += "add $banner $couponId"
            // A null type means add and delete bodies are never parsed, even on success.
            return AnsweringCall(null)
        }
        override fun deleteCoupon(banner: String, couponId: String): Call<Void, ErrorResponse> {
            requests += "delete $banner $couponId"
            return AnsweringCall(null)
        }
    }

    /** The adapter as CouponWebServiceAdapter_Factory builds it. */
    private val adapter = CouponWebServiceAdapter_Factory.newInstance(
        context, configuration, userManager, Banners.TALTELIN, service, preferences
    )

    /**
     * The detail is spliced in unescaped, so it must not contain quotes. For example,
     * errorBody("x") gives {"detailMessage":"x"}, whose text the tests expect back as the
     * exception message.
     */
    private fun errorBody(detail: String) = """{"detailMessage":"$detail"}"""

    @Test
    fun aCouponIsClippedToTheCardAndTakenOffAgain() {
        // A single 204 with an empty body answers both the add and the delete.
        answer = { 204 to "" }

        adapter.addCouponsToCard("c-17")
        adapter.removeCouponsFromCard("c-17")

        assertEquals(listOf("add TALTELIN c-17", "delete TALTELIN c-17"), requests)
    }

    @Test
    fun theCardsCouponsLoadWithTheWaysToShopFilterFirst() {
        // c-1 has two modalities and its own dairy filter. c-2 has neither list, which tests how
        // missing lists are handled.
        answer = {
            200 to """{"coupons":[{"id":"c-1","modalities":["PICKUP","SHIP"],"filterGroups":["dairy"]},
                {"id":"c-2"}],
                "filterGroups":[{"id":"category","name":"Categories","filterSubGroups":[{"id":"dairy"}]}]}"""
        }
        // The flag is set beforehand so that the check at 155 proves a successful load clears it.
        preferences.setBoolean(CouponWebServiceAdapter.COUPON_ERROR, true)

        // Named arguments matter here: the signature takes the store first, while the request
        // lists the division first.
        val program = adapter.getCouponsForPlusCard(storeNumber = "00352", divisionNumber = "014")

        // When signed out with no features on, a card load asks only for MODALITIES and UPCS.
        assertEquals("mine TALTELIN 014/00352 [MODALITIES, UPCS]", requests.single())
        // The built "modality" group is placed ahead of the server's own "category" group.
        assertEquals(listOf("modality", "category"), program.filterGroups.map { it.id })
        val waysToShop = program.filterGroups.first()
        assertEquals("Ways to Shop", waysToShop.name)
        // All four ways to shop are listed in this fixed order, whichever ones the coupons use.
        // Only PICKUP and DELIVERY are marked clicklistOnly.
        assertEquals(listOf("IN_STORE", "PICKUP", "DELIVERY", "SHIP"), waysToShop.filterSubGroups.map { it.id })
        assertEquals(listOf(false, true, true, false), waysToShop.filterSubGroups.map { it.clicklistOnly })
        // each coupon can be found under the ways to shop it allows, besides its own filters
        assertEquals(listOf("dairy", "PICKUP", "SHIP"), program.coupons[0].filterGroups)
        // A coupon without modalities or filterGroups gets an empty list, not null.
        assertEquals(emptyList<String>(), program.coupons[1].filterGroups)
        // The default passed is true, so this check only passes if false was actually stored.
        assertFalse(preferences.getBoolean(CouponWebServiceAdapter.COUPON_ERROR, true))
    }

    @Test
    fun theInclusionsAskedForFollowTheFeaturesAndTheSignIn() {
        answer = { 200 to """{"coupons":[],"filterGroups":[]}""" }

        // Loading all coupons goes through getAllCoupons and asks only for MODALITIES.
        adapter.getCoupons()
        enabledFeatures += listOf(BootstrapFeature.COUPONS_CASH_BACK, BootstrapFeature.COUPON_MONETIZATION)
        adapter.getCouponsForPlusCard("1", "2") // monetization needs a signed-in customer
        // Signing in and turning on SAVINGS_REDEEMED_COUPONS_V2 adds REDEEMED_COUPONS after
        // CASH_BACK and appends MONETIZATION at the end, as the third expected request shows.
        authenticated = true
        enabledFeatures += BootstrapFeature.SAVINGS_REDEEMED_COUPONS_V2
        adapter.getCouponsForPlusCard("1", "2")

        assertEquals(
            listOf(
                "all TALTELIN [MODALITIES]",
                "mine TALTELIN 2/1 [CASH_BACK, MODALITIES, UPCS]",
                "mine TALTELIN 2/1 [CASH_BACK, REDEEMED_COUPONS, MODALITIES, UPCS, MONETIZATION]"
            ),
            requests
        )
    }

    @Test
    fun clippingFailuresAreToldApart() {
        // Only a detail equal to this exact text becomes AlreadyAddedException. Any other 409
        // detail is passed on as a plain ApplicationException.
        val alreadyAdded = "This coupon has already been added to your account."
        answer = { 409 to errorBody(alreadyAdded) }
        assertEquals(alreadyAdded, assertThrows(AlreadyAddedException::class.java) { adapter.addCouponsToCard("c") }.message)

        answer = { 409 to errorBody("Coupon limit reached.") }
        val limit = assertThrows(ApplicationException::class.java) { adapter.addCouponsToCard("c") }
        assertFalse(limit is AlreadyAddedException)
        assertEquals("Coupon limit reached.", limit.message)

        // An empty detail falls back to the generic error text.
        answer = { 409 to errorBody("") }
        assertEquals(genericError, assertThrows(ApplicationException::class.java) { adapter.addCouponsToCard("c") }.message)

        answer = { 403 to errorBody("Account is unconfirmed") }
        assertThrows(ValidIdButNotConfirmedException::class.java) { adapter.addCouponsToCard("c") }

        // A 500 with no body has no ErrorResponse, so the generic text is used.
        answer = { 500 to "" }
        assertEquals(genericError, assertThrows(ApplicationException::class.java) { adapter.addCouponsToCard("c") }.message)

        // An IOException from execute comes out of add as NetworkFailureException, with the
        // IOException as its cause.
        answer = { throw IOException("offline") }
        val offline = assertThrows(NetworkFailureException::class.java) { adapter.addCouponsToCard("c") }
        assertTrue(offline.cause is IOException)
    }

    @Test
    fun takingACouponOffPassesTheServersReasonOn() {
        // Removing a coupon passes the server's detail text on unchanged.
        answer = { 409 to errorBody("This coupon cannot be removed.") }
        assertEquals(
            "This coupon cannot be removed.",
            assertThrows(ApplicationException::class.java) { adapter.removeCouponsFromCard("c") }.message
        )

        answer = { 403 to errorBody("unconfirmed") }
        assertThrows(ValidIdButNotConfirmedException::class.java) { adapter.removeCouponsFromCard("c") }

        answer = { throw IOException("offline") }
        assertThrows(NetworkFailureException::class.java) { adapter.removeCouponsFromCard("c") }
    }

    @Test
    fun aFailedLoadIsRememberedUntilALoadSucceeds() {
        // A failed load both throws and sets COUPON_ERROR to true.
        answer = { 500 to "" }
        assertEquals(genericError, assertThrows(ApplicationException::class.java) { adapter.getCoupons() }.message)
        assertTrue(preferences.getBoolean(CouponWebServiceAdapter.COUPON_ERROR, false))

        // Any successful load, even one with no coupons, clears the flag again.
        answer = { 200 to """{"coupons":[],"filterGroups":[]}""" }
        adapter.getCoupons()
        assertFalse(preferences.getBoolean(CouponWebServiceAdapter.COUPON_ERROR, true))

        // Unlike add and remove, a load turns an IOException into an ApplicationException. Its
        // message is the IOException's message, its userFacingMessage is the generic text, and the
        // flag is set.
        answer = { throw IOException("offline") }
        val offline = assertThrows(ApplicationException::class.java) { adapter.getCouponsForPlusCard("1", "2") }
        assertEquals("offline", offline.message)
        assertEquals(genericError, offline.userFacingMessage)
        assertTrue(preferences.getBoolean(CouponWebServiceAdapter.COUPON_ERROR, false))

        // an unconfirmed account is no failed load
        preferences.setBoolean(CouponWebServiceAdapter.COUPON_ERROR, false)
        // A 403 on a load raises the unconfirmed-account exception and leaves the flag false.
        answer = { 403 to errorBody("unconfirmed") }
        assertThrows(ValidIdButNotConfirmedException::class.java) { adapter.getCouponsForPlusCard("1", "2") }
        assertFalse(preferences.getBoolean(CouponWebServiceAdapter.COUPON_ERROR, true))
    }

    @Test
    fun oneCouponsDetailsCarryItsWaysToShop() {
        // The details call has no inclusions in its log entry, yet the coupon's modalities still
        // become its filterGroups.
        answer = { 200 to """{"id":"c-9","modalities":["DELIVERY"]}""" }
        val coupon = adapter.getCouponDetail("c-9")
        assertEquals("detail TALTELIN c-9", requests.single())
        assertEquals(listOf("DELIVERY"), coupon.filterGroups)

        // A 404 with an empty body gives the generic text.
        answer = { 404 to "" }
        assertEquals(genericError, assertThrows(ApplicationException::class.java) { adapter.getCouponDetail("c-9") }.message)
    }
}
