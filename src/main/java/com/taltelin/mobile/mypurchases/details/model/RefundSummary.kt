package com.taltelin.mobile.mypurchases.details.model

/**
 * The refund of a purchase: its [subtotal] and [tax], and their [total].
 */
data class RefundSummary(
    val subtotal: Double,
    val tax: Double
) {
    val total: Double get() = subtotal + tax
}
