package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsItem
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.util.app.DetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Service for the products recommended with a product on its page.
 */
interface ProductDetailsCarouselService {

    /**
     * The recommendations of [type] for the product [upc] at a store, in groups.
     */
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v1/recommendations")
    fun getRecommendedProducts(
        @Query("banner") banner: String,
        @Query("division") division: String,
        @Query("store") store: String,
        @Query("upc") upc: String,
        @Query("type") type: RecommendationsType
    ): Call<List<RecommendationsItem>, DetailErrorResponse>
}
