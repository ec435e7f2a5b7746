package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.domain.ModifyOrderSyncRequest
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyConfirmResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseErrorDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyStartRequestDTO
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Order modification service: a modification is started on a placed order, its basket synced as
 * the customer changes it, the new total confirmed with payment and the changes released to the
 * store, or the modification cancelled. The calls that depend on the shopping modality take its
 * "Override-Modality-Id" header.
 */
interface ModifyAPI {

    @POST("mobilecheckout/api/v1/order/{orderId}/modification/start")
    fun start(
        @Path("orderId") orderId: String,
        @Body body: ModifyStartRequestDTO,
        @HeaderMap headers: Map<String, String>
    ): Call<CartSyncResponse, BaseDetailErrorResponse>

    @POST("mobilecheckout/api/v1/order/modification/sync")
    fun syncModifiedBasket(
        @Body body: ModifyOrderSyncRequest
    ): Call<CartSyncResponse, BaseDetailErrorResponse>

    @POST("mobilecheckout/api/v2/order/{orderId}/modification/confirm")
    fun confirmV2(
        @Path("orderId") orderId: String,
        @Body body: ModifyRequestDTO,
        @HeaderMap headers: Map<String, String>
    ): Call<ModifyConfirmResponseDTO, ModifyReleaseErrorDTO>

    @POST("mobilecheckout/api/v1/order/{orderId}/modification/release")
    fun releaseModification(
        @Path("orderId") orderId: String,
        @Body body: ModifyRequestDTO,
        @HeaderMap headers: Map<String, String>
    ): Call<ModifyReleaseResponseDTO, ModifyReleaseErrorDTO>

    @POST("mobilecheckout/api/v1/order/{orderId}/modification/cancel")
    fun cancelModification(
        @Path("orderId") orderId: String
    ): Call<Void, BaseDetailErrorResponse>

    /**
     * Cancels the modification of the order, like [cancelModification]; the form the cancel
     * action of the modify screens calls.
     */
    @POST("mobilecheckout/api/v1/order/{orderId}/modification/cancel")
    fun cancel(
        @Path("orderId") orderId: String
    ): Call<Void, BaseDetailErrorResponse>
}
