/*
 * A payment's transaction list, with an id that defaults to null when omitted.
 */
package com.taltelin.mobile.checkout_service.domain

data class Payment(
    val id: String? = null,
    val transactions: List<Transaction>
)
