package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The coupons a scenario can report, one kind per scenario, each holding the coupon details that
 * scenario sends on top of its [BaseCoupon]. [build] turns a coupon into the object that is
 * reported.
 */
sealed class CouponValueBuilder {

    /**
     * A coupon of a product added to the cart.
     */
    data class AddToCartCoupon(
        val baseCoupon: BaseCoupon,
        val couponLoaded: Boolean
    ) : CouponValueBuilder()

    /**
     * A coupon of a product added to a list.
     */
    data class AddToListCoupon(
        val baseCoupon: BaseCoupon,
        val couponLoaded: Boolean
    ) : CouponValueBuilder()

    /**
     * A coupon being loaded to the card; it is always reported as loaded.
     */
    data class LoadCouponCoupon(
        val baseCoupon: BaseCoupon,
        val taltelinCouponID: String,
        val isModalityDisplayed: Modalities,
        val isFromCouponSection: CouponSection,
        val isMonetized: CouponKPM,
        val pznTag: String? = null
    ) : CouponValueBuilder()

    /**
     * A viewed coupon.
     */
    data class ViewCouponCoupon(
        val baseCoupon: BaseCoupon,
        val taltelinCouponID: String,
        val couponLoaded: Boolean,
        val isModalityDisplayed: Modalities,
        val isFromCouponSection: CouponSection,
        val isMonetized: CouponKPM,
        val pznTag: String? = null
    ) : CouponValueBuilder()
}
