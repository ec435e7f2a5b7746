/*
 * Describes a Retrofit GET for hero promotion images, filtered by banner and form factor and
 * optionally by division and store; the Call yields either the image list or an ErrorResponse.
 */
package com.taltelin.mobile.heroPromotion.service.ws

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface HeroPromotionApi {
    companion object {
        private const val PLATFORM = "android"
    }

    /**
     * Each request carries the fixed BootstrapV2 application token header.
     */
    @GET("/mobile/promotions")
    @Headers("X-ApplicationAuthorizationToken: BootstrapV2")
    fun getHeroPromotions(
        @Query("banner") banner: String,
        @Query("formFactor") formFactor: String,
        @Query("division") division: String?,
        @Query("store") store: String?,
        @Query("platform") platform: String = PLATFORM
    ): Call<List<PromotionImage>, ErrorResponse>
}
