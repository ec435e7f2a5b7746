package com.taltelin.mobile.digitalcoupons.service.ws

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponInclusion
import com.taltelin.mobile.digitalcoupons.domain.CouponProgram
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the digital coupon service.
 */
@JvmSuppressWildcards
interface CouponService {

    /**
     * Every coupon of the banner, for a signed-out customer.
     */
    @GET("/mobilecoupons/api/v1/coupons")
    fun getAllCoupons(
        @Query("banner") banner: String,
        @Query("inclusions") inclusions: List<CouponInclusion>
    ): Call<CouponProgram, ErrorResponse>

    /**
     * The coupons of a store for the signed-in customer, with whether each is on the card.
     */
    @GET("/mobilecoupons/api/v1/coupons/me")
    fun getMyCoupons(
        @Query("banner") banner: String,
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String,
        @Query("inclusions") inclusions: List<CouponInclusion>
    ): Call<CouponProgram, ErrorResponse>

    /**
     * One coupon.
     */
    @GET("/mobilecoupons/api/v1/coupons/{couponId}")
    fun getCouponDetails(
        @Header("banner") banner: String,
        @Path("couponId") couponId: String,
        @Query("inclusions") inclusions: List<CouponInclusion>
    ): Call<Coupon, ErrorResponse>

    /**
     * Adds (clips) the coupon to the customer's card.
     */
    @PUT("/mobilecoupons/api/v1/coupons/me/{couponId}")
    fun addCoupon(
        @Header("banner") banner: String,
        @Path("couponId") couponId: String
    ): Call<Void, ErrorResponse>

    /**
     * Takes the coupon off the customer's card.
     */
    @DELETE("/mobilecoupons/api/v1/coupons/me/{couponId}")
    fun deleteCoupon(
        @Header("banner") banner: String,
        @Path("couponId") couponId: String
    ): Call<Void, ErrorResponse>
}
