package com.taltelin.mobile.yellowtag.service.ws

import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Retrofit interface of the store's sale items ("yellow tags").
 */
interface YellowTagApi {

    /**
     * The sale items of a store, for the active modality.
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v3/yellowtags")
    fun getYellowTagsV3(
        @Query("store") store: String,
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("inclusions") inclusions: List<String>
    ): Call<ProductJsonWrapper, ErrorResponse>

    /**
     * The sale items of a store for the modality named in [headers] (Override-Modality-Id).
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v3/yellowtags")
    fun getYellowTagsV3WithModalityId(
        @Query("store") store: String,
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("inclusions") inclusions: List<String>,
        @HeaderMap headers: Map<String, String>
    ): Call<ProductJsonWrapper, ErrorResponse>
}
