/*
 * Runs the real MyPurchasesInteractor over a Retrofit MyPurchasesApi whose OkHttp interceptor
 * records each Request and replies from the swappable answer function. StoreRepo's
 * StoreLocatorService is a proxy that records each lookup and fails for store 00099. Tests set
 * answer per path, run the suspend calls with runBlocking, then check the results, the requests
 * sent and the store lookups.
 */
package com.taltelin.mobile.mypurchases.common.network

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesNetworkState
import com.taltelin.mobile.pharmacy.AnsweredCall
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storelocator.PreferredStoreApi
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.toggle.Toggles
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The customer's purchases: pending orders with their details, past orders merged from orders and
 * store receipts, and cancelling an order, through the real interactor over a local stand-in for
 * the purchase history service.
 */
@RunWith(RobolectricTestRunner::class)
class MyPurchasesInteractorTest {

    /**
     * Whole requests are kept so tests can read the method, path and query.
     */
    private val requests = mutableListOf<Request>()
    private var answer: (Request) -> Pair<Int, String> = { 404 to "{}" }
    /**
     * Each entry is one storeInfo call's arguments joined with "/".
     */
    private val storeLookups = mutableListOf<String>()

    /**
     * Same interceptor pattern as elsewhere; an exception thrown by answer, such as IOException,
     * leaves the chain as a failed call.
     */
    private val api: MyPurchasesApi = Retrofit.Builder()
        .baseUrl("https://purchases.test/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            requests += request
            val (code, json) = answer(request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()
        .create(MyPurchasesApi::class.java)

    /**
     * Passes the method name and arguments. Proxy passes null args for methods without parameters,
     * hence the !! below.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * The support phone returned here is the one CancelFailed is expected to carry.
     */
    private val banner = proxy<TaltelinBanner> { name, _ ->
        when (name) {
            "getSupportPhone" -> "1-800-555-0100"
            "getBannerKey" -> "taltelin"
            else -> null
        }
    }

    /**
     * Only storeInfo is allowed. Arguments join as, for example, "taltelin/701/00123". The third
     * argument, the store number, picks the reply: "00099" gets 404 and any other store gets 200
     * with a vanity name.
     */
    private val storeLocator = proxy<StoreLocatorService> { name, args ->
        check(name == "storeInfo") { name }
        storeLookups += args!!.joinToString("/")
        AnsweredCall.of<StoreContract> {
            if (args!![2] == "00099") 404 to "{}" else 200 to """{"vanityName":"Main St Market"}"""
        }
    }

    /**
     * Every bootstrap feature and feature toggle is off.
     */
    private object NoConfiguration : ConfigurationComponent {
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) = false
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }

    private val telemeter = object : Telemeter {
        override fun record(scenario: Any?) = Unit
        override fun record(vararg facets: Any?) = Unit
        override fun <T> record(name: String, block: Telemetry.Scope.() -> T): T = error("not used")
    }

    /**
     * PreferredStoreApi and StoreManagerComponent throw on any call, so only storeInfo lookups may
     * happen.
     */
    private val interactor = MyPurchasesInteractor(
        api,
        banner,
        LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(RuntimeEnvironment.getApplication())), banner, Toggles(NoConfiguration)),
        StoreRepo(storeLocator, proxy<PreferredStoreApi> { n, _ -> error(n) }, proxy<StoreManagerComponent> { n, _ -> error(n) }, banner),
        telemeter
    )

    /**
     * zuluBeginDateTime is inserted only when given, with a trailing comma because grandTotal
     * follows it.
     */
    private fun summary(no: String, status: String, type: String, created: String, zulu: String? = null) =
        """{"orderNo":"$no","status":"$status","purchaseType":"$type","creationDate":"$created",
            ${zulu?.let { "\"zuluBeginDateTime\":\"$it\"," } ?: ""}"grandTotal":12.5,"storeId":"70100123","isCheckoutV2":false}"""

    /**
     * zulu is appended with a leading comma after creationDate. banner and store vary to steer the
     * store lookup cases.
     */
    private fun details(no: String, created: String, zulu: String?, banner: String, store: String) =
        """{"orderSummary":{"orderNo":"$no","status":"In Progress","purchaseType":"Pickup","creationDate":"$created"
            ${zulu?.let { ",\"zuluBeginDateTime\":\"$it\"" } ?: ""}},
            "modifiable":true,"cancelable":true,"divisionNumber":"701","storeNumber":"$store","banner":"$banner",
            "substitutionAllowedForAllItems":false,"refundSubtotalAmount":0.0,"refundTaxAmount":0.0}"""

    @Test
    fun pendingOrdersAreListedWithTheirDetailsAndStoreOldestFirst() {
        // C's details route falls through to 500.
        answer = { request ->
            when (request.url.encodedPath) {
                "/mobilepurchasehistory/api/v1/orders" -> 200 to """{"orders":[
                    ${summary("A", "In Progress", "Pickup", "2024-03-01", "2024-03-06T15:00:00Z")},
                    ${summary("B", "In Progress", "Pickup", "2024-03-05")},
                    ${summary("C", "In Progress", "Pickup", "2024-03-02")}]}"""
                "/mobilepurchasehistory/api/v1/orders/A" -> 200 to details("A", "2024-03-01", "2024-03-06T15:00:00Z", "taltelin", "00123")
                "/mobilepurchasehistory/api/v1/orders/B" -> 200 to details("B", "2024-03-05", null, "", "00123")
                else -> 500 to "{}"
            }
        }

        val pending = runBlocking { interactor.getPendingOrders() }

        // The first request is the list, filtered with status=Pending.
        assertEquals("Pending", requests.first().url.queryParameter("status"))
        // C is dropped because its details failed. B, created 2024-03-05, comes before A, created
        // 2024-03-01 but beginning 2024-03-06T15:00Z, so the order is not by creation date alone.
        assertEquals(listOf("B", "A"), pending.map { it.orderNo })
        // Only A, whose banner is taltelin, gets a lookup, with arguments banner/division/store.
        // B's empty banner brings none.
        assertEquals(listOf("taltelin/701/00123"), storeLookups)
        assertEquals("Main St Market", pending.single { it.orderNo == "A" }.storeVanityName)
        assertNull(pending.single { it.orderNo == "B" }.storeVanityName)
    }

    @Test
    fun pendingOrdersFailOnlyWhenNoOrderCouldBeRead() {
        answer = { request ->
            when (request.url.encodedPath) {
                "/mobilepurchasehistory/api/v1/orders" -> 200 to """{"orders":[${summary("D", "In Progress", "Pickup", "2024-03-02")}]}"""
                "/mobilepurchasehistory/api/v1/orders/D" -> 200 to details("D", "2024-03-02", null, "taltelin", "00099")
                else -> 500 to "{}"
            }
        }
        // A 404 from the store lookup keeps the order and only leaves its vanity name null.
        val lookupFailed = runBlocking { interactor.getPendingOrders() }.single()
        assertNull(lookupFailed.storeVanityName)

        // An empty list gives an empty result, not a failure.
        answer = { request -> if (request.url.encodedPath.endsWith("/orders")) 200 to """{"orders":[]}""" else 500 to "{}" }
        assertEquals(emptyList<Any>(), runBlocking { interactor.getPendingOrders() })

        // Here the only order's details fail, so nothing could be read and the call throws. In the
        // first test, C's failed details were tolerated because other orders were read.
        answer = { request ->
            if (request.url.encodedPath.endsWith("/orders")) 200 to """{"orders":[${summary("E", "In Progress", "Pickup", "2024-03-02")}]}"""
            else 500 to "{}"
        }
        assertFailsWithNetworkFailure { interactor.getPendingOrders() }

        // A failing list call also throws NetworkFailureException.
        answer = { 503 to "{}" }
        assertFailsWithNetworkFailure { interactor.getPendingOrders() }
    }

    @Test
    fun pastOrdersMergeReceiptsWithFinishedOrdersNewestFirst() {
        // The receipts page says isLastPage false.
        answer = { request ->
            when (request.url.encodedPath) {
                "/mobilepurchasehistory/api/v1/orders" -> 200 to """{"orders":[
                    ${summary("ship-done", "Complete", "Ship", "2024-02-10")},
                    ${summary("pickup-done", "Complete", "Pickup", "2024-02-11")},
                    ${summary("pickup-canceled", "Canceled", "Pickup", "2024-02-12", "2024-02-20T15:00:00Z")}]}"""
                "/mobilepurchasehistory/api/v1/receipts" -> 200 to """{"isLastPage":false,"receipts":[
                    {"transactionId":"r1","transactionDate":"2024-02-15","divisionNumber":"701","storeNumber":"00456",
                     "terminalNumber":"12","purchaseType":"IN_STORE","total":20.0}]}"""
                else -> 404 to "{}"
            }
        }

        val (orders, isLastPage) = runBlocking { interactor.getPastOrders(2) }

        // pickup-done, a completed Pickup, is absent. pickup-canceled leads even though r1's
        // 2024-02-15 is later than its creation on 2024-02-12; its begin time of 2024-02-20 is
        // later than both.
        assertEquals(listOf("pickup-canceled", "r1", "ship-done"), orders.map { it.orderNo })
        // No orders response carries isLastPage, so the false here comes from the receipts page.
        assertEquals(false, isLastPage)
        // 70100456 joins the receipt's divisionNumber 701 with its storeNumber 00456.
        assertEquals("70100456", orders[1].storeId)
        val receiptsRequest = requests.single { it.url.encodedPath.endsWith("/receipts") }
        // The page argument 2 goes out as pageNo, with pageSize 20.
        assertEquals(listOf("2", "20"), listOf(receiptsRequest.url.queryParameter("pageNo"), receiptsRequest.url.queryParameter("pageSize")))
        // Past orders are asked for as Completed,Cancelled, spellings OrderStatus also reads.
        assertEquals("Completed,Cancelled", requests.single { it.url.encodedPath.endsWith("/orders") }.url.queryParameter("status"))
    }

    @Test
    fun cancellingAnOrderReportsWhyItFailed() {
        // Any 200 gives Success after exactly one POST to the order's cancel path.
        answer = { 200 to "{}" }
        assertEquals(MyPurchasesNetworkState.Success, runBlocking { interactor.cancelOrder("A") })
        assertEquals("POST /mobilepurchasehistory/api/v1/orders/A/cancel", requests.single().let { "${it.method} ${it.url.encodedPath}" })

        // 409 and 400 both give CancelFailed carrying the banner's support phone. A 500 or an
        // IOException gives the default Failed().
        val cancelFailed = MyPurchasesNetworkState.Failed(MyPurchasesErrorMessage.CancelFailed("1-800-555-0100"))
        answer = { 409 to "{}" }
        assertEquals(cancelFailed, runBlocking { interactor.cancelOrder("A") })
        answer = { 400 to "{}" }
        assertEquals(cancelFailed, runBlocking { interactor.cancelOrder("A") })
        answer = { 500 to "{}" }
        assertEquals(MyPurchasesNetworkState.Failed(), runBlocking { interactor.cancelOrder("A") })
        answer = { throw IOException("offline") }
        assertEquals(MyPurchasesNetworkState.Failed(), runBlocking { interactor.cancelOrder("A") })
    }

    @Test
    fun aReceiptIsNotAskedForWithoutAStoreChosen() {
        // Any request would succeed, yet the call throws IllegalArgumentException because no store
        // is chosen in the preferences, and no request is sent.
        answer = { 200 to "{}" }
        try {
            runBlocking { interactor.getReceiptDetails("701", "00456", "12", "2024-02-15", "r1") }
            fail("no store is chosen")
        } catch (expected: IllegalArgumentException) {
        }
        assertTrue(requests.isEmpty())
    }

    /**
     * fail() throws AssertionError, which is not caught, so a call that returns normally fails the
     * test. Any exception other than NetworkFailureException also propagates.
     */
    private fun assertFailsWithNetworkFailure(block: suspend () -> Unit) {
        try {
            runBlocking { block() }
            fail("expected a network failure")
        } catch (expected: NetworkFailureException) {
        }
    }
}
