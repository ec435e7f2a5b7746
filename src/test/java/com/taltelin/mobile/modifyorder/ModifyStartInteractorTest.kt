/*
 * Runs ModifyStartInteractor.startModification against a hand-written ModifyAPI whose start call
 * yields a fixed status, body, error object or IOException, and checks the
 * StartModifyState.Failure returned for each. Most other collaborators are reflective proxies that
 * throw, with the method's name, on anything except getBannerKey, so a call the start path should
 * not make fails the test. The fake records each start call, which lets the test check the order
 * id, forceModify flag and modality header that were sent.
 */
package com.taltelin.mobile.modifyorder

import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.domain.ModifyOrderSyncRequest
import com.taltelin.mobile.cart.service.CartSyncHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyConfirmResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseErrorDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyStartRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.state.StartModifyState
import com.taltelin.mobile.modifyorder.network.ModifyAPI
import com.taltelin.mobile.modifyorder.network.ModifyStartErrorType
import com.taltelin.mobile.modifyorder.network.ModifyStartInteractor
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * Starting the modification of a placed order, as far as this build can run it: what the customer
 * is told when the modify service refuses. (An accepted start caches the basket through the app's
 * content provider, whose class is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
class ModifyStartInteractorTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Stand-in of the modify service's interface (its call adapter is not in the build yet). */
    private class FakeModifyApi(
        private val code: Int,
        private val body: CartSyncResponse? = null,
        private val error: BaseDetailErrorResponse? = null,
        private val io: IOException? = null
    ) : ModifyAPI {
        // Records every start call in order, so the test can check what the interactor sent.
        val starts = mutableListOf<Triple<String, ModifyStartRequestDTO, Map<String, String>>>()

        // Methods the start path should not use throw, so reaching one fails the test.
        override fun cancel(orderId: String): Call<Void, BaseDetailErrorResponse> = throw UnsupportedOperationException()

        override fun start(orderId: String, body: ModifyStartRequestDTO, headers: Map<String, String>): Call<CartSyncResponse, BaseDetailErrorResponse> {
            starts += Triple(orderId, body, headers)
            return object : Call<CartSyncResponse, BaseDetailErrorResponse> {
                override fun execute(): Response<CartSyncResponse, BaseDetailErrorResponse> {
                    // The IOException is thrown from execute before any response is built, as a
                    // network failure would be.
                    io?.let { throw it }
                    // Codes 200 to 299 give a success carrying the body, and any other code gives
                    // an error response with an empty JSON body. The wrapper pairs the raw
                    // response with the given error object.
                    val raw = if (code in 200..299) retrofit2.Response.success(code, this@FakeModifyApi.body)
                    else retrofit2.Response.error(code, "{}".toResponseBody())
                    return Response(raw, error)
                }
                // Only synchronous execute is supported; enqueue throws.
                override fun enqueue(callback: Callback<CartSyncResponse, BaseDetailErrorResponse>) = throw UnsupportedOperationException()
                override fun isExecuted() = false
                override fun cancel() = Unit
                override fun isCanceled() = false
                override fun request(): Request = Request.Builder().url("https://modify.test/").build()
                // Returns the same call, so a clone repeats the same outcome.
                override fun clone() = this
            }
        }

        override fun syncModifiedBasket(body: ModifyOrderSyncRequest) = throw UnsupportedOperationException()
        override fun confirmV2(orderId: String, body: ModifyRequestDTO, headers: Map<String, String>): Call<ModifyConfirmResponseDTO, ModifyReleaseErrorDTO> = throw UnsupportedOperationException()
        override fun releaseModification(orderId: String, body: ModifyRequestDTO, headers: Map<String, String>): Call<ModifyReleaseResponseDTO, ModifyReleaseErrorDTO> = throw UnsupportedOperationException()
        override fun cancelModification(orderId: String): Call<Void, BaseDetailErrorResponse> = throw UnsupportedOperationException()
    }

    /**
     * Throws with the method name for any call, so the failure names the unexpected method.
     */
    private val productRepository = proxy<ProductRepository> { name, _ -> throw UnsupportedOperationException(name) }

    private val configuration = proxy<ConfigurationComponent> { name, _ -> throw UnsupportedOperationException(name) }

    /**
     * getBannerKey is the only method that answers; every other banner call throws.
     */
    private val banner = proxy<TaltelinBanner> { name, _ ->
        if (name == "getBannerKey") "banner-key" else throw UnsupportedOperationException(name)
    }

    private val preferences = SharedPreferencesManager(app)

    /**
     * A fresh interactor is built for each case. The product fetcher's retriever throws on any
     * call, and CartSyncHelper uses real shared preferences and the app's content resolver.
     */
    private fun interactor(api: ModifyAPI) = ModifyStartInteractor(
        api,
        EnrichedProductFetcher(proxy<ProductRetriever> { name, _ -> throw UnsupportedOperationException(name) }, app, "modify", false),
        productRepository,
        configuration,
        CartSyncHelper(preferences, app.contentResolver),
        banner
    )

    /**
     * The id MOD-1 is expected back as the Override-Modality-Id header.
     */
    private val modality = Modality(
        "MOD-1", 0L, ModalityType.PICKUP, Destination(null, null, null), "", null, 0.0, null,
        isPrimaryModality = true, isActiveModality = true, isTrustedSource = true
    )

    /**
     * Every case starts the same order with forceModify false.
     */
    private suspend fun ModifyStartInteractor.start() =
        startModification("ORDER-1", "00352", "014", FulfillmentType.CURBSIDE, false, modality)

    @Test
    fun refusalsMapToWhatTheCustomerIsTold() = runBlocking {
        // A 409 whose error detail carries the given message.
        fun refusal(message: String?) = FakeModifyApi(409, error = BaseDetailErrorResponse(DetailItem(null, message, null, null)))
        // Message matching is case-sensitive: the lower-case "cannot modify order" maps to
        // GenericError, not CannotModifyOrder. A 500, a network failure and the 200 case with a
        // body are all expected to end as GenericError too.
        val cases = listOf(
            refusal("Cannot modify order") to ModifyStartErrorType.CannotModifyOrder,
            refusal("Another Order is being modified") to ModifyStartErrorType.AnotherOrderIsBeingModified,
            refusal("cannot modify order") to ModifyStartErrorType.GenericError,
            FakeModifyApi(500) to ModifyStartErrorType.GenericError,
            FakeModifyApi(0, io = IOException("offline")) to ModifyStartErrorType.GenericError,
            FakeModifyApi(200, body = CartSyncResponse("p", "B", "n", "e", null)) to ModifyStartErrorType.GenericError
        )
        // The case index is the failure message; case 2, for example, is the lower-case message.
        cases.forEachIndexed { i, (api, type) ->
            assertEquals("case $i", StartModifyState.Failure(type), interactor(api).start())
        }
        // Only the first case's call is inspected, and single also requires that start ran exactly
        // once for it.
        val (orderId, body, headers) = cases.first().first.starts.single()
        assertEquals(Triple("ORDER-1", false, mapOf("Override-Modality-Id" to "MOD-1")), Triple(orderId, body.forceModify, headers))
    }

    /**
     * Creates a dynamic proxy for interface T that passes each call's method name and arguments to
     * answer. Proxy gives null arguments for a no-argument call, so an empty array is passed
     * instead.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
