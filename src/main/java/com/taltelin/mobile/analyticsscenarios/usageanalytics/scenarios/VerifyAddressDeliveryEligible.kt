package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Whether delivery is available to the verified address, and who would deliver.
 */
sealed class VerifyAddressDeliveryEligible {

    data class IsAvailable(val deliveryService: AnalyticsObject.DeliveryService) : VerifyAddressDeliveryEligible()

    object IsNotAvailable : VerifyAddressDeliveryEligible()
}
