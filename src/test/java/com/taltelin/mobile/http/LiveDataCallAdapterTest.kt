/*
 * Exercises LiveDataCallAdapterFactory through a real Retrofit service whose OkHttp client answers
 * from an interceptor, so each test chooses the status, body or thrown exception. A call returns
 * LiveData of ApiResponse. await() observes it and pumps the main looper until the single value
 * arrives. The tests then check how a 2xx body, an error body, an unparsable error body and an I/O
 * failure map onto Success, Error and Failure.
 */
package com.taltelin.mobile.http

import androidx.lifecycle.LiveData
import com.google.gson.annotations.SerializedName
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class LiveDataCallAdapterTest {

    /**
     * SerializedName ties each field to the JSON key Gson reads, for the success and the error
     * bodies.
     */
    data class Store(@SerializedName("storeNumber") val storeNumber: String)
    data class ServerError(@SerializedName("reason") val reason: String)

    interface StoreApi {
        @GET("stores/preferred")
        fun preferredStore(): LiveData<ApiResponse<Store, ServerError>>
    }

    private fun api(server: Interceptor): StoreApi = Retrofit.Builder()
        .baseUrl("https://api.grocer.example/")
        .client(OkHttpClient.Builder().addInterceptor(server).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()
        .create(StoreApi::class.java)

    /**
     * Builds a fake server that answers every request with the given status, message and JSON
     * body; the request is copied in because OkHttp's Response.Builder needs one to build.
     */
    private fun answering(code: Int, message: String, json: String) = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message(message)
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    /** Observes the call's single answer; the call itself runs off the main thread. */
    private fun <T> LiveData<T>.await(): T {
        // Set by the observer on the main thread and read by the polling loop; null means no value
        // yet, so an emitted null would end in "no answer".
        var result: T? = null
        observeForever { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 5 ms for at most 10 seconds, idling the main looper so a value posted from
        // the call's thread gets delivered.
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return result ?: error("no answer")
    }

    @Test
    fun aServiceAnswerArrivesAsSuccess() {
        val response = api(answering(200, "OK", """{"storeNumber":"00512"}""")).preferredStore().await()

        // Success carries the parsed body and the HTTP status.
        assertEquals(ApiResponse.Success(Store("00512"), 200), response)
    }

    @Test
    fun errorStatusesCarryTheServersErrorBodyAndFailuresTheirCause() {
        val refused = api(answering(409, "Conflict", """{"reason":"store closed"}""")).preferredStore().await()
        assertEquals(ApiResponse.Error(ServerError("store closed"), 409, "Conflict"), refused)

        // an error body that is not the error type still gives the status
        val broken = api(answering(503, "Unavailable", "<html>down</html>")).preferredStore().await()
        // The HTML body cannot be parsed as ServerError, yet the answer is still an Error, with
        // code 503 and a null error.
        assertEquals(503, (broken as ApiResponse.Error).code)
        assertNull(broken.error)

        // An interceptor that throws IOException stands in for a lost connection; the answer is a
        // Failure holding that exception, message included.
        val offline = api { throw IOException("no route") }.preferredStore().await()
        assertTrue(offline is ApiResponse.Failure)
        assertEquals("no route", (offline as ApiResponse.Failure).throwable.message)
    }
}
