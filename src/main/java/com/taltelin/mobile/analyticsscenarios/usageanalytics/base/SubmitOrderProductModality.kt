package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The modality an ordered product is fulfilled through. Pickup and delivery products carry
 * whether substitutes are allowed and whether special instructions were given; ship and in-store
 * products carry neither, and report them as null.
 */
sealed class SubmitOrderProductModality(val selectedModality: AnalyticsObject.ProductModality) {

    open val allowSubstitutes: Boolean? = null

    open val specialInstructions: Boolean? = null

    data class Delivery(
        override val allowSubstitutes: Boolean,
        override val specialInstructions: Boolean
    ) : SubmitOrderProductModality(AnalyticsObject.ProductModality.Delivery)

    object InStore : SubmitOrderProductModality(AnalyticsObject.ProductModality.InStore)

    data class Pickup(
        override val allowSubstitutes: Boolean,
        override val specialInstructions: Boolean
    ) : SubmitOrderProductModality(AnalyticsObject.ProductModality.Pickup)

    object Ship : SubmitOrderProductModality(AnalyticsObject.ProductModality.Ship)
}
