/*
 * Drives UpdateCheckoutServiceManager.activateOrder through CheckoutServiceManager and a real
 * Retrofit CheckoutApi built with the app's ErrorHandlingCallAdapter and Gson. An OkHttp
 * interceptor answers every request itself from the replaceable answer function and records each
 * request with its body text. Tests can therefore assert both the SubmitResponse and the PUT that
 * went out. The shared checkout holds the order id, version key and chosen card, and tests change
 * these before calling activate.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.interactors.UpdateCheckoutServiceManager.SubmitResponse
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager
import com.taltelin.mobile.checkout_service.service.CheckoutApi
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Placing a checked-out order (activating the checkout with the chosen card) through the real
 * managers, over the app's own call adapter and a local stand-in for the checkout service.
 */
class UpdateCheckoutServiceManagerTest {

    /**
     * Each request is stored with its body read out as UTF-8 text; a request without a body stores
     * an empty string.
     */
    private val requests = mutableListOf<Pair<Request, String>>()
    /**
     * Until a test sets it, every request gets a 404 with an empty JSON object.
     */
    private var answer: (Request) -> Pair<Int, String> = { 404 to "{}" }

    /**
     * The interceptor never calls proceed, so no request leaves the process; the response is built
     * from the answer function.
     */
    private val api: CheckoutApi = Retrofit.Builder()
        .baseUrl("https://checkout.test/")
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // Writing the body into an okio Buffer is how its JSON is read as text for the
            // asserts.
            requests += request to request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }.orEmpty()
            // If the answer function throws, as the IOException in the refusal test does, the
            // exception leaves the interceptor and fails the call.
            val (code, json) = answer(request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()
        .create(CheckoutApi::class.java)

    /**
     * The banner answers with its key and returns null for every other method.
     */
    private val banner = Proxy.newProxyInstance(TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)) { _, method, _ ->
        if (method.name == "getBannerKey") "taltelin" else null
    } as TaltelinBanner

    /**
     * The chosen card id matches the payment card's vault id, and it is this vault id that appears
     * in the request body.
     */
    private val checkout = ClickListCheckout().apply {
        newOrderId = "ORD-1"
        checkoutVersionKey = "v-7"
        selectedCardId = "vault-9"
        paymentCard = PaymentCard("vault-9", "4242", "12", "2099", true, PaymentCard.ExtendedDetails("Visa", "VS", "VISA"), null)
    }
    private val manager = UpdateCheckoutServiceManager(checkout, CheckoutServiceManager(api, banner))

    /**
     * activateOrder suspends, so each test blocks here until the intercepted call completes.
     */
    private fun activate() = runBlocking { manager.activateOrder() }

    @Test
    fun theOrderIsActivatedWithTheChosenCard() {
        // The total arrives as a string with spaces around it.
        answer = { 200 to """{"data":{"checkouts":{"id":"CHK-1","summary":{"cost":{"total":" 42.17 "}}}}}""" }

        // The total is trimmed and parsed to 42.17, and the checkout id comes from
        // data.checkouts.id.
        assertEquals(SubmitResponse.Success("CHK-1", 42.17), activate())

        val (request, body) = requests.single()
        assertEquals("PUT", request.method)
        // The path carries the new order id, not the checkout id from the reply.
        assertEquals("/mobileatlas/v1/checkout/v1/checkouts/ORD-1", request.url.encodedPath)
        assertEquals("ACTIVATE", request.header("X-Taltelin-Checkouts-Use-Case"))
        assertTrue(body, body.contains("\"versionKey\":\"v-7\"") && body.contains("\"ebt\":false"))
        // Card fields come from the payment card: the vault id, the last four digits and the
        // subtype from its extended details.
        assertTrue(body, body.contains("\"vaultId\":\"vault-9\"") && body.contains("\"lastFourOfCard\":\"4242\"") && body.contains("\"subType\":\"VISA\""))
    }

    @Test
    fun anEbtOrderIsActivatedWithoutCardPayment() {
        // This selected card id switches the order to EBT, with no payment card set.
        checkout.selectedCardId = "EBT_CARD_ID"
        checkout.paymentCard = null
        answer = { 200 to """{"data":{"checkouts":{"id":"CHK-2","summary":{"cost":{"total":"n/a"}}}}}""" }

        // A total that does not parse as a number becomes 0.0 rather than a failure.
        assertEquals(SubmitResponse.Success("CHK-2", 0.0), activate())
        val body = requests.single().second
        assertTrue(body, body.contains("\"ebt\":true"))
        // No card payment is sent: neither a vault id nor a transactions entry appears.
        assertFalse(body, body.contains("vaultId") || body.contains("transactions"))
    }

    @Test
    fun refusedActivationsSayWhetherToRetryWithAnotherCard() {
        // Sets the answer, activates, and casts to Failure, so an unexpected success fails the
        // test with a ClassCastException.
        fun refused(code: Int, error: String) = run { answer = { code to error }; activate() as SubmitResponse.Failure }

        val declined = refused(402, """{"errors":{"code":"PaymentAuthorizationFailure","reason":"card declined"}}""")
        // A payment authorization failure passes on the server's reason and status and allows a
        // retry with another card.
        assertEquals(Triple("card declined", 402, true), Triple(declined.message, declined.code, declined.retry))
        // The order id is reported as a placeholder, never as it was sent.
        assertTrue(declined.endpoint, declined.endpoint.startsWith("/mobileatlas/") && declined.endpoint.endsWith("/checkouts/{id}"))

        val fraud = refused(403, """{"errors":{"code":"FraudRejection","reason":"suspected fraud"}}""")
        // A fraud rejection keeps the reason and status but does not allow a retry.
        assertEquals(Triple("suspected fraud", 403, false), Triple(fraud.message, fraud.code, fraud.retry))
        // Other refusals, including a 500 with an empty body, yield a Failure holding only the
        // endpoint, with the other fields at their defaults.
        assertEquals(SubmitResponse.Failure(declined.endpoint), refused(409, """{"errors":{"code":"VersionConflict","reason":"stale"}}"""))
        assertEquals(SubmitResponse.Failure(declined.endpoint), refused(500, ""))

        answer = { throw IOException("offline") }
        // A dropped connection reports NETWORK_FAILURE in place of the endpoint.
        assertEquals(SubmitResponse.Failure(UpdateCheckoutServiceManager.NETWORK_FAILURE), activate())
    }

    /** ErrorEventUtils documents "/mobilecart/v1/carts/{id}": version segments are not ids. */
    @Test
    fun aRefusedActivationReportsTheEndpointWithItsVersionSegments() {
        answer = { 402 to """{"errors":{"code":"PaymentAuthorizationFailure","reason":"card declined"}}""" }
        // Only the order id segment is replaced by {id}; both v1 segments stay as sent.
        assertEquals("/mobileatlas/v1/checkout/v1/checkouts/{id}", (activate() as SubmitResponse.Failure).endpoint)
    }
}
