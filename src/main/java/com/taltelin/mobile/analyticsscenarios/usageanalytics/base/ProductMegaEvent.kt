package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product is part of a mega event; only a mega event product carries its details.
 */
sealed class ProductMegaEvent {

    data class IsFromMegaEvent(val megaEventDetails: String) : ProductMegaEvent()

    object IsNotFromMegaEvent : ProductMegaEvent()
}
