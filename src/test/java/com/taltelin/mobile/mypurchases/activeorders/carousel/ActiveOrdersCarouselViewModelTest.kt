/*
 * Builds ActiveOrdersCarouselViewModel over a real MyPurchasesInteractor and
 * InStoreReservationManager. Both Retrofit clients share one OkHttp interceptor that records each
 * path and replies from the swappable answer function. Dependencies the tests barely touch are
 * java.lang.reflect.Proxy instances that answer by method name, and several of them throw on any
 * call, so an unexpected use fails the test. signedIn and reservationsOn are read on each call
 * through the user manager proxy and the configuration, so a test can flip them between loads.
 * load() observes activeOrders, calls loadOrders and pumps the main looper until a list is posted.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.service.InStoreReservationApi
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.mypurchases.activeorders.model.OrderWidgetState
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesApi
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storelocator.PreferredStoreApi
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The active orders carousel of a signed-in customer: the in-store reservation first, then the
 * pending orders that have a card, over local stand-ins for the purchase history and in-store
 * reservation services.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveOrdersCarouselViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds encoded paths only, without query strings.
     */
    private val requests = mutableListOf<String>()
    /**
     * Until a test sets it, every request gets a 404.
     */
    private var answer: (Request) -> Pair<Int, String> = { 404 to "{}" }
    private var signedIn = true
    private var reservationsOn = true

    /**
     * The interceptor never calls chain.proceed, so it ends the chain itself and the base URL's
     * host is never contacted. Response.Builder needs request, protocol, code and message set for
     * build to succeed.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://services.test/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            requests += request.url.encodedPath
            val (code, json) = answer(request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()

    /**
     * The reified T supplies the interface. Every call, including Object methods such as toString,
     * reaches answer with only the method name; arguments are ignored. A null answer for a
     * primitive return type makes the proxy throw NullPointerException.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Only the IN_STORE_RESERVATIONS bootstrap feature can be on, and only while reservationsOn is
     * true. Every feature toggle is off.
     */
    private val configuration = object : ConfigurationComponent {
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) =
            reservationsOn && bootstrapKey == BootstrapFeatureWrapper.BootstrapFeature.IN_STORE_RESERVATIONS
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }
    private val toggles = Toggles(configuration)
    /**
     * Answers null for every method.
     */
    private val banner = proxy<TaltelinBanner> { null }
    private val preferences = SharedPreferencesManager(context)
    /**
     * Ignores plain records. The block form fails with "not used", so any traced call surfaces.
     */
    private val telemeter = object : Telemeter {
        override fun record(scenario: Any?) = Unit
        override fun record(vararg facets: Any?) = Unit
        override fun <T> record(name: String, block: Telemetry.Scope.() -> T): T = error("not used")
    }
    /**
     * Filled with the method names called on the analytics proxy.
     */
    private val sentScenarios = mutableListOf<String>()

    /**
     * The user manager answers isAuthenticated from signedIn and throws for anything else. All
     * three StoreRepo dependencies throw, so the loads here must not look up a store.
     */
    private val viewModel = ActiveOrdersCarouselViewModel(
        proxy<TaltelinUserManagerComponent> { name -> if (name == "isAuthenticated") signedIn else error(name) },
        MyPurchasesInteractor(
            retrofit.create(MyPurchasesApi::class.java),
            banner,
            LAFSelectors(ModalityPrefsParser(preferences), banner, toggles),
            StoreRepo(proxy<StoreLocatorService> { error(it) }, proxy<PreferredStoreApi> { error(it) }, proxy<StoreManagerComponent> { error(it) }, banner),
            telemeter
        ),
        CheckInPreferences(preferences),
        InStoreReservationManager(InStoreReservationService(retrofit.create(InStoreReservationApi::class.java))),
        toggles,
        proxy<BannerAnalytics> { name -> sentScenarios += name; null }
    )

    /**
     * One in-progress Ship order and one in-progress Fuel order; the tests expect only SHIP-1 to
     * get a card.
     */
    private val ordersJson = """{"orders":[
        {"orderNo":"SHIP-1","status":"In Progress","purchaseType":"Ship","creationDate":"2024-03-01","grandTotal":5.0,"isCheckoutV2":false},
        {"orderNo":"FUEL-1","status":"In Progress","purchaseType":"Fuel","creationDate":"2024-03-02","grandTotal":5.0,"isCheckoutV2":false}]}"""

    /**
     * The banner is empty. With an empty banner the interactor makes no store lookup, which keeps
     * the throwing StoreRepo proxies untouched.
     */
    private fun details(no: String, type: String) = """{"orderSummary":{"orderNo":"$no","status":"In Progress","purchaseType":"$type",
        "creationDate":"2024-03-01","itemsCount":4},"divisionNumber":"701","storeNumber":"00123","banner":"",
        "modifiable":false,"cancelable":false,"substitutionAllowedForAllItems":false,"refundSubtotalAmount":0.0,"refundTaxAmount":0.0}"""

    /**
     * When turned off, the reservation route answers 204 with an empty body and the orders list
     * answers 500. Any path not listed gets a 404.
     */
    private fun services(orders: Boolean = true, reservation: Boolean = true): (Request) -> Pair<Int, String> = { request ->
        when (request.url.encodedPath) {
            "/instore/v1/reservations/active" -> if (reservation) 200 to
                """{"reservation":{"reservationId":"R-1","storeId":"70100123","vanityName":"Main St","startTime":1000,"endTime":2000}}"""
                else 204 to ""
            "/mobilepurchasehistory/api/v1/orders" -> if (orders) 200 to ordersJson else 500 to "{}"
            "/mobilepurchasehistory/api/v1/orders/SHIP-1" -> 200 to details("SHIP-1", "Ship")
            "/mobilepurchasehistory/api/v1/orders/FUEL-1" -> 200 to details("FUEL-1", "Fuel")
            else -> 404 to "{}"
        }
    }

    /** Loads the carousel and waits for the cards it posts. */
    private fun load(): List<WidgetData>? {
        val posted = mutableListOf<List<WidgetData>>()
        val observer = androidx.lifecycle.Observer<List<WidgetData>> { posted += it }
        viewModel.activeOrders.observeForever(observer)
        // observeForever delivers a value the LiveData already holds. Clearing drops that value
        // from a previous load, so only this load's posts count.
        posted.clear()
        viewModel.loadOrders()
        // Waits up to 10 seconds. When signedIn is false the loop never runs, because nothing is
        // expected, and the function returns after one idle pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (posted.isEmpty() && signedIn && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // One more idle lets any post that follows the first one land. lastOrNull then gives the
        // latest list, or null if nothing was posted.
        ShadowLooper.idleMainLooper()
        // Removing the observer keeps observers from piling up on the shared view model across
        // loads.
        viewModel.activeOrders.removeObserver(observer)
        return posted.lastOrNull()
    }

    @Test
    fun theReservationComesFirstThenThePendingOrdersWithACard() {
        answer = services()

        val cards = checkNotNull(load())

        // The reservation card leads with state InStore, and the view model also keeps the same
        // reservation in inStoreReservation.
        val reservation = cards[0] as WidgetData.InStoreWidgetData
        assertEquals("R-1", reservation.reservation.reservationId)
        assertEquals(OrderWidgetState.InStore, reservation.state)
        assertEquals("R-1", viewModel.inStoreReservation?.reservationId)
        // drop(1).single() requires exactly one card after the reservation: FUEL-1 yields none.
        val ship = cards.drop(1).single() as WidgetData.OrderWidgetData
        assertEquals("SHIP-1", ship.details.orderNo)
        assertTrue(ship.state is OrderWidgetState.Ship.Preparing)
        // Exactly one analytics call, sendScenario, comes from this load.
        assertEquals(listOf("sendScenario"), sentScenarios)

        val opened = mutableListOf<OrderSummary>()
        // Observes before clicking so the event is captured.
        viewModel.goToOrderDetailsEvent.observeForever { opened += it }
        ship.onOrderDetailsClicked()
        assertEquals(listOf("SHIP-1"), opened.map { it.orderNo })
    }

    @Test
    fun failedOrFewerCallsStillShowWhatIsKnown() {
        // The steps share one view model, so each load runs on state left by the one before it.
        answer = services(orders = false)
        // The orders list failing with 500 still leaves the reservation card.
        assertEquals(listOf("R-1"), load()?.map { (it as WidgetData.InStoreWidgetData).reservation.reservationId })

        answer = services(orders = false, reservation = false)
        // With both calls failing, an empty list is posted rather than nothing. inStoreReservation
        // is cleared to null after the previous load had set it.
        assertEquals(emptyList<WidgetData>(), load())
        assertEquals(null, viewModel.inStoreReservation)

        reservationsOn = false
        answer = services()
        // Clears requests so only this load's paths are checked; with the feature off, no /instore
        // request is made.
        requests.clear()
        assertEquals(listOf("SHIP-1"), load()?.map { (it as WidgetData.OrderWidgetData).details.orderNo })
        assertTrue(requests.toString(), requests.none { it.startsWith("/instore") })

        signedIn = false
        requests.clear()
        // Signed out, nothing is posted and no request is sent.
        assertEquals(null, load())
        assertTrue(requests.isEmpty())
    }
}
