package com.taltelin.mobile.bootstrap

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The bootstrap service: the remote configuration of the app, as a list of features for a banner
 * and, when one is given, a store.
 */
interface BootstrapApi {

    /**
     * @param banner the banner key.
     * @param storeId the division and store numbers run together, e.g. "01400512", or null for the
     * banner's defaults.
     */
    @GET("/mobilebootstrap/api/v1/features/{banner}")
    fun getBootstrapFeatures(
        @Path("banner") banner: String,
        @Query("storeId") storeId: String?
    ): Call<BootstrapResponse>
}

/**
 * The bootstrap service's answer.
 */
data class BootstrapResponse(
    @SerializedName("features")
    val features: List<BootstrapFeatureWrapper>?
)
