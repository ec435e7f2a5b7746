package com.taltelin.mobile.checkout_service.domain

/**
 * One part of a [Tax], by tax code.
 */
data class TaxDetail(
    val amount: String,
    val code: String?
)
