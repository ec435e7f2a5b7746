/*
 * Runs three checkout managers against FakeCheckoutService, which answers every call with one
 * fixed Answer and records what the promo, partner-account and create-order calls were given. Each
 * test builds a manager over that service, plus the proxied banner and context where needed, and
 * calls one suspend method inside runBlocking. It then checks both the result and what was sent.
 * Promo calls return a pair of updated order and user message, and the partner-account manager
 * returns a token wrapper or a bare token. The draft-order manager returns a state and writes the
 * order id, totals, price changes and error text back into the ClickListCheckout it was given.
 */
package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.InstacartErrorResponse
import com.taltelin.mobile.checkout.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.create_order.CreateOrderRequestV5
import com.taltelin.mobile.checkout.create_order.UserInfo
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.checkout.domain.InstacartConfirmationCodeRequest
import com.taltelin.mobile.checkout.interactors.InstacartManager.InstacartAccountErrorType
import com.taltelin.mobile.checkout.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.release_order.ReleaseOrderResponseV6
import com.taltelin.mobile.checkout.updateorder.Action
import com.taltelin.mobile.checkout.updateorder.ApplyPromoRequest
import com.taltelin.mobile.checkout.createorder.PriceChange
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.google.gson.Gson
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * Checkout's calls on the checkout service: the draft order built from what checkout gathered, the promo codes of the order under review, and the
 * partner account third-party delivery needs. The service is a stand-in of its interface (its
 * call adapter is not in the build yet), answering as the server would.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutServiceManagersTest {

    /** One answer of the stand-in service: a body for 2xx, else the error body read into E. */
    private class Answer(val code: Int, val body: Any? = null, val error: Any? = null, val io: IOException? = null)

    /**
     * Every call of this service gets the same Answer, so a test that needs different outcomes
     * builds one service per outcome.
     */
    private class FakeCheckoutService(private val answer: Answer) : CheckoutService {
        /**
         * Arguments are kept in call order, so tests can check what each manager sent and in which
         * sequence.
         */
        val promoRequests = mutableListOf<ApplyPromoRequest>()
        val bannerKeys = mutableListOf<String>()
        val createRequests = mutableListOf<CreateOrderRequestV5>()

        /**
         * Builds a call that replays the Answer synchronously; the body and error are cast
         * unchecked to the types the calling method expects, so a body of the wrong type fails
         * only where the manager reads it.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <R, E> call(): Call<R, E> = object : Call<R, E> {
            override fun execute(): Response<R, E> {
                // The IOException is thrown before the status is looked at, so answers that model
                // a dropped connection can carry code 0.
                answer.io?.let { throw it }
                // Any 2xx status, not only 200, yields a success carrying the given body and that
                // exact code.
                val raw = if (answer.code in 200..299) retrofit2.Response.success(answer.code, answer.body as R)
                else retrofit2.Response.error<R>(answer.code, "{}".toResponseBody())
                // The app's Response receives the error object already built, next to the raw
                // response.
                return Response(raw, answer.error as E?)
            }
            // Only execute is supported, so a manager that enqueued instead would fail with this
            // exception.
            override fun enqueue(callback: Callback<R, E>) = throw UnsupportedOperationException()
            override fun isExecuted() = false
            override fun cancel() = Unit
            override fun isCanceled() = false
            override fun request(): Request = Request.Builder().url("https://checkout.test/").build()
            // Clone returns the same call, so a cloned call replays the same Answer.
            override fun clone(): Call<R, E> = this
        }

        override fun applyPromoCode(request: ApplyPromoRequest): Call<CreateOrderResponse, CreateOrderErrorResponseV5> {
            promoRequests += request
            return call()
        }
        /**
         * Both account calls record the banner key they were given, letting tests check which key
         * reached the service.
         */
        override fun getInstacartExistingAccount(bannerKey: String): Call<InstacartAccessTokenResponse, InstacartErrorResponse> {
            bannerKeys += bannerKey
            return call()
        }
        override fun createInstacartAccount(bannerKey: String): Call<InstacartAccessTokenResponse, InstacartErrorResponse> {
            bannerKeys += bannerKey
            return call()
        }
        /**
         * The release, verify and new-code calls are answered like the rest but leave no record.
         */
        override fun releaseOrderV6(request: ReleaseOrderRequest): Call<ReleaseOrderResponseV6, BaseDetailErrorResponse> = call()
        override fun createOrderV5(request: CreateOrderRequestV5): Call<CreateOrderResponse, CreateOrderErrorResponseV5> {
            createRequests += request
            return call()
        }
        override fun verifyInstacartCode(bannerKey: String, request: InstacartConfirmationCodeRequest): Call<InstacartAccessTokenResponse, InstacartErrorResponse> = call()
        override fun requestNewInstacartCode(bannerKey: String): Call<Void, InstacartErrorResponse> = call()
    }

    /** The banner the app runs under; only its key matters to these calls. */
    private val banner = Proxy.newProxyInstance(
        TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
    ) { _, method, _ ->
        if (method.name == "getBannerKey") "banner-key" else throw UnsupportedOperationException(method.name)
    } as TaltelinBanner

    /**
     * Only the application context is answered; any other member a manager uses throws and fails
     * the test.
     */
    private val context = Proxy.newProxyInstance(
        TaltelinContext::class.java.classLoader, arrayOf(TaltelinContext::class.java)
    ) { _, method, _ ->
        if (method.name == "getApplicationContext") RuntimeEnvironment.getApplication()
        else throw UnsupportedOperationException(method.name)
    } as TaltelinContext

    /**
     * Adding and then removing the same code must each succeed and send one request, with the
     * action telling the two apart.
     */
    @Test
    fun aPromoCodeIsAppliedToTheOrderAndRemovedAgain() = runBlocking {
        val updated = CreateOrderResponse(orderId = "ORDER-1", orderTotal = 41.5)
        val service = FakeCheckoutService(Answer(200, body = updated))
        val manager = UpdateOrderServiceManager(context, banner, service)

        // A success comes back as the updated order paired with no message.
        assertEquals(updated to null, manager.addPromoCode("ORDER-1", "SAVE5"))
        assertEquals(updated to null, manager.removePromoCode("ORDER-1", "SAVE5"))

        // Requests are compared in call order: the add comes first with ADD and the remove second
        // with REMOVE, both on the same checkout id and code.
        assertEquals(
            listOf(Triple("ORDER-1", "SAVE5", Action.ADD), Triple("ORDER-1", "SAVE5", Action.REMOVE)),
            service.promoRequests.map { Triple(it.checkoutId, it.promoCode.code, it.promoCode.action) }
        )
        // Every promo request carries the banner key as its banner id.
        assertEquals(setOf("banner-key"), service.promoRequests.map { it.bannerId }.toSet())
    }

    /**
     * A refusal passes the server's own message up, while a failed connection falls back to the
     * manager's fixed text.
     */
    @Test
    fun aRefusedPromoCodeCarriesTheServersMessageAndAnOfflineOneTheAppsOwn() = runBlocking {
        val refused = UpdateOrderServiceManager(
            context, banner,
            FakeCheckoutService(Answer(400, error = CreateOrderErrorResponseV5(UserInfo("Promo expired"))))
        )
        // The UserInfo inside the 400 answer's error comes back unchanged, beside a null order.
        assertEquals(null to UserInfo("Promo expired"), refused.addPromoCode("ORDER-1", "OLD"))

        // Code 0 is never read here, because the IOException is thrown first.
        val offline = UpdateOrderServiceManager(context, banner, FakeCheckoutService(Answer(0, io = IOException("offline"))))
        assertEquals(null to UserInfo("We couldn't apply this promo code."), offline.addPromoCode("ORDER-1", "SAVE5"))
    }

    /**
     * The partner-account manager turns a token into a wrapper holding it, and each failure into a
     * wrapper holding only an error type.
     */
    @Test
    fun aPartnerAccountGivesATokenOrTellsWhatIsMissing() = runBlocking {
        val linked = FakeCheckoutService(Answer(200, body = InstacartAccessTokenResponse("token-1")))
        assertEquals(
            InstacartManager.InstacartTokenWrapper(InstacartAccessTokenResponse("token-1"), null),
            InstacartManager(linked, banner).createInstacartAccount()
        )
        // Exactly one call went out, and it carried the banner's key.
        assertEquals(listOf("banner-key"), linked.bannerKeys)

        // A 200 whose token is blank asks for verification. Only the 409 with the profile message
        // maps to the missing-profile type. Another 409 message, a 500 naming the profile in other
        // capitals, and a dropped connection all become unknown.
        val cases = listOf(
            Answer(200, body = InstacartAccessTokenResponse(" ")) to InstacartAccountErrorType.VERIFICATION_NEEDED,
            Answer(409, error = InstacartErrorResponse("name in profile not available")) to InstacartAccountErrorType.MISSING_PROFILE,
            Answer(409, error = InstacartErrorResponse("Account conflict")) to InstacartAccountErrorType.UNKNOWN_ERROR,
            Answer(500, error = InstacartErrorResponse("Name in Profile not Available")) to InstacartAccountErrorType.UNKNOWN_ERROR,
            Answer(0, io = IOException("offline")) to InstacartAccountErrorType.UNKNOWN_ERROR
        )
        // The status is used as the assertion message, so a failing case names itself.
        cases.forEach { (answer, type) ->
            assertEquals(
                "HTTP ${answer.code}",
                InstacartManager.InstacartTokenWrapper(null, type),
                InstacartManager(FakeCheckoutService(answer), banner).createInstacartAccount()
            )
        }

        // Fetching an existing account returns the token response itself rather than a wrapper.
        assertEquals(
            InstacartAccessTokenResponse("token-2"),
            InstacartManager(FakeCheckoutService(Answer(200, body = InstacartAccessTokenResponse("token-2"))), banner)
                .getInstacartExistingAccount()
        )
        // A 404 with no body and no error yields null instead of an exception.
        assertNull(InstacartManager(FakeCheckoutService(Answer(404)), banner).getInstacartExistingAccount())
    }

    /**
     * Builds a checkout with no order items, whose modality has the given type, is marked primary,
     * active and trusted, and carries 01400352 in its destination.
     */
    private fun checkout(type: ModalityType) = ClickListCheckout().apply {
        modalityType = type
        checkoutModality = Modality(
            "MOD-1", 0L, type, Destination("01400352", null, null), "01400352", null, 0.0, null,
            isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
        )
        orderItemList = emptyList()
    }

    /**
     * A successful create must report SUCCESS, send the store taken from the destination code, and
     * copy the order id and totals back into the checkout.
     */
    @Test
    fun aDraftOrderIsCreatedForTheStoreAndItsTotalsKeptForTheNextSteps() = runBlocking {
        val checkout = checkout(ModalityType.PICKUP)
        val service = FakeCheckoutService(
            Answer(200, body = CreateOrderResponse(orderId = "ORDER-1", orderTotal = 52.1, subtotal = 48.0))
        )

        // createDraftOrder reports a state and writes its other results into the checkout passed
        // to the constructor, which is why the checkout is asserted afterwards.
        val state = CreateOrderServiceManager(checkout, service).createDraftOrder()

        assertEquals(CreateOrderServiceManager.CreateOrderState.SUCCESS, state)
        val request = service.createRequests.single()
        // The request names the modality type and splits 01400352 into division 014 and store
        // 00352, as these asserts require.
        assertEquals(listOf("PICKUP", "014", "00352"), listOf(request.modalityType, request.divisionNumber, request.storeNumber))
        assertNull("a pickup order sends no address", request.address)
        assertEquals("ORDER-1", checkout.newOrderId)
        // The order total is copied from the response; the subtotal of 48.0 is not checked here.
        assertEquals(52.1, checkout.orderTotal!!, 0.0)
        // A response with no price changes leaves the checkout's price changes null.
        assertNull(checkout.priceChanges)
    }

    /**
     * Each outcome other than plain success maps to its own state and leaves its details on the
     * checkout.
     */
    @Test
    fun changedPricesFalloutAndRefusalsEachLeadToTheirOwnStep() = runBlocking {
        // Error bodies are parsed from JSON with Gson, in the shape the server would send them.
        fun error(json: String) = Gson().fromJson(json, CreateOrderErrorResponseV5::class.java)

        val priced = checkout(ModalityType.DELIVERY)
        val changes = listOf(PriceChange("0001111041700", 3.49, 1))
        // A 200 carrying price changes gives PRICE_CHANGE, not SUCCESS, so a success status alone
        // does not decide the state.
        assertEquals(
            CreateOrderServiceManager.CreateOrderState.PRICE_CHANGE,
            CreateOrderServiceManager(priced, FakeCheckoutService(Answer(200, body = CreateOrderResponse("O", 10.0, priceChanges = changes))))
                .createDraftOrder()
        )
        // The changes themselves are stored on the checkout for the next step.
        assertEquals(changes, priced.priceChanges)

        val fallout = checkout(ModalityType.DELIVERY)
        val falloutError = error(
            """{"detail":{"problemArea":"ITEM",
               "relevantEntities":[{"upc":"0001111041700","type":"UPC"}]}}"""
        )
        // A 409 whose problem area is ITEM gives ITEM_FALLOUT.
        assertEquals(CreateOrderServiceManager.CreateOrderState.ITEM_FALLOUT, CreateOrderServiceManager(fallout, FakeCheckoutService(Answer(409, error = falloutError))).createDraftOrder())
        // The relevant entities of that error become the checkout's unavailable entities, each
        // keeping its UPC.
        assertEquals(listOf("0001111041700"), fallout.unavailableEntities.map { it.upc })

        val store = error("""{"detail":{"problemArea":"STORE"}}""")
        // A STORE problem area on a delivery checkout is reported as an address error.
        assertEquals(CreateOrderServiceManager.CreateOrderState.ADDRESS_ERROR, CreateOrderServiceManager(checkout(ModalityType.DELIVERY), FakeCheckoutService(Answer(400, error = store))).createDraftOrder())

        val refused = checkout(ModalityType.PICKUP)
        // The payment refusal carries both a user info message and a detail message, which shows
        // which one becomes the body.
        val refusal = error("""{"userInfo":{"message":"Try another card"},"detail":{"problemArea":"PAYMENT","userFacingTitle":"Payment problem","userFacingMessage":"Declined"}}""")
        assertEquals(CreateOrderServiceManager.CreateOrderState.ERROR, CreateOrderServiceManager(refused, FakeCheckoutService(Answer(400, error = refusal))).createDraftOrder())
        // The title comes from detail.userFacingTitle and the body from userInfo.message;
        // detail.userFacingMessage is not used.
        assertEquals("Payment problem" to "Try another card", refused.createOrderErrorTitle to refused.createOrderErrorBody)

        // A dropped connection gives NETWORK_ERROR rather than ERROR.
        assertEquals(
            CreateOrderServiceManager.CreateOrderState.NETWORK_ERROR,
            CreateOrderServiceManager(checkout(ModalityType.PICKUP), FakeCheckoutService(Answer(0, io = IOException("offline")))).createDraftOrder()
        )
    }
}
