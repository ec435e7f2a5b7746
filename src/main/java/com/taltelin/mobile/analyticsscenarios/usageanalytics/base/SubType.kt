package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Why a substitution was made. Reported by [value], which [toString] returns, so a list of them
 * can be joined directly.
 */
sealed class SubType(val value: String) {

    object MultipleProducts : SubType("multiple products")

    object OneToOne : SubType("one to one")

    object OutOfStock : SubType("out of stock")

    object PartialFulfillment : SubType("partial fulfillment")

    object QuantityDifference : SubType("quantity difference")

    override fun toString(): String = value
}
