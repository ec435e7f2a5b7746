package com.taltelin.mobile.checkout.ui

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.modality.ModalityType

/**
 * The review page of checkout for this modality (cart review and order review).
 */
internal fun ModalityType?.checkoutReviewPageName(): AnalyticsPageName = when (this) {
    ModalityType.DELIVERY -> AnalyticsPageName.Checkout.SubmitDeliveryOrder
    ModalityType.SHIP -> AnalyticsPageName.Checkout.SubmitShipOrder
    else -> AnalyticsPageName.Checkout.SubmitPickupOrder
}
