/*
 * Declares Retrofit POST calls for the A-Layer modality endpoints, each sending the same fixed
 * Accept and X-ApplicationAuthorizationToken headers and returning the project's Call typed with a
 * success body and ALayerErrorResponse. Preference calls yield untyped JsonObject, while fees and
 * options map to contract types.
 */
package com.taltelin.mobile.modality.api

import com.google.gson.JsonObject
import com.taltelin.mobile.error.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.domain.ModalityPreferenceRequest
import com.taltelin.mobile.modality.domain.ModalityPutRequest
import com.taltelin.mobile.modality.domain.contract.ModalityFeesResponse
import com.taltelin.mobile.modality.domain.contract.OptionsDataContract
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit service for A-Layer Modality endpoints
 */
interface ModalityApi {

    /**
     * Shares its path with getModalityPreferences; this variant serializes the
     * ModalityPreferenceRequest as the JSON body.
     */
    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/modality/preferences")
    fun getModalityPreferencesWithLocation(@Body body: ModalityPreferenceRequest): Call<JsonObject, ALayerErrorResponse>

    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/modality/preferences")
    fun getModalityPreferences(): Call<JsonObject, ALayerErrorResponse>

    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/modality/preferences/setActiveModality")
    fun updateModalityPreferences(@Body body: ModalityPutRequest): Call<JsonObject, ALayerErrorResponse>

    /**
     * The caller builds the JsonObject body; the reply maps to ModalityFeesResponse.
     */
    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/modality/v1/fees")
    fun getModalityFees(@Body body: JsonObject): Call<ModalityFeesResponse, ALayerErrorResponse>

    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/modality/options")
    fun getModalityOptions(@Body body: JsonObject): Call<OptionsDataContract, ALayerErrorResponse>
}
