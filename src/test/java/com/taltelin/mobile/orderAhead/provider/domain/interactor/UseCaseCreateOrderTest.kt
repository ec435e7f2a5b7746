/*
 * Wires the real order-ahead repositories and use cases to a Retrofit OrderAheadService. Its
 * OkHttp interceptor records each request with its body and answers from the replaceable answer
 * function, so no request reaches the network. The component holds the current store, 00123 in
 * division 701, and the cart and preferences work on the Robolectric application's storage. Each
 * test sets answer, runs a use case or a repository call, then checks the requests sent and the
 * cart, preferences and LiveData statuses that are left behind.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.CartProductRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.CustomerRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.OrderRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.ProductRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.WeightRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CategoryModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.VariantModel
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
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Placing an order-ahead order (the customer's id looked up, the order sent, the cart emptied and
 * the order remembered) and the customer's recent orders, against a local stand-in for the
 * order-ahead service.
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseCreateOrderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    /**
     * Every request in send order, paired with its body read as UTF-8, or with an empty string
     * when there is no body.
     */
    private val requests = mutableListOf<Pair<Request, String>>()
    /**
     * The default answer is 404 with an empty JSON object; tests replace it before running
     * anything.
     */
    private var answer: (Request) -> Pair<Int, String> = { 404 to "{}" }

    private val service: OrderAheadService = Retrofit.Builder()
        .baseUrl("https://orderahead.test/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // Copies the body into a buffer so that it can be read; the request itself is left as
            // it was.
            requests += request to request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }.orEmpty()
            // An exception thrown by answer here fails the call, which is how the offline case is
            // made.
            val (code, json) = answer(request)
            // Builds the response in place. chain.proceed is never called, so no connection is
            // opened.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()
        .create(OrderAheadService::class.java)

    /**
     * Any call to this lambda throws, so a test fails if the component ever falls back to it.
     */
    private val component = OrderAheadComponent { error("the store's division is known") }.apply {
        // Store 00123 and division 701 show up later in the orders path and in the division
        // header.
        currentStore = OrderAheadStoreModel(number = "00123", divisionCode = "701")
    }
    private val mapper = OrderAheadDataMapper()
    private val cart = CartProductRepositoryImpl(context, gson)
    private val preferences = OrderAheadPreferenceManager(context, gson)
    /**
     * The weight repository shares the same service, and recent orders use it to resolve weight
     * ids.
     */
    private val orderRepository = OrderRepositoryImpl(service, component, WeightRepositoryImpl(service, component, mapper), mapper)
    private val useCase = UseCaseCreateOrder(
        orderRepository, CustomerRepositoryImpl(service, component), cart, component, preferences, mapper
    )

    /**
     * One group, DG1, holding 2 of product P-1 with special instructions; the order tests use it
     * as the cart.
     */
    private fun cartGroup() = CartDepartmentGroupModel(
        departmentGroupId = "DG1",
        cartProducts = listOf(CartProductModel(product = ProductModel(id = "P-1", name = "Sub", departmentId = "D1"), quantity = 2, specialInstructions = "no onions"))
    )

    /**
     * Observes forever, idling the main looper with 5 ms sleeps until a value meets done or 10 s
     * pass. It then removes the observer and returns every value seen, LOADING ones included.
     */
    private fun <T> LiveData<T>.valuesUntil(done: (T) -> Boolean): List<T> {
        val seen = mutableListOf<T>()
        val observer = Observer<T> { seen += it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.none(done) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        removeObserver(observer)
        return seen
    }

    /**
     * One placed order, O-1, number 1001, at store 00123.
     */
    private val ORDER_JSON = """{"orders":[{"id":"O-1","orderNumber":"1001","storeNumber":"00123","status":"PLACED",
        "items":[{"product":{"id":"P-1","name":"Sub"},"quantity":2}]}]}"""

    @Test
    fun anOrderIsPlacedForTheCartAndRemembered() {
        val group = cartGroup()
        // The cart must hold the product first, because a successful order should empty it.
        runBlocking { cart.add(group.cartProducts.first()) }
        // Only the customer-id lookup and the store's orders path answer 200.
        answer = { request ->
            when (request.url.encodedPath) {
                "/orderahead/v1/customers/id" -> 200 to """{"customer":{"id":"C-9"}}"""
                "/orderahead/v1/stores/00123/orders" -> 200 to ORDER_JSON
                else -> 404 to "{}"
            }
        }
        // The customer has no id yet, so the use case must look it up first.
        val customer = CustomerModel(email = "pat@example.com", firstName = "Pat")

        val values = useCase.execute(UseCaseCreateOrder.Params("device-1", customer, listOf(group), isReorder = false))
            .valuesUntil { it.status != BaseModel.Status.LOADING }

        // Exactly one LOADING, then SUCCESS.
        assertEquals(listOf(BaseModel.Status.LOADING, BaseModel.Status.SUCCESS), values.map { it.status })
        // The first request is the id lookup, with the device id as a query parameter.
        val (idRequest, _) = requests[0]
        assertEquals("device-1", idRequest.url.queryParameter("deviceId"))
        // The second request is the order itself, so the id lookup must finish before it.
        val (orderRequest, orderBody) = requests[1]
        // The division comes from the current store, and the uid header from the customer's email.
        assertEquals("701", orderRequest.header(OrderAheadService.DIVISION_CODE))
        assertEquals("pat@example.com", orderRequest.header(OrderAheadService.KMA_UID))
        // The body carries the looked-up customer id, the product id and the special instructions.
        assertTrue(orderBody, orderBody.contains("\"C-9\"") && orderBody.contains("\"P-1\"") && orderBody.contains("no onions"))

        val placed = values.last()
        // This is the same list instance, so the placed order carries the cart group's products,
        // not ones parsed from the answer.
        assertSame(group.cartProducts, placed.orders.single().cartProducts)
        // The looked-up id is written back into the customer object that was passed in.
        assertEquals("C-9", customer.id)
        // On success the cart is emptied, and the order ids, store number and customer are kept in
        // preferences.
        assertTrue(runBlocking { cart.getAll() }.cartProducts.isEmpty())
        assertEquals(listOf("O-1"), preferences.getLastOrderIds())
        assertEquals("00123", preferences.getLastStoreNumber())
        assertEquals("C-9", preferences.getLastCustomer()?.id)
    }

    @Test
    fun aRefusedOrderKeepsTheCartAndAReorderNeverEmptiesIt() {
        val group = cartGroup()
        runBlocking { cart.add(group.cartProducts.first()) }
        // This customer already has an id, so no id lookup is sent, as the request list below
        // shows.
        val customer = CustomerModel(id = "C-1", email = "pat@example.com")

        // Every request gets a 500.
        answer = { 500 to "{}" }
        val refused = useCase.execute(UseCaseCreateOrder.Params("device-1", customer, listOf(group), isReorder = false))
            .valuesUntil { it.status != BaseModel.Status.LOADING }.last()
        assertEquals(BaseModel.Status.ERROR, refused.status)
        assertEquals(BaseModel.ErrorType.SERVER, refused.errorType)
        // Only the order post was sent.
        assertEquals(listOf("/orderahead/v1/stores/00123/orders"), requests.map { it.first.url.encodedPath })
        // After a refusal the cart keeps its item, and nothing is remembered.
        assertEquals(1, runBlocking { cart.getAll() }.cartProducts.size)
        assertEquals(emptyList<String>(), preferences.getLastOrderIds())
        assertNull(preferences.getLastStoreNumber())

        // The interceptor throws an IOException, which is reported as a NETWORK error rather than
        // a SERVER one.
        answer = { throw java.io.IOException("offline") }
        val offline = useCase.execute(UseCaseCreateOrder.Params("device-1", customer, listOf(group), isReorder = false))
            .valuesUntil { it.status != BaseModel.Status.LOADING }.last()
        assertEquals(BaseModel.ErrorType.NETWORK, offline.errorType)

        answer = { 200 to ORDER_JSON }
        // isReorder is true: the order succeeds and O-1 is recorded, but the single cart item
        // stays.
        val reorder = useCase.execute(UseCaseCreateOrder.Params("device-1", customer, listOf(group), isReorder = true))
            .valuesUntil { it.status != BaseModel.Status.LOADING }.last()
        assertEquals(BaseModel.Status.SUCCESS, reorder.status)
        assertEquals(1, runBlocking { cart.getAll() }.cartProducts.size)
        assertEquals(listOf("O-1"), preferences.getLastOrderIds())
    }

    @Test
    fun recentOrderRowsOfOneOrderAreMergedWithTheirWeights() {
        // The orders answer has three rows, and O-1 and O-1b share order number 1001.
        answer = { request ->
            when (request.url.encodedPath) {
                "/orderahead/v1/weights" -> 200 to """{"weights":[{"id":"W-1","name":"1 lb"}]}"""
                "/orderahead/v1/stores/00123/orders" -> 200 to """{"data":{"hasMore":true,"orders":[
                    {"id":"O-1","orderNumber":"1001","items":[{"product":{"id":"P-1"},"quantity":1,"weightId":"W-1"}]},
                    {"id":"O-2","orderNumber":"1002","items":[{"product":{"id":"P-2"}}]},
                    {"id":"O-1b","orderNumber":"1001","items":[{"product":{"id":"P-3"},"quantity":3}]}]}}"""
                else -> 404 to "{}"
            }
        }

        // Page 2 for customer C-9 at store 00123.
        val recent = runBlocking { orderRepository.getRecentOrders("00123", "C-9", 2) }

        // Rows are grouped by order number in first-seen order: 1001 holds P-1 and P-3, and 1002
        // holds P-2.
        assertEquals(listOf("1001", "1002"), recent.orders.map { it.number })
        assertEquals(listOf("P-1", "P-3"), recent.orders[0].cartProducts.map { it.product.id })
        // Quantities are kept per row, 1 and 3.
        assertEquals(listOf(1, 3), recent.orders[0].cartProducts.map { it.quantity })
        // W-1 is resolved to its name through the weights call.
        assertEquals("1 lb", recent.orders[0].cartProducts[0].weight?.name)
        // hasMore is passed through from the answer's data.
        assertTrue(recent.hasMore)
        // Exactly one orders request is sent, with the customer and page as query parameters.
        val ordersRequest = requests.single { it.first.url.encodedPath.endsWith("/orders") }.first
        assertEquals("C-9", ordersRequest.url.queryParameter("customerId"))
        assertEquals("2", ordersRequest.url.queryParameter("page"))
    }

    @Test
    fun aCartItemSyncedWithTheStoreTakesItsVariantsPriceNow() {
        // Gives the component department group DG1, which contains D1, the department of the
        // product used below.
        component.departmentGroups = listOf(DepartmentGroupModel(id = "DG1", departments = listOf(DepartmentModel(id = "D1"))))
        val product = ProductModel(id = "P-1", name = "Sub", departmentId = "D1", departmentGroupId = "DG1", categoryModel = CategoryModel("C1"), price = 5.0)
        // The cart item has variant V-S at 5.0.
        runBlocking { cart.add(CartProductModel(product = product, variant = VariantModel(id = "V-S", name = "Small", price = 5.0))) }
        // Only the product path built from the store, department, category and product ids
        // answers, and it prices V-S at 6.5.
        answer = { request ->
            if (request.url.encodedPath == "/orderahead/v1/stores/00123/departments/D1/categories/C1/products/P-1") {
                200 to """{"product":{"id":"P-1","name":"Sub","departmentId":"D1","departmentGroupId":"DG1","categoryId":"C1","price":5.0,
                    "variants":[{"id":"V-S","name":"Small","price":6.5,"default":true},{"id":"V-L","name":"Large","price":8.0}]}}"""
            } else {
                404 to "{}"
            }
        }
        val sync = UseCaseSyncCartProduct(ProductRepositoryImpl(service, component, mapper), cart, component, mapper)

        // The result values are not used; only the stored cart is checked.
        sync.execute(UseCaseSyncCartProduct.Params()).valuesUntil { it.status != BaseModel.Status.LOADING }

        val synced = runBlocking { cart.getAll() }.cartProducts.single()
        // The stored variant and the product both take 6.5 in place of 5.0, and priceChange is
        // set.
        assertEquals(6.5, synced.variant!!.price, 0.0)
        assertEquals(6.5, synced.product.price, 0.0)
        assertTrue(synced.product.priceChange)
    }
}
