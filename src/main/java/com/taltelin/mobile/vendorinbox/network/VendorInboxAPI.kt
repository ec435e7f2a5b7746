package com.taltelin.mobile.vendorinbox.network

import com.taltelin.mobile.vendorinbox.model.GetAllMessagesDTO
import com.taltelin.mobile.vendorinbox.model.MessagesForOrderDTO
import com.taltelin.mobile.vendorinbox.model.SendMessageDTO
import com.taltelin.mobile.vendorinbox.model.SendMessageRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The messages between a customer and the marketplace sellers of a sub order.
 */
interface VendorInboxAPI {

    /**
     * Every seller's conversation of the sub order.
     */
    @GET("mobileatlas/v1/vendor-inbox/conversations")
    suspend fun getAllConversations(@Query("subOrderId") subOrderId: String): GetAllMessagesDTO

    /**
     * The conversation with the seller of one logistical order.
     */
    @GET("mobileatlas/v1/vendor-inbox/conversations/{logisticalOrderId}")
    fun getMessages(
        @Path("logisticalOrderId") logisticalOrderId: String,
        @Query("subOrderId") subOrderId: String
    ): Call<MessagesForOrderDTO>

    @POST("mobileatlas/v1/vendor-inbox/conversations/{logisticalOrderId}/messages")
    fun sendMessage(
        @Path("logisticalOrderId") logisticalOrderId: String,
        @Query("subOrderId") subOrderId: String,
        @Body body: SendMessageRequest
    ): Call<SendMessageDTO>

    /**
     * An attachment of a message, by the path the message gives.
     */
    @GET
    suspend fun getAttachment(@Url path: String): Response<ResponseBody>
}
