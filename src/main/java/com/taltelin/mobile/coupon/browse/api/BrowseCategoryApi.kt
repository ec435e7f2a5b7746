package com.taltelin.mobile.coupon.browse.api

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the coupon categories the "browse coupons" list shows.
 */
interface BrowseCategoryApi {

    /**
     * The coupon categories of a store, ranked, each with the ids of its coupons.
     */
    @GET("/mobilecoupon/api/v1/browse/categories")
    fun getBrowseCategories(
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String
    ): Call<BrowseCategoriesResponse, ErrorResponse>

    data class BrowseCategoriesResponse(
        @SerializedName("categories") val categories: List<BrowseCategory>? = null
    )

    /**
     * @property couponIds the category's coupons, ranked.
     */
    data class BrowseCategory(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("couponIds") val couponIds: List<String>? = null
    )
}
