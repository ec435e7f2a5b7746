package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product was shown as a paid placement. Only a monetized product carries its
 * impression id and monetization payload; either may be missing.
 */
sealed class ProductKPM {

    data class IsMonetized(
        val impressionID: String?,
        val monetizationPayload: String? = null
    ) : ProductKPM()

    object IsNotMonetized : ProductKPM()
}
