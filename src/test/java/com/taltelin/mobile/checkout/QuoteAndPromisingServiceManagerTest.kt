/*
 * Builds QuoteAndPromisingServiceManager over a real Retrofit QuotesAndPromisingService. Its
 * OkHttp client has one interceptor that records each request and answers it with the status and
 * body the test's lambda returns, so no call leaves the process. The first test fetches quotes for
 * an address, then promises one option, checking the paths, header, sent bodies and parsed ids.
 * The second test checks that a missing address throws before any request, and that an error
 * status, null data or an IOException all yield null.
 */
package com.taltelin.mobile.checkout

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService
import com.taltelin.mobile.modality.ModalityType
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * The quotes step of checkout: the windows the cart can be delivered in, and the promise that
 * holds the chosen one, through the real Retrofit service answered by an interceptor.
 */
class QuoteAndPromisingServiceManagerTest {

    /**
     * Each test gets a fresh instance of this class, so the list starts empty. Every manager built
     * in the same test appends to it.
     */
    private val requests = mutableListOf<Request>()

    private fun manager(answer: (Request) -> Pair<Int, String>): QuoteAndPromisingServiceManager {
        // The interceptor never calls chain.proceed; the answer lambda alone decides the response,
        // and an exception from it is thrown into the call.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            requests += request
            val (code, body) = answer(request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // Retrofit needs a base URL, but every request is answered by the interceptor before it is
        // sent.
        val service = Retrofit.Builder().baseUrl("https://checkout.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(QuotesAndPromisingService::class.java)
        return QuoteAndPromisingServiceManager(service)
    }

    /**
     * The address carries zip 45202, which the quotes request must send under locale.address.zip.
     */
    private val address = QuoteAddressContract(
        AddressContract(listOf("1 Main St"), "Springfield", "45202", "OH", "US"), "45202"
    )

    @Test
    fun deliveryQuotesAreFetchedForTheAddressAndTheChosenOneIsPromised() = runBlocking {
        val manager = manager { request ->
            if (request.url.encodedPath.endsWith("/quotes")) 200 to QUOTES else 200 to PROMISE
        }

        val quotes = manager.getQuotes(null, address, emptyList(), ModalityType.DELIVERY)!!

        // single() checks that getQuotes made exactly one request.
        val quoteRequest = requests.single()
        assertEquals("/mobilefulfillment/api/v1/quotes", quoteRequest.url.encodedPath)
        assertEquals("DELIVERY", quoteRequest.header("X-Modality-Type"))
        // The request body is written into an okio Buffer and parsed back as JSON to read the
        // nested zip.
        val sent = JsonParser.parseString(Buffer().also { quoteRequest.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("45202", sent.getAsJsonObject("locale").getAsJsonObject("address").get("zip").asString)
        assertEquals(listOf("Q1"), quotes.quotes.map { it.id })
        // The one quote Q1 carries options O1 and O2, parsed from QUOTES.
        assertEquals(listOf("O1", "O2"), quotes.quotes.single().options.map { it.id })

        val promise = manager.createPromise(listOf("O2"), ModalityType.DELIVERY)!!

        // The promise request is the second one recorded, after the quotes request.
        val promiseRequest = requests.last()
        assertEquals("/mobilefulfillment/api/v1/promises", promiseRequest.url.encodedPath)
        val sentPromise = Buffer().also { promiseRequest.body!!.writeTo(it) }.readUtf8()
        // An exact string match checks both the field name and that the ids are sent as an array.
        assertEquals("""{"quoteOptionIds":["O2"]}""", sentPromise)
        assertEquals("P1", promise.id)
    }

    @Test
    fun quotesNeedAPlaceAndFailuresAnswerNothing() = runBlocking {
        val refused = manager { 500 to "{}" }
        // runCatching captures the throw; a null address must raise IllegalStateException.
        val thrown = runCatching { refused.getQuotes(null, null, emptyList(), ModalityType.PICKUP) }.exceptionOrNull()
        assertTrue(thrown is IllegalStateException)
        // The request list is still empty, so the check on the address happens before any request
        // is built.
        assertTrue("no request without a place", requests.isEmpty())

        assertNull(refused.getQuotes(null, address, emptyList(), ModalityType.DELIVERY))
        assertNull(refused.createPromise(listOf("O1"), ModalityType.DELIVERY))
        // A 200 answer with null data also yields null.
        assertNull(manager { 200 to """{"data":null}""" }.getQuotes(null, address, emptyList(), ModalityType.DELIVERY))

        // The interceptor throws IOException on every call; the manager turns it into null for
        // both quotes and promises.
        val offline = manager { throw IOException("offline") }
        assertNull(offline.getQuotes(null, address, emptyList(), ModalityType.DELIVERY))
        assertNull(offline.createPromise(listOf("O1"), ModalityType.DELIVERY))
    }

    private companion object {
        /**
         * Quotes are nested twice (data.quotes.quotes), holding one quote with two options and an
         * empty included items list.
         */
        const val QUOTES = """{"data":{"quotes":{"quotes":[{"id":"Q1","vendor":{"id":"V1","name":"Store","reservationId":null},
            "options":[{"id":"O1","cost":"3.95"},{"id":"O2","cost":"0.00"}],"items":{"included":[]}}]}}}"""
        const val PROMISE = """{"data":{"promises":{"id":"P1","selections":[]}}}"""
    }
}
