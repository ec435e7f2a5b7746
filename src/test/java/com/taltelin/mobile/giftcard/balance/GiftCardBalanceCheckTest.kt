/*
 * Exercises the balance check from presenter to HTTP. An OkHttp interceptor records each request
 * and its body, and returns whatever answer yields; Retrofit builds GiftCardService on that
 * client. GiftCards runs its work on the calling thread and hands results to a PostExecutionThread
 * that only queues them in posted, so each test decides when results reach the presenter.
 * BalancePresenter reports through a capturing AnalyticsManager and a Telemeter, and the view logs
 * each call as a string in shown for order-sensitive checks.
 */
package com.taltelin.mobile.giftcard.balance

import com.google.gson.Gson
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckBalanceScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.service.PostExecutionThread
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class GiftCardBalanceCheckTest {

    private val requests = mutableListOf<Request>()
    private val bodies = mutableListOf<String>()

    /** What the gift card server answers: a status and a JSON body, or a thrown IOException. */
    private var answer: () -> Pair<Int, String> = { 200 to """{"cardNumber":"6006491234567890123","balance":25.5}""" }

    /**
     * The base URL is never contacted: the interceptor never calls chain.proceed and builds every
     * response itself.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.test/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            requests += request
            // Copies the body into a Buffer to read it as UTF-8. The !! means a request without a
            // body throws inside the interceptor.
            bodies += Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            // An answer that throws IOException propagates out of the interceptor, and OkHttp
            // surfaces it to Retrofit as a failed call.
            val (code, json) = answer()
            // Response.Builder needs a request, protocol, code and message, or build throws.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()

    /**
     * A dynamic proxy implements TaltelinBanner with only getBannerKey answered. Any other banner
     * method throws, so the test fails if GiftCards reads more than the key.
     */
    private val banner = Proxy.newProxyInstance(
        TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
    ) { _, method, _ ->
        if (method.name == "getBannerKey") "banner-key" else throw UnsupportedOperationException(method.name)
    } as TaltelinBanner

    /** Posts run in order after the work, as the main thread would run them. */
    private val posted = mutableListOf<Runnable>()
    private val mainThread = PostExecutionThread { posted += it }

    /**
     * The first lambda runs each task at once on the caller's thread, so the HTTP call has
     * finished by the time a presenter or GiftCards call returns.
     */
    private val giftCards = GiftCards(
        { it.run() }, mainThread, retrofit.create(GiftCardService::class.java), banner
    )

    private val sent = mutableListOf<Scenario>()
    private val recorded = mutableListOf<Any?>()
    private val telemeter = object : Telemeter {
        override fun record(scenario: Any?) { recorded += scenario }
        override fun record(vararg facets: Any?) { recorded.add(facets.toList()) }
        override fun <T> record(name: String, block: Telemetry.Scope.() -> T): T = error("not used")
    }
    /**
     * Success analytics go through the AnalyticsManager into sent. Error reports go through the
     * wrapper to the telemeter and land in recorded, which lets the tests tell the two apart.
     */
    private val presenter = BalancePresenter(
        giftCards,
        GiftCardAnalyticsWrapper(RuntimeEnvironment.getApplication(), telemeter),
        object : AnalyticsManager {
            override fun sendScenarioAnalytics(scenario: Scenario) { sent += scenario }
            override fun onAppCreate() = Unit
        }
    )

    private val shown = mutableListOf<String>()
    private val view = object : BalanceContract.View {
        override fun showBalanceLoading() { shown += "loading" }
        override fun showBalance(balanceResponse: BalanceResponse) { shown += "balance ${balanceResponse.balance}" }
        override fun showError() { shown += "error" }
        override fun navigateToCapture() { shown += "capture" }
        override fun navigateToGiftCardForm(cardNumber: String, pin: String) { shown += "form $cardNumber $pin" }
    }

    private fun check(cardNumber: String, pin: String, fromCapture: Boolean) {
        presenter.attachView(view)
        // When this returns, the request has run, but its result is still waiting in posted.
        presenter.initialize(cardNumber, pin, fromCapture)
        // The answer reaches the screen only through the main thread.
        assertEquals(listOf("loading"), shown)
        // Drains the queued posts in order, delivering the result to the presenter and so to the
        // view.
        posted.forEach { it.run() }
    }

    @Test
    fun aScannedCardsBalanceIsFetchedAndShown() {
        check("6006491234567890123", "1234", fromCapture = true)

        // Path, method and the fixed application token header are all read from the single
        // recorded request.
        assertEquals("/mobilegiftcard/api/v1/balance", requests.single().url.encodedPath)
        assertEquals("POST", requests.single().method)
        assertEquals("MobileGiftCard", requests.single().header("X-ApplicationAuthorizationToken"))
        // The scanned number and PIN are sent as given, in one JSON object.
        assertEquals("""{"cardNumber":"6006491234567890123","pin":"1234"}""", bodies.single())
        assertEquals(listOf("loading", "balance 25.5"), shown)
        // fromCapture true is reported as the Scan tool value.
        assertEquals(AnalyticsObject.CheckBalanceToolValue.Scan, (sent.single() as CheckBalanceScenario).toolValue)
    }

    @Test
    fun aCardTypedIntoTheFormIsCheckedByItsDigitsAsAManualEntry() {
        val form = GiftCardFormPresenter()
        form.attachView(object : GiftCardFormContract.View {
            override fun navigateToBalance(cardNumber: String, pin: String, fromCapture: Boolean) =
                check(cardNumber, pin, fromCapture)
            override fun navigateToCapture() = error("not expected")
        })

        // The input has dashes and a trailing space. The body must carry only the digits, so
        // "6006491234-567-890-123 " arrives as "6006491234567890123", and the check is reported as
        // Manual.
        form.onNavigateToBalance("6006491234-567-890-123 ", "1234")

        assertEquals("""{"cardNumber":"6006491234567890123","pin":"1234"}""", bodies.single())
        assertEquals(AnalyticsObject.CheckBalanceToolValue.Manual, (sent.single() as CheckBalanceScenario).toolValue)
    }

    @Test
    fun aRefusedOrFailedCheckShowsTheErrorAndReportsNoBalance() {
        answer = { 422 to """{"message":"bad pin"}""" }
        val results = mutableListOf<Any>()
        // Calls GiftCards directly with a callback, bypassing the presenter, so this part records
        // no analytics.
        giftCards.getGiftCardBalance(BalanceRequest("123", "0")) { results += it }
        posted.forEach { it.run() }
        // The result is the app's Error type. A 422 response becomes a GiftCardsServiceException
        // whose httpStatus is the string "422".
        val refused = (results.last() as com.taltelin.mobile.Error).applicationException
        assertEquals(GiftCardsServiceException::class.java, refused.javaClass)
        assertEquals("422", refused.httpStatus)

        // Clears the first part's posts, so the next drain does not replay them.
        posted.clear()
        answer = { throw IOException("offline") }
        check("123", "0", fromCapture = false)
        assertEquals(listOf("loading", "error"), shown)
        assertEquals(emptyList<Scenario>(), sent)
        // An IOException shows the error and sends no scenario. It leaves exactly one telemeter
        // entry, since the direct call above recorded nothing.
        assertEquals(1, recorded.size)
    }

    @Test
    fun theCardNumberIsGroupedForTheFormOnlyWhenItHasNineteenDigits() {
        check("6006491234567890123", "1234", fromCapture = false)
        shown.clear()
        // After a balance is shown, entering card info opens the form with the PIN and the 19
        // digits regrouped as 10-3-3-3 (6006491234567890123 becomes 6006491234-567-890-123).
        // Scanning opens capture.
        presenter.onEnterCardInfo()
        presenter.onScanCard()
        assertEquals(listOf("form 6006491234-567-890-123 1234", "capture"), shown)
        // An 11-digit number and the empty string come back unchanged.
        assertEquals("60064912345", presenter.formatGiftCardNumber("60064912345"))
        assertEquals("", presenter.formatGiftCardNumber(""))
    }
}
