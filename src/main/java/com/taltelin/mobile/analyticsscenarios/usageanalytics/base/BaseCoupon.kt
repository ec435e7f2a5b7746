package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The details every reported coupon carries: brand, categories, description, id, how often it can
 * be used, how many products it needs and what it saves.
 */
class BaseCoupon(
    val couponBrand: String,
    val couponCategory: List<String>,
    val couponDescription: String,
    couponId: String,
    maxRedemptionsAllowed: Int,
    minRequiredQuantity: Int,
    couponSavingsAmount: Double
) {
    val couponID: String = couponId

    /**
     * How many times the coupon can be redeemed.
     */
    val couponNumberOfUses: Int = maxRedemptionsAllowed

    /**
     * How many products must be bought for the coupon to apply.
     */
    val couponProductsNeeded: Int = minRequiredQuantity

    val couponSavings: Double = couponSavingsAmount
}
