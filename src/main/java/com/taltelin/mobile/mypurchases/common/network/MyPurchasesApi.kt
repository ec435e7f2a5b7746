/*
 * Declares the Retrofit calls for purchase history: the order calls take an order id in the path,
 * and the receipt calls address a receipt by division, store, terminal, transaction date and
 * transaction id. Each method returns an unexecuted Retrofit Call, so nothing is sent until the
 * caller executes or enqueues it. Response bodies are parsed into the DTOs of this package, except
 * cancel, which returns the raw body.
 */
package com.taltelin.mobile.mypurchases.common.network

import com.taltelin.mobile.mypurchases.common.network.dto.OrderDetailsDTO
import com.taltelin.mobile.mypurchases.common.network.dto.OrderSummariesDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptImageDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptsSummaryPageDTO
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The purchase history calls: orders placed through the app (KCP orders) and store receipts.
 */
interface MyPurchasesApi {

    /**
     * Summaries of the KCP orders in the given statuses, a comma-separated list of API keys.
     */
    @GET("/mobilepurchasehistory/api/v1/orders")
    fun getKCPOrderSummaries(@Query("status") statuses: String): Call<OrderSummariesDTO>

    /**
     * The orderId is placed in the path, and Retrofit URL-encodes it; the DTO's toPurchaseDetails
     * turns the response into the model the screens use.
     */
    @GET("/mobilepurchasehistory/api/v1/orders/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: String): Call<OrderDetailsDTO>

    /**
     * A POST with no request body; the response stays an untyped ResponseBody, so the caller reads
     * only the HTTP outcome or the raw bytes.
     */
    @POST("/mobilepurchasehistory/api/v1/orders/{orderId}/cancel")
    fun cancelOrder(@Path("orderId") orderId: String): Call<ResponseBody>

    /**
     * One page of receipt summaries; pages are numbered from 1.
     */
    @GET("/mobilepurchasehistory/api/v1/receipts")
    fun getReceiptSummaries(
        @Query("pageNo") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ReceiptsSummaryPageDTO>

    /**
     * The five path segments must be passed in this order: division, store, terminal, transaction
     * date, transaction id; storeId and divisionId go in the query string as well.
     */
    @GET("/mobilepurchasehistory/api/v1/receipts/{divisionNumber}/{storeNumber}/{terminalNumber}/{transactionDate}/{transactionId}")
    fun getReceiptDetails(
        @Path("divisionNumber") divisionNumber: String,
        @Path("storeNumber") storeNumber: String,
        @Path("terminalNumber") terminalNumber: String,
        @Path("transactionDate") transactionDate: String,
        @Path("transactionId") transactionId: String,
        @Query("storeId") storeId: String,
        @Query("divisionId") divisionId: String
    ): Call<ReceiptDTO>

    /**
     * The same receipt address as getReceiptDetails with "/image" appended;
     * ReceiptImageDTO.ifValid yields null when the returned Base64 text is missing or blank.
     */
    @GET("/mobilepurchasehistory/api/v1/receipts/{divisionNumber}/{storeNumber}/{terminalNumber}/{transactionDate}/{transactionId}/image")
    fun getReceiptImage(
        @Path("divisionNumber") divisionNumber: String,
        @Path("storeNumber") storeNumber: String,
        @Path("terminalNumber") terminalNumber: String,
        @Path("transactionDate") transactionDate: String,
        @Path("transactionId") transactionId: String,
        @Query("storeId") storeId: String,
        @Query("divisionId") divisionId: String
    ): Call<ReceiptImageDTO>
}
