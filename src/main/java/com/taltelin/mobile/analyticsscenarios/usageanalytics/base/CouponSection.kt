package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon was shown in the coupon section, which reports its layout with the coupon.
 *
 * Not sealed: the builders add the layout for [IsFromCouponSection] and nothing otherwise.
 */
interface CouponSection {

    /**
     * @param clicklistOffers Whether the section lists online order offers.
     * @param numberOfItemsPerRow How many coupons the section shows in a row.
     */
    data class IsFromCouponSection(
        val clicklistOffers: Boolean,
        val numberOfItemsPerRow: Int
    ) : CouponSection

    object IsNotFromCouponSection : CouponSection
}
