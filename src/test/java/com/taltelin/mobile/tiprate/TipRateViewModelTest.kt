/*
 * Tests TipRateViewModel against the real TipRateApi interface built by Retrofit with Gson, where
 * an OkHttp interceptor records each request path and answers with a fixed code and body, never
 * reaching a network. The dispatcher runs calls on the caller's thread, and load idles the main
 * looper until networkState leaves Loading, so each test can read the state, totals and strings
 * right after loading. The tests cover the order fetch and tip arithmetic, the mapping from HTTP
 * code to state, the tip ceiling, and the problem and poor-service counts.
 */
package com.taltelin.mobile.tiprate

import com.google.gson.GsonBuilder
import com.taltelin.mobile.tiprate.model.TipAmount
import com.taltelin.mobile.tiprate.model.TipRateGetOrderState
import com.taltelin.mobile.tiprate.model.TipType
import com.taltelin.mobile.tiprate.network.TipRateApi
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TipRateViewModelTest {

    /**
     * Every view model a test builds writes to this list, and only the first test asserts on it.
     */
    private val requestedPaths = mutableListOf<String>()

    /** The tip service as the app reaches it (Retrofit with the app's plain Gson), answered by [code] and [body] instead of a server. */
    private fun viewModel(code: Int, body: String): TipRateViewModel {
        val client = OkHttpClient.Builder()
            .dispatcher(Dispatcher(InlineExecutor()))
            .addInterceptor(Interceptor { chain ->
                requestedPaths += chain.request().url.encodedPath
                // OkHttp's Response.Builder needs request, protocol, code and message set, or
                // build throws.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("answer")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            })
            .build()
        // The host is never contacted; only the path TipRateApi builds is recorded.
        val api = Retrofit.Builder().baseUrl("https://tips.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(TipRateApi::class.java)
        return TipRateViewModel(api)
    }

    private fun TipRateViewModel.load(orderNumber: String): TipRateGetOrderState? {
        getOrder(orderNumber)
        // Retrofit hands a failed call back through another thread; wait (bounded) until it is in.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            // Idling runs whatever the callback posted to the main looper.
            ShadowLooper.idleMainLooper()
        } while (networkState.value == TipRateGetOrderState.Loading && System.currentTimeMillis() < deadline)
        return networkState.value
    }

    @Test
    fun aDeliveredOrderLoadsAndTheChosenTipChangesTheTotal() {
        // 52.00 plus the initial 5.00 tip gives the grand total of 57.0 checked below.
        val vm = viewModel(200, order(totalBeforeTip = 52.0, initialTip = 5.0))
        // tipAmountBase is the prefix of tipString, as "Tip amount: $7.80" below shows.
        vm.tipAmountBase = "Tip amount"

        val state = vm.load("ORD-7")

        assertEquals(listOf("/tiprate/v1/orders/ORD-7"), requestedPaths)
        // isOver40 is true because 52.00 is over 40.
        assertEquals(TipRateGetOrderState.Success(isOver40 = true, initialTip = 5.0), state)
        assertEquals(listOf("Milk"), vm.items.value!!.map { it.description })
        assertEquals(57.0, vm.grandTotal, 0.001)

        // 15 percent of 52.00 is 7.80, which replaces the initial 5.00, so the grand total becomes
        // 52.00 + 7.80 = 59.80.
        vm.updateTip(TipAmount(TipType.Percent, 0.15))

        assertEquals(7.8, vm.totalTip, 0.001)
        assertEquals(59.8, vm.grandTotal, 0.001)
        assertEquals("Tip amount: $7.80", vm.tipString.value)
    }

    @Test
    fun serverRefusalsMapToTheirOwnStates() {
        val expected = mapOf(
            400 to TipRateGetOrderState.Invalid,
            404 to TipRateGetOrderState.Invalid,
            410 to TipRateGetOrderState.Expired,
            402 to TipRateGetOrderState.NeedsPayment,
            409 to TipRateGetOrderState.NotDelivered,
            500 to TipRateGetOrderState.Failure
        )
        // Each code gets a fresh view model with an empty JSON body, and the message names the
        // code so a failure shows which mapping broke.
        expected.forEach { (code, state) ->
            assertEquals("HTTP $code", state, viewModel(code, "{}").load("ORD-7"))
        }
        // A successful answer that cannot be read is a failure, not a crash.
        assertEquals(TipRateGetOrderState.Failure, viewModel(200, "<html>busy</html>").load("ORD-7"))
    }

    @Test
    fun theTipCeilingIs40PercentOverFortyDollarsAndTheOrderTotalOtherwise() {
        // 100.00 is over 40, so the ceiling is 40 percent, which is 40.00: exactly 40.00 passes
        // and one cent more exceeds it.
        val large = viewModel(200, order(totalBeforeTip = 100.0, initialTip = 0.0))
        large.load("A")
        assertFalse(large.isMaxTipExceeded(40.0))
        assertTrue(large.isMaxTipExceeded(40.01))

        // 30.00 is under 40, so the ceiling is the order total itself, 30.00.
        val small = viewModel(200, order(totalBeforeTip = 30.0, initialTip = 0.0))
        assertEquals(TipRateGetOrderState.Success(isOver40 = false, initialTip = 0.0), small.load("B"))
        assertFalse(small.isMaxTipExceeded(30.0))
        assertTrue(small.isMaxTipExceeded(30.01))

        // Dollar tips are taken as they are, rounded to cents.
        small.updateTip(TipAmount(TipType.Dollar, 4.005))
        // 30.00 plus the tip rounded to 4.01 gives 34.01.
        assertEquals(34.01, small.grandTotal, 0.0001)
    }

    @Test
    fun reportedProblemsAndPoorServiceChoicesAreCounted() {
        // Three items are loaded so that two of them can be marked.
        val vm = viewModel(200, order(totalBeforeTip = 20.0, initialTip = 2.0, items = 3))
        vm.problemBaseString = "Report a problem"
        vm.load("C")

        vm.updateProblems()
        // With no item marked, the string is the base alone, with no count.
        assertEquals("Report a problem", vm.problemString.value)

        // hasProblem is set directly on the listed items, and updateProblems has to run again to
        // recount them.
        vm.items.value!![0].hasProblem = true
        vm.items.value!![2].hasProblem = true
        vm.updateProblems()
        assertEquals("Report a problem (2)", vm.problemString.value)

        vm.updatePoorServices(com.taltelin.mobile.tiprate.model.PoorService.COMMUNICATION, true)
        vm.updatePoorServices(com.taltelin.mobile.tiprate.model.PoorService.FRIENDLINESS, true)
        // Unticking removes a service, so the set keeps only the ones still ticked.
        vm.updatePoorServices(com.taltelin.mobile.tiprate.model.PoorService.COMMUNICATION, false)
        assertEquals(setOf(com.taltelin.mobile.tiprate.model.PoorService.FRIENDLINESS), vm.poorServices)
    }

    /**
     * items may be at most 3, the number of names. maximumTip is 0.0, and the ceilings above come
     * out at 40.00 and 30.00 regardless of it.
     */
    private fun order(totalBeforeTip: Double, initialTip: Double, items: Int = 1): String {
        val names = listOf("Milk", "Eggs", "Bread")
        // UPCs follow the index: 000, 001, 002.
        val itemJson = (0 until items).joinToString(",") {
            """{"upc":"00$it","imageUrl":"","description":"${names[it]}","customerFacingSize":"1 ct",
               "quantity":1,"isSubstitution":false,"originalUpc":null}"""
        }
        return """{"fulfillmentId":"F1","totalBeforeTip":$totalBeforeTip,"initialTip":$initialTip,
                  "maximumTip":0.0,"items":[$itemJson]}"""
    }

    /** Runs OkHttp's asynchronous calls on the calling thread, so each answer is in before the test looks. */
    private class InlineExecutor : AbstractExecutorService() {
        /**
         * Running the command in place makes OkHttp's enqueue synchronous; the other overrides
         * only satisfy ExecutorService and report it as never shut down.
         */
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() = Unit
        override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }
}
