package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon's modality eligibility was displayed with it; displayed eligibility is
 * reported for each modality.
 *
 * Not sealed: the builders add the eligibility for [Displayed] and nothing otherwise.
 */
interface Modalities {

    data class Displayed(
        val inStoreEligible: Boolean,
        val pickupEligible: Boolean,
        val deliveryEligible: Boolean,
        val shipEligible: Boolean
    ) : Modalities

    object NotDisplayed : Modalities
}
