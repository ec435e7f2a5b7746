package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a viewed product is a weekly ad item. Weekly ad items carry no product details; every
 * other product carries its coupons, eligibility, mega event, monetization, UPC and yellow tag.
 */
sealed class ViewProductProductWeeklyAd {

    data class IsNotFromWeeklyAd(
        val availableCoupons: Int,
        val deliveryEligible: DeliveryEligibility,
        val favoriteProduct: Boolean,
        val isMegaEvent: ProductMegaEvent,
        val isMonetized: ProductKPM,
        val pickupEligible: PickupEligibility,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean
    ) : ViewProductProductWeeklyAd()

    object IsFromWeeklyAd : ViewProductProductWeeklyAd()
}
