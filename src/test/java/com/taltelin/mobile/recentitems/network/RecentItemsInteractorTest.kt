/*
 * Checks how RecentItemsInteractor pages through the recent-items endpoint. Retrofit runs over an
 * OkHttp interceptor that never reaches the network. The interceptor records each request and
 * takes the next queued status and item count from `pages`. The interactor is built lazily on
 * first use.
 */
package com.taltelin.mobile.recentitems.network

import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RecentItemsInteractorTest {

    /**
     * This holds every request in order, so tests can read back the start and count query
     * parameters.
     */
    private val requests = mutableListOf<Request>()

    /** The answers the server gives, one a request: status and number of products. */
    private val pages = ArrayDeque<Pair<Int, Int>>()

    private val interactor: RecentItemsInteractor by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // Each request uses up one queued answer. A request with nothing queued throws, so the
            // tests queue exactly the answers they expect to use.
            val (status, count) = pages.removeFirst()
            // Item numbers come from the request count times 100 plus the item index. The third
            // item of the second request gets 203 and the UPC "0000000000203", so UPCs differ
            // across pages.
            val items = (1..count).joinToString(",") { """{"upc": "000000000${"%04d".format(requests.size * 100 + it)}"}""" }
            okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("answer")
                .body("""{"items": [$items]}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        RecentItemsInteractor(
            Retrofit.Builder()
                .baseUrl("https://catalog.test/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
                .create(RecentItemsApi::class.java)
        )
    }

    @Test
    fun recentItemsArriveAPageAtATimeUntilAShortPage() = runBlocking {
        // A full page of 24 keeps `shouldFetchFromEndpoint` true. The short page of 5 turns it
        // off.
        pages += 200 to 24
        pages += 200 to 5

        assertEquals(24, interactor.getRecentItems().size)
        assertTrue(interactor.shouldFetchFromEndpoint)
        assertEquals(5, interactor.getRecentItems().size)
        assertFalse(interactor.shouldFetchFromEndpoint)
        // Only two answers were queued and only two requests are recorded below, so this empty
        // result comes without another request.
        assertTrue(interactor.getRecentItems().isEmpty())

        assertEquals(listOf("0" to "24", "24" to "24"), requests.map { it.url.queryParameter("start") to it.url.queryParameter("count") })
        assertEquals("/mobileproduct/api/v1/recent-items", requests.first().url.encodedPath)
    }

    @Test
    fun aResetStartsFromTheFirstPageAndAFailedPageCanBeAskedAgain() = runBlocking {
        pages += 200 to 3
        interactor.getRecentItems()
        // After `reset`, fetching is on again and the next page starts from offset 0.
        interactor.reset()
        assertTrue(interactor.shouldFetchFromEndpoint)

        // The 503 must come out as an IOException, and the check after it requires that the
        // failure leaves fetching on.
        pages += 503 to 0
        try {
            interactor.getRecentItems()
            fail("a server error must not read as an empty page")
        } catch (expected: IOException) {
        }
        assertTrue(interactor.shouldFetchFromEndpoint)

        pages += 200 to 24
        assertEquals(24, interactor.getRecentItems().size)
        // All three requests start at 0: the first, the one after the reset, and the retry after
        // the failed page, because a failed page does not move the offset.
        assertEquals(listOf("0", "0", "0"), requests.map { it.url.queryParameter("start") })
    }
}
