/*
 * Drives InStoreReservationManager through its service and a Retrofit API whose OkHttp interceptor
 * answers every call itself. The interceptor records each request with its body as text in
 * requests, then replies with whatever status and JSON the answer lambda returns at that moment.
 * Each test sets answer before a manager call, then checks three things: the recorded method and
 * path, the result case, and the manager's activeReservation, read through active(). Because one
 * lambda serves every request until it is replaced, the order of the answer assignments within a
 * test matters.
 */
package com.taltelin.mobile.instorereservation

import com.taltelin.mobile.instorereservation.service.InStoreReservationApi
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.instorereservation.service.InStoreReservationService.InStoreReservationResults
import java.io.IOException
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reserving a time to shop in a store: the store's windows listed, a window reserved and
 * cancelled, and the customer's reservation known to every screen, over a local stand-in for the
 * in-store reservation service.
 */
@RunWith(RobolectricTestRunner::class)
class InStoreReservationManagerTest {

    /**
     * Every request that reached the interceptor, in order, paired with its body as text. A
     * request with no body gets an empty string. Tests read this list with single() or last(), so
     * a check that uses single() fails if the manager sent more than one request.
     */
    private val requests = mutableListOf<Pair<Request, String>>()
    /**
     * Gives the reply to each request as an HTTP status and a JSON body. The 404 default holds
     * until a test replaces it. A lambda that throws makes the interceptor throw, so Retrofit sees
     * a failed call instead of a status.
     */
    private var answer: (Request) -> Pair<Int, String> = { 404 to "{}" }

    /**
     * The base URL's host is never contacted: the interceptor builds the Response itself without
     * calling chain.proceed.
     */
    private val api: InStoreReservationApi = Retrofit.Builder()
        .baseUrl("https://instore.test/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // The body is written into an okio Buffer because a RequestBody can only be written
            // out, not read directly. A GET with no body is recorded as an empty string through
            // orEmpty().
            requests += request to request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }.orEmpty()
            val (code, json) = answer(request)
            // OkHttp's Response.Builder throws on build() unless a request, protocol, code and
            // message are all set. All four are therefore given here, even though the tests only
            // look at the code and the body.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()
        .create(InStoreReservationApi::class.java)

    private val manager = InStoreReservationManager(InStoreReservationService(api))

    /**
     * One reservation whose id and fields the tests compare with the manager's result and with its
     * activeReservation value.
     */
    private val reservationJson =
        """{"reservation":{"reservationId":"R-1","storeId":"01400512","vanityName":"Main St","startTime":1000,"endTime":2000}}"""

    /**
     * Idles the main Robolectric looper first, so that any update the manager posted there is
     * applied before value is read.
     */
    private fun active(): InStoreReservation? {
        ShadowLooper.idleMainLooper()
        return manager.activeReservation.value
    }

    @Test
    fun aWindowIsReservedAndCancelled() {
        answer = { 200 to reservationJson }
        val slot = ReservationTimeSlot("S-9", 1000, 2000, 3)

        // The cast fails the test with a ClassCastException if the manager returns any other
        // InStoreReservationResults case, such as Error.
        val reserved = runBlocking { manager.reserve("01400512", slot) } as InStoreReservationResults.Reservation

        assertEquals("R-1", reserved.reservation.reservationId)
        val (request, body) = requests.single()
        assertEquals("POST /instore/v1/reservations", "${request.method} ${request.url.encodedPath}")
        // The body is passed as the assertion message, so a failure prints what was sent. The
        // check only looks for the store id and slot id in the JSON.
        assertTrue(body, body.contains("\"storeId\":\"01400512\"") && body.contains("\"slotId\":\"S-9\""))
        assertEquals(reserved.reservation, active())

        // A 204 with an empty body must map to Cancelled. The DELETE that follows carries the
        // reservation id in its path, and afterwards no reservation is active.
        answer = { 204 to "" }
        assertEquals(InStoreReservationResults.Cancelled, runBlocking { manager.cancelReservation("R-1") })
        assertEquals("DELETE /instore/v1/reservations/R-1", requests.last().first.let { "${it.method} ${it.url.encodedPath}" })
        assertNull(active())
    }

    @Test
    fun theStoresWindowsAreListedByDay() {
        // The second day has no slots key and slot b has no spotsLeft. The checks below expect the
        // missing slots to become an empty list, slot b to be unavailable, and slot a, with
        // spotsLeft 4, to be available.
        answer = { 200 to """{"days":[{"date":86400000,"slots":[
            {"slotId":"a","startTime":1,"endTime":2,"spotsLeft":4},{"slotId":"b","startTime":3,"endTime":4}]},
            {"date":172800000}]}""" }

        val slots = runBlocking { manager.getTimeSlots("01400512") } as InStoreReservationResults.TimeSlots

        assertEquals("/instore/v1/stores/01400512/reservation-slots", requests.single().first.url.encodedPath)
        assertEquals(listOf(86400000L, 172800000L), slots.days.map { it.date })
        assertEquals(listOf(true, false), slots.days[0].timeSlots.map { it.isAvailable })
        assertTrue(slots.days[1].timeSlots.isEmpty())

        // A 503 must come back as an Error that carries the time-slots endpoint constant and the
        // status, compared by equality.
        answer = { 503 to "{}" }
        assertEquals(
            InStoreReservationResults.Error(InStoreReservationService.TIME_SLOTS_ENDPOINT, 503),
            runBlocking { manager.getTimeSlots("01400512") }
        )
    }

    /**
     * The known reservation must survive four calls in a row: a 500, a thrown IOException, a
     * refused cancel (409), and a successful cancel of a different id. Only a 404 answer to
     * getActiveReservation, mapped to NoReservation, clears it.
     */
    @Test
    fun theKnownReservationChangesOnlyWithTheServersAnswer() {
        answer = { 200 to reservationJson }
        runBlocking { manager.getActiveReservation() }
        val known = active()
        assertEquals("R-1", known?.reservationId)

        answer = { 500 to "{}" }
        val endpoint = InStoreReservationService.ACTIVE_RESERVATION_ENDPOINT
        assertEquals(InStoreReservationResults.Error(endpoint, 500), runBlocking { manager.getActiveReservation() })
        // Throwing inside the interceptor reaches Retrofit as an IOException, which must come back
        // as an Error with a null status.
        answer = { throw IOException("offline") }
        assertEquals(InStoreReservationResults.Error(endpoint, null), runBlocking { manager.getActiveReservation() })
        answer = { 409 to "{}" }
        runBlocking { manager.cancelReservation("R-1") }
        answer = { 200 to "{}" }
        // A 200 cancel of some other id must not clear R-1, so only cancelling the active
        // reservation's own id may change it.
        runBlocking { manager.cancelReservation("R-other") }
        assertEquals(known, active())

        answer = { 404 to "{}" }
        assertEquals(InStoreReservationResults.NoReservation, runBlocking { manager.getActiveReservation() })
        assertNull(active())
    }
}
