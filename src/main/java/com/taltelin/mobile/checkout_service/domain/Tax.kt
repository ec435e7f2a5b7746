/*
 * Holds a string tax amount with an optional code and details list.
 */
package com.taltelin.mobile.checkout_service.domain

data class Tax(
    val amount: String,
    val code: String?,
    val details: List<TaxDetail>?
)
