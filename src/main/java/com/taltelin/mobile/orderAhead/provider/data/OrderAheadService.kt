/*
 * Declares the Retrofit calls of the order-ahead service; Retrofit builds the implementation.
 * Every method is a suspend function that returns the parsed body, or throws HttpException for a
 * non-2xx reply. Store-scoped calls put the store number in the path. Paged lists take a page
 * number and report hasMore. Nullable query values, like null headers, are dropped from the
 * request.
 */
package com.taltelin.mobile.orderAhead.provider.data

import com.taltelin.mobile.orderAhead.provider.data.entity.CreateOrderResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.CustomerIdResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.DepartmentResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.DisplayTimeBySlotRequest
import com.taltelin.mobile.orderAhead.provider.data.entity.DivisionResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.IngredientResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.OrderDetailResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.OrderRequest
import com.taltelin.mobile.orderAhead.provider.data.entity.OutageResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.ProductListResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.ProductResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.RecentOrdersResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.SmsOptInResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.StoreListResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.StoreResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.TimeSlotResponse
import com.taltelin.mobile.orderAhead.provider.data.entity.WeightResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The order-ahead service. Calls for a division send its code, and calls for a signed-in customer
 * send the customer's email (kmaUid); a null header is left out.
 */
interface OrderAheadService {

    /**
     * All requested codes travel in a single string query value.
     */
    @GET("/orderahead/v1/divisions")
    suspend fun getDivisions(@Query("divisionCodes") bannerDivisionCodes: String): DivisionResponse

    /**
     * Sends no division or customer header; the store is named only by its id in the path.
     */
    @GET("/orderahead/v1/stores/{storeId}/availability")
    suspend fun checkStoreAvailability(@Path("storeId") storeId: String): StoreResponse

    @GET("/orderahead/v1/stores/{storeNumber}")
    suspend fun getStoreDetail(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Header(KMA_UID) kmaUid: String?
    ): StoreResponse

    /**
     * Has the same path as getStoresByAddress; only the query parameters differ, coordinates here
     * and a free-text address there. Coordinates are sent as strings, so the caller sets their
     * format.
     */
    @GET("/orderahead/v1/stores")
    suspend fun getStoresByLocation(
        @Query("divisions") divisions: String,
        @Header(KMA_UID) kmaUid: String?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("page") page: Int
    ): StoreListResponse

    /**
     * page selects one page of results; StoreListResponse.hasMore says whether another page
     * follows.
     */
    @GET("/orderahead/v1/stores")
    suspend fun getStoresByAddress(
        @Query("divisions") divisions: String,
        @Header(KMA_UID) kmaUid: String?,
        @Query("address") address: String,
        @Query("page") page: Int
    ): StoreListResponse

    /**
     * @param activeOnly whether to leave out departments that take no orders now.
     */
    @GET("/orderahead/v1/stores/{storeNumber}/departments")
    suspend fun getDepartments(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Query("activeOnly") activeOnly: Boolean = true,
        @Header(KMA_UID) email: String?
    ): DepartmentResponse

    /**
     * Lists the products of one department of the store; both the store and the department are
     * named by id in the path.
     */
    @GET("/orderahead/v1/stores/{storeNumber}/departments/{departmentId}/products")
    suspend fun getProducts(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Path("departmentId") departmentId: String,
        @Header(KMA_UID) email: String?
    ): ProductListResponse

    /**
     * Retrofit URL-encodes term, so spaces and symbols in a search need no escaping by the caller.
     */
    @GET("/orderahead/v1/stores/{storeNumber}/products")
    suspend fun searchProducts(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Query("term") term: String,
        @Header(KMA_UID) email: String?
    ): ProductListResponse

    /**
     * Needs the department, category and product ids together, since all three are path segments.
     */
    @GET("/orderahead/v1/stores/{storeNumber}/departments/{departmentId}/categories/{categoryId}/products/{productId}")
    suspend fun getProductDetail(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Path("departmentId") departmentId: String,
        @Path("categoryId") categoryId: String,
        @Path("productId") productId: String,
        @Header(KMA_UID) email: String?
    ): ProductResponse

    /**
     * Uses the path of getProductDetail plus /ingredients, so it takes the same ids.
     */
    @GET("/orderahead/v1/stores/{storeNumber}/departments/{departmentId}/categories/{categoryId}/products/{productId}/ingredients")
    suspend fun getIngredients(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Path("departmentId") departmentId: String,
        @Path("categoryId") categoryId: String,
        @Path("productId") productId: String,
        @Header(KMA_UID) email: String?
    ): IngredientResponse

    /**
     * Not tied to a store: only the division and customer headers scope the result.
     */
    @GET("/orderahead/v1/weights")
    suspend fun getWeights(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Header(KMA_UID) email: String?
    ): WeightResponse

    /**
     * divisionNumber still fills the division code header.
     */
    @GET("/orderahead/v1/outages")
    suspend fun getOutages(
        @Header(DIVISION_CODE) divisionNumber: String?,
        @Header(KMA_UID) customerEmail: String?
    ): OutageResponse

    /**
     * A POST because the items to be picked up travel in the body.
     */
    @POST("/orderahead/v1/stores/{storeNumber}/timeslots/advance")
    suspend fun getAdvanceOrderTimeSlots(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Header(KMA_UID) kmaUid: String?,
        @Body displayTimeBySlotRequest: DisplayTimeBySlotRequest
    ): TimeSlotResponse

    /**
     * Takes the same body and headers as getAdvanceOrderTimeSlots; only the path differs.
     */
    @POST("/orderahead/v1/stores/{storeNumber}/timeslots/sameday")
    suspend fun getSameDayTimeSlots(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Path("storeNumber") storeNumber: String,
        @Header(KMA_UID) kmaUid: String?,
        @Body displayTimeBySlotRequest: DisplayTimeBySlotRequest
    ): TimeSlotResponse

    /**
     * One request can yield several orders, so the reply holds a list.
     */
    @POST("/orderahead/v1/stores/{storeNumber}/orders")
    suspend fun createOrder(
        @Header(DIVISION_CODE) divisionNumber: String?,
        @Path("storeNumber") storeNumber: String,
        @Body orderRequest: OrderRequest,
        @Header(KMA_UID) customerEmail: String?
    ): CreateOrderResponse

    @GET("/orderahead/v1/stores/{storeNumber}/orders/{orderId}")
    suspend fun getOrderDetail(
        @Header(DIVISION_CODE) divisionNumber: String?,
        @Path("storeNumber") storeNumber: String,
        @Path("orderId") orderId: String,
        @Header(KMA_UID) customerEmail: String?
    ): OrderDetailResponse

    /**
     * A null customerId is left out of the query; page, together with the hasMore flag of
     * RecentOrdersResponse, steps through the orders.
     */
    @GET("/orderahead/v1/stores/{storeNumber}/orders")
    suspend fun getRecentOrders(
        @Header(DIVISION_CODE) divisionNumber: String?,
        @Path("storeNumber") storeNumber: String,
        @Query("customerId") customerId: String?,
        @Query("page") page: Int,
        @Header(KMA_UID) customerEmail: String?
    ): RecentOrdersResponse

    /**
     * Here the email is a query value rather than the customer header, and it may be null;
     * deviceId is always sent.
     */
    @GET("/orderahead/v1/customers/id")
    suspend fun getId(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Query("email") email: String?,
        @Query("deviceId") deviceId: String
    ): CustomerIdResponse

    /**
     * The phone number travels as a query value.
     */
    @GET("/orderahead/v1/customers/sms-opt-in")
    suspend fun getSMSOptInStatus(
        @Header(DIVISION_CODE) divisionCode: String?,
        @Header(KMA_UID) email: String?,
        @Query("phoneNumber") phoneNumber: String
    ): SmsOptInResponse

    companion object {
        /**
         * These header names are shared by every call that sends a division code or a customer
         * email.
         */
        const val DIVISION_CODE = "X-Division-Code"
        const val KMA_UID = "X-Kma-Uid"
    }
}
