package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey

/**
 * One coupon as a scenario reports it, filled in by the coupon builders.
 *
 * Every entry starts unset (null) and is reported only once a builder sets it. A coupon is
 * identified either by [couponID] or, for the views that know both ids, by [softcoinCouponID]
 * and [taltelinCouponID].
 */
class CouponObject : BaseAnalyticObject {

    @JvmField
    var couponBrand: AnalyticsKey.CouponBrand? = null

    @JvmField
    var couponCategory: AnalyticsKey.CouponCategory? = null

    @JvmField
    var couponDescription: AnalyticsKey.CouponDescription? = null

    @JvmField
    var couponID: AnalyticsKey.CouponID? = null

    @JvmField
    var softcoinCouponID: AnalyticsKey.SoftcoinCouponID? = null

    @JvmField
    var taltelinCouponID: AnalyticsKey.TaltelinCouponID? = null

    @JvmField
    var couponLoaded: AnalyticsKey.CouponLoaded? = null

    @JvmField
    var couponNumberOfUses: AnalyticsKey.CouponNumberOfUses? = null

    @JvmField
    var couponProductsNeeded: AnalyticsKey.CouponProductsNeeded? = null

    @JvmField
    var couponSavings: AnalyticsKey.CouponSavings? = null

    @JvmField
    var isStoreEligibleCoupon: AnalyticsKey.InStoreEligibleCoupon? = null

    @JvmField
    var pickupEligibleCoupon: AnalyticsKey.PickupEligibleCoupon? = null

    @JvmField
    var deliveryEligibleCoupon: AnalyticsKey.DeliveryEligibleCoupon? = null

    @JvmField
    var shipEligibleCoupon: AnalyticsKey.ShipEligibleCoupon? = null

    @JvmField
    var clicklistOffers: AnalyticsKey.ClicklistOffers? = null

    @JvmField
    var numberOfItemsPerRow: AnalyticsKey.NumberOfItemsPerRow? = null

    @JvmField
    var kpm: AnalyticsKey.Monetization? = null

    @JvmField
    var personalizationObject: AnalyticsKey.PersonalizationObject? = null
}
