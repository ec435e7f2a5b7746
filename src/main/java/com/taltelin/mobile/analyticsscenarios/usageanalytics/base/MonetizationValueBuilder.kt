package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The paid placement details reported with a monetized item.
 */
sealed class MonetizationValueBuilder {

    /**
     * An espot (ad banner) placement: the ad's id and name and the impression it was shown in.
     */
    data class EspotMonetization(
        val adId: String,
        val adName: String,
        val impressionId: String?
    ) : MonetizationValueBuilder()

    /**
     * The placement's entries as they are reported.
     */
    fun build(): Map<String, Any?> = when (this) {
        is EspotMonetization -> linkedMapOf(
            "adId" to adId,
            "adName" to adName,
            "impressionId" to impressionId
        )
    }
}
